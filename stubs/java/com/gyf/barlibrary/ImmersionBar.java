// Stand-in for com.gyf.barlibrary's ImmersionBar: colours the status bar of a tab's window and pads title bars.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Window window;
    private boolean darkFont;
    private int statusBarColorRes;

    private ImmersionBar(Window window) {
        this.window = window;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity().getWindow());
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** The alpha only darkens bars that can't show dark icons, before API 23. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont);
    }

    public ImmersionBar keyboardEnable(boolean enable, int softInputMode) {
        if (enable) {
            window.setSoftInputMode(softInputMode);
        }
        return this;
    }

    /** Tints the navigation bar on KitKat alone, so it changes nothing here. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public void init() {
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), statusBarColorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /** Pads the title bar down by the status bar's height. */
    public static void setTitleBar(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
