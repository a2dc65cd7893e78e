// Stand-in for the SDK's splash screen: goes on to the main screen.
package com.yunho.yunho.view;

import com.yunho.base.core.CommonDialog;
import com.yunho.yunho.adapter.Router;

public class SplashActivity extends BaseActivity {
    protected boolean autoJump = true;
    protected CommonDialog dialog;

    @Override
    protected void processLogic() throws Exception {
        if (autoJump) {
            startNext();
        }
    }

    protected void startNext() {
        startActivity(Router.getIntent("app_main"));
        finish();
    }
}
