// Stand-in for the SDK's application class: sets the shared contexts and directories, and starts the cloud
// connection once the user has agreed to the terms.
package com.yunho.base;

import android.app.Application;

import com.yunho.base.define.Constant;
import com.yunho.base.storage.PrefsUtil;
import com.yunho.base.util.Global;
import com.yunho.base.util.GlobalData;
import com.yunho.base.util.Globals;
import com.zcyun.machtalk.MachtalkSDK;

import java.io.File;

public abstract class CloudWindowApp extends Application {
    protected String storageRoot;

    @Override
    public void onCreate() {
        super.onCreate();
        Global.app = this;
        Global.context = this;
        GlobalData.context = this;
        Globals.context = this;
        initDirectories();
        if (PrefsUtil.getBoolean("read_and_agree_protocol", false)) {
            init();
        }
    }

    /** Sets storageRoot and the Constant directories. */
    protected abstract void initDirectories();

    public void init() {
        new File(Constant.logDir).mkdirs();
        MachtalkSDK.getMessageManager().connect();
    }
}
