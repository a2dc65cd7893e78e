// Stand-in for the SDK's router: a route name is the action of a screen's intent filter in this app.
package com.yunho.yunho.adapter;

import android.content.Intent;

import com.yunho.base.util.Global;

public class Router {
    public static Intent getIntent(String name) {
        return new Intent(name).setPackage(Global.context.getPackageName());
    }
}
