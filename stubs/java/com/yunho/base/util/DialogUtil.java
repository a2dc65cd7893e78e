// Stand-in for the SDK's dialog factory.
package com.yunho.base.util;

import android.content.Context;

import com.yunho.base.core.CommonDialog;

public class DialogUtil {
    /** Type 1 is the text dialog; every type gets it here. */
    public static CommonDialog createDialog(Context context, int type) {
        return new CommonDialog.TextDialog(context);
    }
}
