// Stand-in for the SDK's About screen: the app's version and an extra row.
package com.yunho.yunho.view;

import android.view.View;
import android.widget.TextView;

import com.yunho.yunho.R;

public class AboutActivity extends BaseActivity {
    protected View extraLayout;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about);
        extraLayout = findViewById(R.id.extra_layout);
    }

    @Override
    protected void processLogic() throws Exception {
        TextView version = findViewById(R.id.version_text);
        version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    }
}
