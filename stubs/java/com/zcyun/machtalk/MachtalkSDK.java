// Stand-in for the Machtalk cloud SDK's entry point.
package com.zcyun.machtalk;

import com.zcyun.machtalk.manager.MessageManager;

public class MachtalkSDK {
    private static final MessageManager messageManager = new MessageManager();

    public static MessageManager getMessageManager() {
        return messageManager;
    }
}
