/*
 * Tests for the "me" tab and the screens it opens: message list, about and after-sales. They check
 * which rows need sign-in, which message types each list shows and marks read, the unread badge,
 * the version text and the dial intent for the hotline.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbelio.smart.view.MainActivity;
import com.yunho.base.util.UnreadCountUtil;
import com.yunho.yunho.adapter.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void meTabOpensItsRowsAndCountsBothTypes() {
        MainActivity main = TestSupport.open("app_main");
        // Page 2 is the "me" tab.
        View me = TestSupport.page(main, R.id.indicator_me, 2);
        // Signed out, the message row leads to login, while the about and service rows open
        // without sign-in.
        me.findViewById(R.id.mine_msg).performClick();
        TestSupport.next(main, "app_login");
        me.findViewById(R.id.mine_about).performClick();
        TestSupport.next(main, "app_about");
        me.findViewById(R.id.mine_service).performClick();
        TestSupport.next(main, "app_sailed_service");

        TestSupport.signIn("ann");
        me.findViewById(R.id.mine_msg).performClick();
        // Signed in, the row asks for both message types joined by "-".
        assertEquals("typeOfficial-typeDevice", TestSupport.next(main, "app_msg_list").getStringExtra("msgType"));
        View badge = me.findViewById(R.id.msg_new_flag);
        // The badge is GONE until a device message arrives, so device messages count here, unlike
        // on home.
        assertEquals(View.GONE, badge.getVisibility());
        TestSupport.push("d1", "typeDevice", "");
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    private static Activity messages(String msgType) {
        return TestSupport.open(Router.getIntent("app_msg_list").putExtra("msgType", msgType));
    }

    @Test
    public void messageListShowsItsTypesAndMarksThemRead() {
        TestSupport.signIn("ann");
        // One device message and one official message give each type one unread.
        TestSupport.push("d1", "typeDevice", "");
        TestSupport.push("", "typeOfficial", "notice");

        // Opening the official list shows one message and marks only official messages read.
        Activity official = messages("typeOfficial");
        assertEquals("Messages", TestSupport.text(official, R.id.title));
        assertEquals(1, ((ViewGroup) official.findViewById(R.id.msg_container)).getChildCount());
        assertEquals(0, UnreadCountUtil.getCount("typeOfficial"));
        assertEquals(1, UnreadCountUtil.getCount("typeDevice"));

        // The combined list uses the mine_msg title, shows both messages and clears the device
        // count too.
        Activity all = messages("typeOfficial-typeDevice");
        assertEquals(all.getString(R.string.mine_msg), TestSupport.text(all, R.id.title));
        assertEquals(2, ((ViewGroup) all.findViewById(R.id.msg_container)).getChildCount());
        assertEquals(0, UnreadCountUtil.getCount("typeDevice"));
    }

    @Test
    public void aboutShowsTheVersionAlone() {
        Activity about = TestSupport.open("app_about");
        // The about screen shows only the version, with its extra section hidden.
        assertEquals("1.0.4.0", TestSupport.text(about, R.id.version_text));
        assertEquals(View.GONE, about.findViewById(R.id.extra_layout).getVisibility());
    }

    @Test
    public void afterSalesDialsTheHotlineAndGoesBack() {
        Activity service = TestSupport.open("app_sailed_service");
        service.findViewById(R.id.service_phone_layout).performClick();
        // The phone row starts a dial intent for "tel:" plus the hotline number, not a direct
        // call.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.getString(R.string.service_hotline_num), dial.getDataString());
        service.findViewById(R.id.back_img).performClick();
        assertTrue(service.isFinishing());
    }
}
