// Stand-in for the SDK's storage helper.
package com.yunho.base.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    /** The app's external files directory (its files directory when there is none), plus sub. */
    public static File getStorageDir(Context context, String sub) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir == null ? context.getFilesDir() : dir, sub);
    }
}
