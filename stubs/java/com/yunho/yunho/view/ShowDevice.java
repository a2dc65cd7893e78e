// Stand-in for the SDK's device screen: the device's panel and a share button.
package com.yunho.yunho.view;

import android.widget.Button;
import android.widget.LinearLayout;

import com.yunho.base.domain.Device;
import com.yunho.view.domain.DeviceView;
import com.yunho.view.factory.DeviceViewFactory;
import com.yunho.yunho.adapter.IntentAdapter;
import com.yunho.yunho.service.DeviceManager;

public class ShowDevice extends BaseActivity {
    protected Device device;
    private DeviceView deviceView;

    @Override
    protected void loadViewLayout() {
        device = DeviceManager.getInstance().getDevice(getIntent().getStringExtra("deviceId"));
        deviceView = DeviceViewFactory.create(device);
        Button share = new Button(this);
        share.setText("Share");
        share.setOnClickListener(v -> startActivity(
                IntentAdapter.getIntent("app_share_device").putExtra("deviceId", device.getDeviceId())));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(share);
        layout.addView(deviceView.getView());
        setContentView(layout);
    }

    protected void invokeMethod(String name, String arg) {
        deviceView.invokeMethod(name, arg);
    }
}
