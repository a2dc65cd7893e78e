/*
 * Keeps the parent message list and, for the combined typeOfficial-typeDevice list, sets the title
 * to the mine_msg string.
 */
package com.talbelio.smart.view;

import com.talbelio.smart.R;

public class MsgListActivity extends com.yunho.yunho.view.MsgListActivity {

    @Override
    protected void processLogic() throws Exception {
        super.processLogic();
        if ("typeOfficial-typeDevice".equals(msgType)) {
            titleView.setText(getResources().getString(R.string.mine_msg));
        }
    }


}
