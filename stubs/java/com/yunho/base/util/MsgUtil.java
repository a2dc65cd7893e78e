// Stand-in for the SDK's message parser.
package com.yunho.base.util;

import com.yunho.base.domain.Msg;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgUtil {
    /** Null when the text is not a JSON object. */
    public static Msg parseMsg(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new Msg(object.optString("deviceId"), object.optString("type"),
                    object.optString("officialId"), object.optString("content"));
        } catch (JSONException e) {
            return null;
        }
    }
}
