// Stand-in for the SDK's globals: the application, its context and the signed-in user (null when signed out).
package com.yunho.base.util;

import android.app.Application;
import android.content.Context;

import com.yunho.base.domain.User;

public class Global {
    public static Application app;
    public static Context context;
    public static User user;
}
