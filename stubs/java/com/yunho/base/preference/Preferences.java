// Stand-in for the SDK's preferences: one SharedPreferences file, shared with PrefsUtil.
package com.yunho.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunho.base.util.Global;

public class Preferences {
    private static SharedPreferences prefs() {
        return Global.context.getSharedPreferences("yunho", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putValues(String[] keys, Boolean[] values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putBoolean(keys[i], values[i]);
        }
        editor.apply();
    }
}
