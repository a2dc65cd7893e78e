/*
 * Tests for the main screen's three-tab pager and for its home page when signed out and signed in.
 * The tab test clicks each tab and checks the pager page, the page's fragment class and the tab
 * backgrounds; it then checks that a drag leaves the page unchanged. The home tests check where
 * the message and add-device buttons lead, the demo card, and the unread badge as messages arrive
 * and are marked read.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talbelio.smart.view.HomeFragment;
import com.talbelio.smart.view.MainActivity;
import com.talbelio.smart.view.MallFragment;
import com.talbelio.smart.view.MeFragment;
import com.yunho.base.data.DBUtil;
import com.yunho.base.domain.Device;
import com.yunho.yunho.adapter.Router;
import com.yunho.yunho.service.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainAndHomeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void mainShowsThreeTabsAndEachTabItsPage() {
        MainActivity main = TestSupport.open("app_main");
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The find tab is hidden, which leaves three tabs.
        assertEquals(View.GONE, main.findViewById(R.id.indicator_find).getVisibility());
        int[] tabs = {R.id.indicator_home, R.id.indicator_mall, R.id.indicator_me};
        Class<?>[] pages = {HomeFragment.class, MallFragment.class, MeFragment.class};
        assertEquals(3, pager.getAdapter().getCount());
        // Tabs are visited as 2, 1, 0 so that each click moves away from the current page, which
        // starts at 0.
        for (int i : new int[]{2, 1, 0}) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the page switch and the tab background updates finish before the checks.
            TestSupport.idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
            for (int j = 0; j < tabs.length; j++) {
                View tab = main.findViewById(tabs[j]);
                // Only the selected tab has a bitmap background; the others are transparent colour
                // drawables.
                if (j == i) {
                    assertTrue(tab.getBackground() instanceof BitmapDrawable);
                } else {
                    assertEquals(Color.TRANSPARENT, ((ColorDrawable) tab.getBackground()).getColor());
                }
            }
        }
        // A drag from x 400 to 0 in 20-pixel steps over 420 ms still leaves page 0, so only the
        // tabs change pages.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
        for (int x = 380; x > 0; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 400 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 420, MotionEvent.ACTION_UP, 0, 100, 0));
        TestSupport.idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeSignedOutAsksLoginAndOffersTheDemo() {
        MainActivity main = TestSupport.open("app_main");
        // Signed out, both the message button and the add-device area lead to login.
        main.findViewById(R.id.btn_msg).performClick();
        TestSupport.next(main, "app_login");
        main.findViewById(R.id.add_device_layout).performClick();
        TestSupport.next(main, "app_login");
        // The badge is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.img_new_flag).getVisibility());
        View card = main.findViewById(R.id.no_device_card_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        // With no devices the demo card is shown and opens app_virtual; the status bar is white.
        card.performClick();
        TestSupport.next(main, "app_virtual");
        assertEquals(Color.WHITE, main.getWindow().getStatusBarColor());
    }

    @Test
    public void homeSignedInOpensMessagesAndTracksBadgeAndDevices() {
        TestSupport.signIn("ann");
        // A controller is kept so that the screen can be paused and resumed later.
        ActivityController<MainActivity> controller = TestSupport.start(Router.getIntent("app_main"));
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_msg).performClick();
        // Home asks the message list for official messages only.
        assertEquals("typeOfficial", TestSupport.next(main, "app_msg_list").getStringExtra("msgType"));
        main.findViewById(R.id.add_device_layout).performClick();
        TestSupport.next(main, "app_category_list2");

        View badge = main.findViewById(R.id.img_new_flag);
        // A device message does not light the home badge, while an official one does.
        TestSupport.push("d1", "typeDevice", "");
        assertEquals(View.INVISIBLE, badge.getVisibility());
        TestSupport.push("", "typeOfficial", "notice");
        assertEquals(View.VISIBLE, badge.getVisibility());

        // A device is added and the official messages are marked read; after resuming, the
        // no-device card is hidden and the badge is cleared, so home re-reads both on resume.
        Device device = new Device();
        device.setDeviceId("d1");
        DeviceManager.getInstance().addDevice(device);
        DBUtil.getInstance().markRead(new String[]{"typeOfficial"}, "ann");
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.no_device_card_layout).getVisibility());
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
