// Stand-in for the SDK's after-sales screen: the hotline row and a back button.
package com.yunho.yunho.view;

import com.yunho.yunho.R;

public class SailedServiceActivity extends BaseActivity {
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sailed_service);
    }
}
