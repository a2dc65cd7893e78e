// Stand-in for the SDK's cache of device status, by device id.
package com.yunho.yunho.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StatusCache {
    private static final Map<String, JSONObject> statuses = new HashMap<>();

    public static void put(String deviceId, String json) throws JSONException {
        statuses.put(deviceId, new JSONObject(json));
    }

    public static JSONObject get(String deviceId) {
        return statuses.get(deviceId);
    }
}
