// Stand-in for the SDK's demo-device screen: a title and a list that the app fills.
package com.yunho.yunho.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yunho.base.domain.Device;
import com.yunho.yunho.R;

import java.util.Locale;

public abstract class VirtualActivity extends BaseActivity {
    protected TextView titleText;
    protected LinearLayout deviceListLayout;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_virtual);
        titleText = findViewById(R.id.title);
        deviceListLayout = findViewById(R.id.device_list_layout);
    }

    protected abstract void addDeviceItem(Device device);

    /** The colour resource named after the device id, or 0 when there is none. */
    protected int getDeviceColor(String deviceId) {
        int id = getResources().getIdentifier(deviceId.toLowerCase(Locale.ROOT), "color", getPackageName());
        return id == 0 ? 0 : ContextCompat.getColor(this, id);
    }
}
