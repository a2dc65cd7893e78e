// Stand-in for the SDK's cloud device API. The cloud is not rebuilt: the answer comes on the message bus,
// 2015 with a new share code, or 2016 with the reason it can't be given.
package com.yunho.yunho.adapter;

import com.yunho.base.core.MessageBus;
import com.yunho.yunho.manager.UserManager;
import com.yunho.yunho.service.DeviceManager;
import com.zcyun.machtalk.MachtalkSDK;

import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class DeviceApi {
    public static void requestShareCode(String deviceId) {
        if (!UserManager.isLoggedIn()) {
            MessageBus.send(2016, "Not signed in");
        } else if (DeviceManager.getInstance().getDevice(deviceId) == null) {
            MessageBus.send(2016, "Unknown device " + deviceId);
        } else if (!MachtalkSDK.getMessageManager().isServerConnected()) {
            MessageBus.send(2016, "Not connected to the cloud");
        } else {
            String code = UUID.randomUUID().toString().replace("-", "");
            MessageBus.send(2015, new JSONObject(Collections.singletonMap("sk", code)));
        }
    }
}
