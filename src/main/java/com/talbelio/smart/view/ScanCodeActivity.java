/*
 * Subclasses the base code scan screen to put the camera permission request behind an ask-once
 * flag kept under its own key, apart from the location flag.
 */
package com.talbelio.smart.view;

import android.Manifest;

import com.talbelio.smart.R;
import com.yunho.base.core.RootActivity;
import com.yunho.base.preference.Preferences;
import com.yunho.base.util.Globals;
import com.yunho.base.util.PermissionUtil;
import com.yunho.base.util.ToastUtil;

public class ScanCodeActivity extends com.yunho.yunho.view.ScanCodeActivity{

    // The first request goes to the parent; later a denied permission only shows a hint.
    @Override
    protected void requestCameraPermission() {
        if (!Preferences.getBoolean("hasRequestPermissionCamera", false)){
            super.requestCameraPermission();
            Preferences.putValues(new String[]{"hasRequestPermissionCamera"}, new Boolean[]{true});
            return;
        }
        // The camera check uses the permission helper with RootActivity's context; when it fails,
        // the toast asks the user to set the permission and nothing else happens.
        if (!PermissionUtil.hasPermission(RootActivity.context,Manifest.permission.CAMERA)) {
            ToastUtil.showToast(Globals.context.getApplicationContext(), R.string.please_set_camera_permission);
            return;
        }
        super.requestCameraPermission();
    }
}
