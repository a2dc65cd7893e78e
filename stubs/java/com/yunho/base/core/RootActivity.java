// Stand-in for the SDK's root screen: keeps the current activity in a static context.
package com.yunho.base.core;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class RootActivity extends FragmentActivity {
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }
}
