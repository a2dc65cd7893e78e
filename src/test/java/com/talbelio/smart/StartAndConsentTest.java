/*
 * Tests for app start and the first-launch consent dialog. App start sets the work directory, and
 * init() creates its log directory. The dialog's message holds two links that open web pages;
 * agreeing connects, saves consent and opens main, so later launches skip the dialog. Disagreeing
 * closes the app without saving or connecting.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.talbelio.smart.view.SplashActivity;
import com.yunho.base.core.CommonDialog;
import com.yunho.base.storage.PrefsUtil;
import com.yunho.base.util.Global;
import com.yunho.base.util.GlobalData;
import com.yunho.base.util.StorageUtil;
import com.zcyun.machtalk.MachtalkSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static SplashActivity launch() {
        return TestSupport.open(Global.app.getPackageManager().getLaunchIntentForPackage(Global.app.getPackageName()));
    }

    @Test
    public void appStartSetsTheWorkDirAndInitMakesTheLogDir() {
        // The work directory is set when the app starts, but the log directory exists only after
        // init().
        File appDir = StorageUtil.getStorageDir(Global.app, "yunho/cloudWindow");
        assertEquals(appDir.getAbsolutePath(), GlobalData.workDir);
        ((TalbelioApplication) Global.app).init();
        assertTrue(new File(appDir, "log").isDirectory());
    }

    private static void assertLink(SplashActivity splash, ClickableSpan link, int url, String title) {
        // Clicking a link starts app_web with the link's URL and its own text as the title.
        link.onClick(null);
        Intent web = TestSupport.next(splash, "app_web");
        assertEquals(splash.getString(url), web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensMain() {
        SplashActivity splash = launch();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.R.id.title);
        assertEquals(splash.getString(R.string.service_private_protocol), title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        String user = splash.getString(R.string.user_service_protocol);
        String data = splash.getString(R.string.data_private_protocol);
        // The message is the first part, the user protocol, "and", the data protocol and the
        // closing part, joined in that order.
        String text = splash.getString(R.string.splash_protocol_1) + user + splash.getString(R.string.and) + data
                + splash.getString(R.string.splash_protocol_2);
        Spanned message = (Spanned) dialog.getMessageView().getText();
        assertEquals(text, message.toString());
        // The two spans cover exactly the two protocol names, in the order they appear.
        ClickableSpan[] links = message.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(user, text.substring(message.getSpanStart(links[0]), message.getSpanEnd(links[0])));
        assertEquals(data, text.substring(message.getSpanStart(links[1]), message.getSpanEnd(links[1])));
        assertLink(splash, links[0], R.string.url_register, user);
        assertLink(splash, links[1], R.string.url_data_private, data);

        // Agreeing dismisses the dialog, connects to the server, saves the consent flag, opens
        // main and finishes the splash.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MachtalkSDK.getMessageManager().isServerConnected());
        assertTrue(PrefsUtil.getBoolean("read_and_agree_protocol", false));
        TestSupport.next(splash, "app_main");
        assertTrue(splash.isFinishing());

        // With consent saved, a second launch goes straight to main.
        SplashActivity again = launch();
        TestSupport.next(again, "app_main");
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeClosesAndSavesNothing() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // The finish after disagreeing is not immediate, so the clock is advanced 200 ms before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        assertFalse(PrefsUtil.getBoolean("read_and_agree_protocol", false));
        assertFalse(MachtalkSDK.getMessageManager().isServerConnected());
        // Disagreeing starts no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
