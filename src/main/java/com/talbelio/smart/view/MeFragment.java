/*
 * Changes the inherited "me" screen so its message entry and badge cover both official and device
 * messages.
 */
package com.talbelio.smart.view;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.talbelio.smart.R;
import com.yunho.base.util.UnreadCountUtil;
import com.yunho.yunho.adapter.IntentAdapter;
import com.yunho.yunho.manager.UserManager;

public class MeFragment extends com.yunho.yunho.view.MeFragment {


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Besides the parent's handling, message 9018 is also passed to processMessage.
        if (msg.what == 9018) {
            processMessage(msg);
        }
    }

    @Override
    protected void refreshOfficialBadge() {
        // Example: with 0 official and 2 device messages unread, the badge shows; it hides when
        // both counts are 0 or the user is logged out.
        if (UserManager.isLoggedIn() && UnreadCountUtil.getCount("typeOfficial") + UnreadCountUtil.getCount("typeDevice") > 0) {
            msgNewFlag.setVisibility(View.VISIBLE);
        } else {
            msgNewFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // 点击消息
        if (v.getId() == R.id.mine_msg) {
            if (UserManager.isLoggedIn()) {
                Intent intent = IntentAdapter.getIntent("app_msg_list");
                // This combined type is the value MsgListActivity checks when it changes its
                // title.
                intent.putExtra("msgType", "typeOfficial-typeDevice");
                startActivity(intent);
            } else {
                startActivity(IntentAdapter.getIntent("app_login"));
            }
        } else {
            super.onClick(v);
        }
    }
}
