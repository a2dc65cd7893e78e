// Stand-in base of the SDK's pairing screens: asks for its permission on open and links to the next screens.
// The pairing itself talks to a device and is not rebuilt.
package com.yunho.yunho.view;

import android.Manifest;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.yunho.base.util.PermissionUtil;
import com.yunho.yunho.adapter.Router;

public abstract class PairingActivity extends BaseActivity {
    private final String[] links;

    protected PairingActivity(String... links) {
        this.links = links;
    }

    @Override
    protected void loadViewLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String route : links) {
            Button link = new Button(this);
            link.setText(route);
            link.setOnClickListener(v -> startActivity(Router.getIntent(route)));
            layout.addView(link);
        }
        setContentView(layout);
    }

    @Override
    protected void processLogic() throws Exception {
        requestLocationPermission();
    }

    protected void requestLocationPermission() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected void requestPermission(String permission) {
        if (!PermissionUtil.hasPermission(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }
}
