/*
 * Sets up the app's storage folders: a root folder under the storage directory, a cloudWindow app
 * folder inside it and a log folder inside that, with the app folder as the working directory.
 */
package com.talbelio.smart;

import com.yunho.base.CloudWindowApp;
import com.yunho.base.define.Constant;
import com.yunho.base.util.GlobalData;
import com.yunho.base.util.StorageUtil;

import java.io.File;

public class TalbelioApplication extends CloudWindowApp {
    @Override
    protected void initDirectories() {
        storageRoot = StorageUtil.getStorageDir(this, "").getAbsolutePath();
        Constant.rootDir = storageRoot + File.separator + "yunho";

        Constant.appDir = Constant.rootDir + File.separator + "cloudWindow";
        Constant.logDir = Constant.appDir + File.separator + "log";

        GlobalData.workDir = Constant.appDir;
    }
}
