// Stand-in for the SDK's device icons: a drawable of the app named by the icon key.
package com.yunho.yunho.helper;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yunho.base.util.Global;

public class IconUtil {
    /** The drawable named by the key, or null when there is none; one icon a key, whatever the flag. */
    public static Drawable getDeviceIcon(String key, boolean flag) {
        int id = Global.context.getResources().getIdentifier(key, "drawable", Global.context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(Global.context, id);
    }
}
