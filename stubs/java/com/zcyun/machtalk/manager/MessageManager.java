// Stand-in for the Machtalk SDK's cloud message channel; the cloud is not rebuilt. It keeps the connection
// state, and saves each pushed message for the signed-in user before announcing it on the message bus.
package com.zcyun.machtalk.manager;

import com.yunho.base.core.MessageBus;
import com.yunho.base.data.DBUtil;
import com.yunho.base.domain.Msg;
import com.yunho.base.util.Global;
import com.yunho.base.util.MsgUtil;

public class MessageManager {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public boolean isServerConnected() {
        return connected;
    }

    /** A message (JSON) pushed by the cloud: 9017 announces a device unbound or reset, 9018 any other. */
    public void onMessage(String json) {
        Msg msg = MsgUtil.parseMsg(json);
        if (msg == null) {
            return;
        }
        DBUtil.getInstance().saveMsg(msg, Global.user == null ? "" : Global.user.getUid());
        boolean removed = "unbind".equals(msg.getOfficialId()) || "reset".equals(msg.getOfficialId());
        MessageBus.send(removed ? 9017 : 9018, json);
    }
}
