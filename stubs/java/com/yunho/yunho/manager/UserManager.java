// Stand-in for the SDK's user manager.
package com.yunho.yunho.manager;

import com.yunho.base.util.Global;

public class UserManager {
    public static boolean isLoggedIn() {
        return Global.user != null;
    }
}
