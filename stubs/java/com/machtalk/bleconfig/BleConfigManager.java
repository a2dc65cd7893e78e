// Stand-in for the Machtalk BLE config manager. BLE pairing talks to a device and is not rebuilt.
package com.machtalk.bleconfig;

import android.Manifest;

import com.yunho.base.util.Global;
import com.yunho.base.util.PermissionUtil;

public class BleConfigManager {
    private static final BleConfigManager instance = new BleConfigManager();

    public static BleConfigManager instance() {
        return instance;
    }

    public boolean selfBlePermissionGranted() {
        return PermissionUtil.hasPermission(Global.context, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
