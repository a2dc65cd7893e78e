/*
 * Customises the inherited home tab: a message button, an add-device entry and a no-device card
 * open screens by intent name, and the message and add-device actions send logged-out users to
 * login instead. A badge for unread official messages is recomputed on every resume and after
 * every received message. The no-device card's visibility is set each time the parent refreshes
 * the device card. These steps read views stored by bindViews, so it must run first.
 */
package com.talbelio.smart.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelio.smart.R;
import com.gyf.barlibrary.ImmersionBar;
import com.yunho.base.util.LogUtil;
import com.yunho.base.util.UnreadCountUtil;
import com.yunho.yunho.adapter.IntentAdapter;
import com.yunho.yunho.manager.UserManager;
import com.yunho.yunho.service.DeviceService;
import com.yunho.yunho.view.HomeFragmentNew;

import org.json.JSONObject;

public class HomeFragment extends HomeFragmentNew {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private ImageView msgButton;
    private ImageView newFlagView;

    private View noDeviceCardLayout;
    private View addDeviceLayout;
    //初始化控件
    @Override
    @SuppressLint("WrongConstant")
    protected void bindViews(View view) {
        LogUtil.debug(TAG, "findViewById");
        super.bindViews(view);
        msgButton = view.findViewById(R.id.btn_msg);
        newFlagView = view.findViewById(R.id.img_new_flag);

        msgButton.setOnClickListener(this);
        // noDeviceContainer and addDeviceContainer are read after the parent's binding; when
        // either is null, its card view stays null and gets no click listener.
        if (noDeviceContainer != null) {
            noDeviceCardLayout = noDeviceContainer.findViewById(R.id.no_device_card_layout);
            noDeviceCardLayout.setOnClickListener(this);
        }
        if (addDeviceContainer != null) {
            addDeviceLayout = addDeviceContainer.findViewById(R.id.add_device_layout);
            addDeviceLayout.setOnClickListener(this);
        }
    }

    //初始化ImmersionBar
    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // Dark status-bar text goes with the white bar colour from getStatusBarColor; the keyboard
        // flags keep the soft keyboard hidden and stop it from resizing the layout.
        immersionBar.statusBarDarkFont(true).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .navigationBarWithKitkatEnable(false).init();

    }
    //是否显示toolbar
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutType() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_msg) {
            if (UserManager.isLoggedIn()) {
                Intent intent = IntentAdapter.getIntent("app_msg_list");
                // Tags the list with typeOfficial, the same type whose unread count drives the
                // badge in refreshNewFlag.
                intent.putExtra("msgType", "typeOfficial");
                startActivity(intent);
            } else {
                startActivity(IntentAdapter.getIntent("app_login"));
            }
        } else if (viewId == R.id.add_device_layout) {
            if (UserManager.isLoggedIn()) {
                startActivity(IntentAdapter.getIntent("app_category_list2"));
            } else {
                startActivity(IntentAdapter.getIntent("app_login"));
            }
        } else if (viewId == R.id.no_device_card_layout) {
            // Opens without a login check, unlike the two branches above; any unmatched id goes to
            // the parent.
            startActivity(IntentAdapter.getIntent("app_virtual"));
        } else {
            super.onClick(view);
        }
    }

    /**
     * Both data callbacks are empty, so loaded JSON is not used by this screen's own views.
     */
    @Override
    protected void onFirstDataLoaded(JSONObject jsonObject) {
    }

    @Override
    protected void onDataLoaded(JSONObject jsonObject) {
    }

    private void refreshNewFlag() {
        // INVISIBLE rather than GONE keeps the badge's space, so the button does not shift when
        // the count falls to zero; a logged-out user never sees the badge, whatever count is
        // stored.
        if (UserManager.isLoggedIn() && UnreadCountUtil.getCount("typeOfficial") > 0) {
            newFlagView.setVisibility(View.VISIBLE);
        } else {
            newFlagView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshNewFlag();
    }

    @Override
    protected void refreshDeviceCard() {
        // The card shows only when no device is selected and the device list is empty; a current
        // device or any listed device hides it. The parent refresh runs after this.
        if (noDeviceCardLayout != null) {
            if (currentDevice == null) {
                if (DeviceService.getInstance().getDevices().isEmpty()) {
                    noDeviceCardLayout.setVisibility(View.VISIBLE);
                } else {
                    noDeviceCardLayout.setVisibility(View.GONE);
                }
            } else {
                noDeviceCardLayout.setVisibility(View.GONE);
            }
        }
        super.refreshDeviceCard();
    }

    @Override
    protected void onMessageReceived(Message message) {
        super.onMessageReceived(message);
        refreshNewFlag();
    }

    @Override
    protected Integer getStatusBarColor(RecyclerView recyclerView) {
        // Always white, whatever the list's scroll position.
        return Color.WHITE;
    }

}
