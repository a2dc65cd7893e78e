// Stand-in for the SDK's code scanner: asks for the camera on open. Scanning is not rebuilt.
package com.yunho.yunho.view;

import android.Manifest;

public class ScanCodeActivity extends PairingActivity {
    @Override
    protected void processLogic() throws Exception {
        requestCameraPermission();
    }

    protected void requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA);
    }
}
