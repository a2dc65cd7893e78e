// Stand-in for the SDK's base screen: lays out, binds and runs each screen's logic, closes on its back button
// and receives the message bus while it lives.
package com.yunho.yunho.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.yunho.base.core.MessageBus;
import com.yunho.base.core.RootActivity;
import com.yunho.yunho.R;

public abstract class BaseActivity extends RootActivity implements View.OnClickListener {
    private final Handler.Callback busListener = msg -> {
        handleMsg(msg);
        return true;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        findViewById();
        View back = findViewById(R.id.back_img);
        if (back != null) {
            back.setOnClickListener(this);
        }
        setListener();
        try {
            processLogic();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "processLogic failed", e);
        }
        MessageBus.register(busListener);
    }

    @Override
    protected void onDestroy() {
        MessageBus.unregister(busListener);
        super.onDestroy();
    }

    protected void loadViewLayout() {
    }

    protected void findViewById() {
    }

    protected void setListener() {
    }

    protected void processLogic() throws Exception {
    }

    protected void handleMsg(Message msg) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }
}
