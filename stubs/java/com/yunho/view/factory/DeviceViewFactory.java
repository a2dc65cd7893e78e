// Stand-in for the SDK's panel factory: a plain DeviceView on the current screen.
package com.yunho.view.factory;

import com.yunho.base.core.RootActivity;
import com.yunho.base.domain.Device;
import com.yunho.view.domain.DeviceView;

public class DeviceViewFactory {
    public static DeviceView create(Device device) {
        return device == null ? null : new DeviceView(RootActivity.context, device);
    }
}
