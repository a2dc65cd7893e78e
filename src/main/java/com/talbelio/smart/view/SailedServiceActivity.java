/*
 * Adds a tappable service phone row to the inherited service screen. setListener uses the row
 * stored by findViewById, so that lookup must happen before it.
 */
package com.talbelio.smart.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talbelio.smart.R;

public class SailedServiceActivity extends com.yunho.yunho.view.SailedServiceActivity {
    private View phoneLayout;

    @Override
    protected void findViewById() {
        super.findViewById();
        phoneLayout = findViewById(R.id.service_phone_layout);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.service_phone_layout) {
            // ACTION_DIAL only opens the dialer with the hotline number filled in; the user still
            // places the call.
            Intent intent = new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.service_hotline_num)));
            startActivity(intent);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        phoneLayout.setOnClickListener(this);
    }
}
