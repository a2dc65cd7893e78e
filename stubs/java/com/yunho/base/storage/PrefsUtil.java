// Stand-in for the SDK's second preference helper; it reads and writes the Preferences store.
package com.yunho.base.storage;

import com.yunho.base.preference.Preferences;

public class PrefsUtil {
    public static boolean getBoolean(String key, boolean defValue) {
        return Preferences.getBoolean(key, defValue);
    }

    public static void saveBooleans(String[] keys, Boolean[] values) {
        Preferences.putValues(keys, values);
    }
}
