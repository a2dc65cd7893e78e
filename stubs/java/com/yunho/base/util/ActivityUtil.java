// Stand-in for the SDK's registry of named screens.
package com.yunho.base.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityUtil {
    private static final Map<String, Activity> activities = new HashMap<>();

    public static void addActivity(String name, Activity activity) {
        activities.put(name, activity);
    }
}
