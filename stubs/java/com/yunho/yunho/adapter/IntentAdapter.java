// Stand-in for the SDK's intent adapter; it hands on to Router.
package com.yunho.yunho.adapter;

import android.content.Intent;

public class IntentAdapter {
    public static Intent getIntent(String name) {
        return Router.getIntent(name);
    }
}
