/*
 * Shows the parent about screen, then hides extraLayout once the parent's setup has finished.
 */
package com.talbelio.smart.view;

import android.view.View;

public class AboutActivity extends com.yunho.yunho.view.AboutActivity {
    @Override
    protected void processLogic() throws Exception {
        super.processLogic();

        extraLayout.setVisibility(View.GONE);
    }
}
