// Stand-in for the SDK's "me" tab: rows for messages (with an unread badge), About and after-sales.
package com.yunho.yunho.view;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.yunho.base.util.UnreadCountUtil;
import com.yunho.yunho.R;
import com.yunho.yunho.adapter.IntentAdapter;
import com.yunho.yunho.manager.UserManager;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    protected View msgNewFlag;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_me, null);
    }

    @Override
    protected void bindViews(View view) {
        msgNewFlag = view.findViewById(R.id.msg_new_flag);
        view.findViewById(R.id.mine_msg).setOnClickListener(this);
        view.findViewById(R.id.mine_about).setOnClickListener(this);
        view.findViewById(R.id.mine_service).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOfficialBadge();
    }

    protected void processMessage(Message msg) {
        refreshOfficialBadge();
    }

    protected void refreshOfficialBadge() {
        boolean unread = UserManager.isLoggedIn() && UnreadCountUtil.getCount("typeOfficial") > 0;
        msgNewFlag.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_about) {
            startActivity(IntentAdapter.getIntent("app_about"));
        } else if (v.getId() == R.id.mine_service) {
            startActivity(IntentAdapter.getIntent("app_sailed_service"));
        }
    }
}
