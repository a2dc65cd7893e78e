// Stand-in for the SDK's device panel; the panel renderer is not rebuilt. This plain panel shows the device's
// name, its cached status and each method handed to it; its preview shows whether the device is online.
package com.yunho.view.domain;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yunho.base.domain.Device;
import com.yunho.yunho.adapter.StatusCache;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceView {
    private final Device device;
    private final TextView panel;
    private final TextView preview;
    private final Map<String, String> calls = new LinkedHashMap<>();

    public DeviceView(Context context, Device device) {
        this.device = device;
        panel = new TextView(context);
        preview = new TextView(context);
        showPanel();
    }

    public View getView() {
        return panel;
    }

    public boolean hasPreview() {
        return true;
    }

    public View getPreview() {
        return preview;
    }

    public void showPreview() {
        preview.setText(device.isOnline() ? "Online" : "Offline");
    }

    public void invokeMethod(String name, String arg) {
        calls.put(name, arg);
        showPanel();
    }

    private void showPanel() {
        JSONObject status = StatusCache.get(device.getDeviceId());
        StringBuilder text = new StringBuilder(device.getName()).append('\n')
                .append(status == null ? device.getStatus() : status);
        for (Map.Entry<String, String> call : calls.entrySet()) {
            text.append('\n').append(call.getKey()).append(": ").append(call.getValue());
        }
        panel.setText(text);
    }
}
