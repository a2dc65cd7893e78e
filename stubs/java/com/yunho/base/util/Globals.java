// Stand-in for the SDK's second holder of the application context.
package com.yunho.base.util;

import android.content.Context;

public class Globals {
    public static Context context;
}
