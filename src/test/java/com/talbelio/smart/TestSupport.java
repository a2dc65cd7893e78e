package com.talbelio.smart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yunho.base.core.MessageBus;
import com.yunho.base.util.Global;
import com.yunho.yunho.adapter.Router;
import com.yunho.yunho.service.DeviceManager;
import com.yunho.yunho.view.LoginActivity;
import com.zcyun.machtalk.MachtalkSDK;
import com.zcyun.machtalk.bean.Account;
import com.zcyun.machtalk.util.AccountHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** Resets the SDK's static state, which outlives each test's application, and drives screens by route. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void reset() throws Exception {
        Global.user = null;
        AccountHolder.account = new Account("", "");
        DeviceManager.getInstance().getDevices().clear();
        Field connected = MachtalkSDK.getMessageManager().getClass().getDeclaredField("connected");
        connected.setAccessible(true);
        connected.setBoolean(MachtalkSDK.getMessageManager(), false);
        listeners().clear();
    }

    private static List<?> listeners() throws Exception {
        Field listeners = MessageBus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return (List<?>) listeners.get(null);
    }

    /** Starts the screen that the intent names, as the manifest resolves it. */
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(name);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Intent intent) {
        return TestSupport.<T>start(intent).get();
    }

    public static <T extends Activity> T open(String route) {
        return open(Router.getIntent(route));
    }

    /** The next screen that the activity started, checked to be the given route. */
    public static Intent next(Activity activity, String route) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(route, intent.getAction());
        return intent;
    }

    /** Shows the main screen's page at the tab and returns the page's view. */
    public static View page(FragmentActivity main, int tab, int position) {
        main.findViewById(tab).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a message to the live screens at once, ahead of what the bus has queued. */
    public static void deliver(int what, Object obj) throws Exception {
        for (Object listener : listeners()) {
            ((Handler.Callback) listener).handleMessage(Message.obtain(null, what, obj));
        }
    }

    /** A message pushed by the cloud, announced once the main thread is idle. */
    public static void push(String deviceId, String type, String officialId) {
        MachtalkSDK.getMessageManager().onMessage("{\"deviceId\":\"" + deviceId + "\",\"type\":\"" + type
                + "\",\"officialId\":\"" + officialId + "\",\"content\":\"" + type + " " + officialId + "\"}");
        idle();
    }

    /** Signs in through the sign-in screen. */
    public static void signIn(String name) {
        LoginActivity login = open("app_login");
        ((EditText) login.findViewById(android.R.id.edit)).setText(name);
        login.findViewById(android.R.id.button1).performClick();
    }
}
