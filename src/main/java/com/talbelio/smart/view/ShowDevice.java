package com.talbelio.smart.view;

import com.yunho.base.data.DBUtil;
import com.yunho.base.util.Global;

public class ShowDevice extends com.yunho.yunho.view.ShowDevice {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the count stays current. Demo devices skip the database lookup.
        if (!device.isDemo()){
            invokeMethod("updateUnreadMsgCount",String.valueOf(DBUtil.getInstance().getUnreadCount(device.getDeviceId(),
                    "typeDevice", Global.user.getUid())));
        }
    }
}
