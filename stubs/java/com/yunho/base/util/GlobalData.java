// Stand-in for the SDK's global data: the application context and the work directory.
package com.yunho.base.util;

import android.content.Context;

public class GlobalData {
    public static Context context;
    public static String workDir;
}
