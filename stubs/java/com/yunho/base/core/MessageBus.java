// Stand-in for the SDK's message dispatch: hands each message to every live screen and tab on the main thread.
package com.yunho.base.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
    private static final List<Handler.Callback> listeners = new CopyOnWriteArrayList<>();

    public static void register(Handler.Callback listener) {
        listeners.add(listener);
    }

    public static void unregister(Handler.Callback listener) {
        listeners.remove(listener);
    }

    public static void send(int what, Object obj) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Handler.Callback listener : listeners) {
                listener.handleMessage(Message.obtain(null, what, obj));
            }
        });
    }
}
