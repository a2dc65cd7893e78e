package com.talbelio.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return TestSupport.open(launcher);
    }

    @Test
    public void appStartSetsTheWorkDirAndInitMakesTheLogDir() {
        assertTrue(Global.app instanceof TalbelioApplication);
        File app = StorageUtil.getStorageDir(Global.app, "yunho/cloudWindow");
        assertEquals(app.getAbsolutePath(), GlobalData.workDir);
        ((TalbelioApplication) Global.app).init();
        assertTrue(new File(app, "log").isDirectory());
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensMain() {
        SplashActivity splash = launch();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.service_private_protocol), ((TextView) ((android.view.ViewGroup)
                dialog.getMessageView().getParent()).getChildAt(0)).getText().toString());

        TextView message = dialog.getMessageView();
        String user = splash.getString(R.string.user_service_protocol);
        String data = splash.getString(R.string.data_private_protocol);
        String text = splash.getString(R.string.splash_protocol_1) + user + splash.getString(R.string.and) + data
                + splash.getString(R.string.splash_protocol_2);
        assertEquals(text, message.getText().toString());
        Spanned spanned = (Spanned) message.getText();
        ClickableSpan[] links = spanned.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(user, text.substring(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])));
        assertEquals(data, text.substring(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])));
        links[0].onClick(message);
        Intent web = TestSupport.next(splash, "app_web");
        assertEquals(splash.getString(R.string.url_register), web.getStringExtra("url"));
        assertEquals(user, web.getStringExtra("title"));
        links[1].onClick(message);
        web = TestSupport.next(splash, "app_web");
        assertEquals(splash.getString(R.string.url_data_private), web.getStringExtra("url"));
        assertEquals(data, web.getStringExtra("title"));

        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MachtalkSDK.getMessageManager().isServerConnected());
        assertTrue(PrefsUtil.getBoolean("read_and_agree_protocol", false));
        TestSupport.next(splash, "app_main");
        assertTrue(splash.isFinishing());

        SplashActivity again = launch();
        TestSupport.next(again, "app_main");
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeClosesAndSavesNothing() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        assertFalse(PrefsUtil.getBoolean("read_and_agree_protocol", false));
        assertFalse(MachtalkSDK.getMessageManager().isServerConnected());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
