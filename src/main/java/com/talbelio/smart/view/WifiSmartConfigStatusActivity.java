/*
 * Extends the base smart-config status screen, altering only how a location permission request is
 * made.
 */
package com.talbelio.smart.view;

import com.talbelio.smart.R;
import com.machtalk.bleconfig.BleConfigManager;
import com.yunho.base.preference.Preferences;
import com.yunho.base.util.Globals;
import com.yunho.base.util.ToastUtil;

public class WifiSmartConfigStatusActivity extends com.yunho.yunho.view.WifiSmartConfigStatusActivity{
    // The first request goes to the parent; later a denied permission only shows a hint.
    @Override
    protected void requestLocationPermission() {
        if (!Preferences.getBoolean("hasRequestPermissionLocation", false)){
            super.requestLocationPermission();
            // Written only after the parent call returns; if that call throws, the flag stays
            // false and the next call asks again.
            Preferences.putValues(new String[]{"hasRequestPermissionLocation"}, new Boolean[]{true});
            return;
        }
        if (!BleConfigManager.instance().selfBlePermissionGranted()) {
            ToastUtil.showToast(Globals.context.getApplicationContext(), R.string.tip_location_permission_not_allowed);
            return;
        }
        // Reached when the flag is set and the permission is held.
        super.requestLocationPermission();
    }

}
