// Stand-in for the SDK's message list: the signed-in user's messages of the types in msgType (joined by '-'),
// marked read once listed.
package com.yunho.yunho.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.yunho.base.data.DBUtil;
import com.yunho.base.util.Global;
import com.yunho.yunho.R;

public class MsgListActivity extends BaseActivity {
    protected String msgType;
    protected TextView titleView;
    private LinearLayout msgContainer;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_msg_list);
    }

    @Override
    protected void findViewById() {
        titleView = findViewById(R.id.title);
        msgContainer = findViewById(R.id.msg_container);
    }

    @Override
    protected void processLogic() throws Exception {
        msgType = getIntent().getStringExtra("msgType");
        String[] types = msgType.split("-");
        String uid = Global.user.getUid();
        for (String content : DBUtil.getInstance().getMsgs(types, uid)) {
            TextView item = new TextView(this);
            item.setText(content);
            msgContainer.addView(item);
        }
        DBUtil.getInstance().markRead(types, uid);
    }
}
