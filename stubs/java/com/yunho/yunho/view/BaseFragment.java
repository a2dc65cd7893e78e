// Stand-in for the SDK's base tab: builds and binds its view in steps, and receives the message bus while its
// view lives.
package com.yunho.yunho.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.yunho.base.core.MessageBus;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected ImmersionBar immersionBar;
    private final Handler.Callback busListener = msg -> {
        handleMessage(msg);
        return true;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = createView(inflater);
        bindViews(view);
        initLayout();
        initImmersionBar();
        initWebView();
        bindListeners();
        initData();
        MessageBus.register(busListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        MessageBus.unregister(busListener);
        super.onDestroyView();
    }

    protected abstract View createView(LayoutInflater inflater);

    protected void bindViews(View view) {
    }

    protected void initLayout() {
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
    }

    protected void initWebView() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    protected void handleMessage(Message msg) {
    }
}
