// Stand-in for the SDK's unread-message counter.
package com.yunho.base.util;

import com.yunho.base.data.DBUtil;

public class UnreadCountUtil {
    /** Unread messages of the type for the signed-in user, on every device; 0 when signed out. */
    public static int getCount(String type) {
        return Global.user == null ? 0 : DBUtil.getInstance().getUnreadCount(null, type, Global.user.getUid());
    }
}
