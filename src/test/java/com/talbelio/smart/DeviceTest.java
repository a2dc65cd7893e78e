/*
 * Robolectric tests for the device screens: the demo device list, the unread count and share
 * button on a device screen, and the share screen's QR code, retries and closing. Each test starts
 * from TestSupport.reset() plus one registered device "d1" named "Heater". Screens are opened by
 * router intent, and the tests check what each renders, which route it starts next and which toast
 * it shows. Cloud messages go through TestSupport.push or deliver, so listeners have reacted
 * before the assertions run.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yunho.base.domain.Device;
import com.yunho.base.util.CommonUtil;
import com.yunho.base.util.Global;
import com.yunho.yunho.adapter.Router;
import com.yunho.yunho.adapter.StatusCache;
import com.yunho.yunho.service.DeviceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels, which the icon colour check and the QR decoding
 * both read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTest {
    @Before
    public void setUp() throws Exception {
        // Reset comes first so that static SDK state from an earlier test cannot leak in; the
        // device is added after it, because reset clears the device list.
        TestSupport.reset();
        Device device = new Device();
        device.setDeviceId("d1");
        device.setName("Heater");
        DeviceManager.getInstance().addDevice(device);
    }

    /**
     * The share screen's content depends on sign-in and init() having run before this call, so
     * each test sets that state first.
     */
    private static Activity share() {
        return TestSupport.open(Router.getIntent("app_share_device").putExtra("deviceId", "d1"));
    }

    /** The device screen's content: the share button, then the panel. */
    private static ViewGroup deviceScreen(Activity activity) {
        // Child 0 of this view is the share button and child 1 is the text panel; the tests below
        // index into that order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void demoDeviceShowsOneTintedItemAndOpensItsScreen() throws Exception {
        Activity virtual = TestSupport.open("app_virtual");
        assertEquals(virtual.getString(R.string.experience_device), TestSupport.text(virtual, R.id.title));
        // The demo list holds exactly one item.
        assertEquals(1, ((ViewGroup) virtual.findViewById(R.id.device_list_layout)).getChildCount());
        TextView name = virtual.findViewById(R.id.title_txt);
        assertEquals(virtual.getString(R.string.virtual_name_wkq), name.getText().toString());
        // Index 0 of the compound drawables is the left icon; it must be 20dp wide and white at
        // pixel (16, 16), which shows it was tinted.
        BitmapDrawable icon = (BitmapDrawable) name.getCompoundDrawables()[0];
        assertEquals(CommonUtil.dp2px(virtual, 20), icon.getBounds().width());
        assertEquals(Color.WHITE, icon.getBitmap().getPixel(16, 16));
        ViewGroup preview = virtual.findViewById(R.id.preview_layout);
        assertTrue(preview.getBackground() instanceof BitmapDrawable);
        // Child 1 of the preview carries the status text.
        assertEquals("Online", ((TextView) preview.getChildAt(1)).getText().toString());
        // Visiting the demo screen registers the demo device and caches its status, so both can be
        // read here without any network.
        assertTrue(DeviceManager.getInstance().getDevice("BC1_032_ASE").isDemo());
        assertEquals(24, StatusCache.get("BC1_032_ASE").getJSONObject("as").getInt("103"));
        // Clicking the preview starts app_xml_device for the demo id, and open() then launches
        // that intent.
        preview.performClick();
        Activity demo = TestSupport.open(TestSupport.next(virtual, "app_xml_device"));
        assertEquals("BC1_032_ASE", demo.getIntent().getStringExtra("deviceId"));
        // Unlike a signed-in device screen, the demo panel carries no unread count text.
        assertFalse(((TextView) deviceScreen(demo).getChildAt(1)).getText().toString().contains("updateUnreadMsgCount"));

        // A "title" extra replaces the default heading.
        Activity titled = TestSupport.open(Router.getIntent("app_virtual").putExtra("title", "Demo"));
        assertEquals("Demo", TestSupport.text(titled, R.id.title));
    }

    @Test
    public void deviceScreenCountsUnreadOnEachResumeAndShares() {
        // Sign-in comes before the push so that the message is counted; one device message before
        // start gives a count of 1.
        TestSupport.signIn("ann");
        TestSupport.push("d1", "typeDevice", "");
        ActivityController<Activity> controller = TestSupport.start(
                Router.getIntent("app_xml_device").putExtra("deviceId", "d1"));
        TextView panel = (TextView) deviceScreen(controller.get()).getChildAt(1);
        assertTrue(panel.getText().toString().startsWith("Heater"));
        assertTrue(panel.getText().toString().endsWith("updateUnreadMsgCount: 1"));
        // One more message for d1 and one for d2, then a pause and resume: 1 + 1 = 2 for d1, while
        // d2's message is left out.
        TestSupport.push("d1", "typeDevice", "");
        TestSupport.push("d2", "typeDevice", "");
        controller.pause().resume();
        assertTrue(panel.getText().toString().endsWith("updateUnreadMsgCount: 2"));
        // Child 0 is the share button, and it passes this screen's deviceId on.
        deviceScreen(controller.get()).getChildAt(0).performClick();
        assertEquals("d1", TestSupport.next(controller.get(), "app_share_device").getStringExtra("deviceId"));
    }

    @Test
    public void shareShowsTheAnswersCodeAsQr() throws Exception {
        // Being signed in and having init() run before opening lets the share screen show its code
        // at once.
        TestSupport.signIn("ann");
        ((TalbelioApplication) Global.app).init();
        Activity share = share();
        assertEquals(View.GONE, share.findViewById(R.id.exception_layout).getVisibility());
        ImageView code = share.findViewById(R.id.code);
        assertEquals(View.VISIBLE, code.getVisibility());
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The QR bitmap is a square 250dp on each side.
        int size = CommonUtil.dp2px(share, 250);
        assertEquals(size, qr.getWidth());
        assertEquals(size, qr.getHeight());
        // The pixels are copied out as ARGB ints and decoded with ZXing to read back the shared
        // text.
        int[] pixels = new int[size * size];
        qr.getPixels(pixels, 0, size, 0, 0, size, size);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels)))).getText();
        // The decoded text is 32 lowercase hex characters.
        assertTrue(text.matches("[0-9a-f]{32}"));
        share.findViewById(R.id.back_img).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareRetriesAfterChecksAndClosesWhenThisDeviceGoes() throws Exception {
        // Without sign-in or init(), the screen opens on its failure view, with no code and no
        // toast.
        Activity share = share();
        assertEquals(View.VISIBLE, share.findViewById(R.id.loading_fail).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.code).getVisibility());
        assertNull(ShadowToast.getLatestToast());

        View retry = share.findViewById(R.id.loading_fail);
        ConnectivityManager network = (ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, a retry stops at the network check and shows only a toast.
        shadowOf(network).setActiveNetworkInfo(null);
        retry.performClick();
        assertEquals(share.getString(R.string.tip_network_unavailable), ShadowToast.getTextOfLatestToast());
        // Once the network is back but init() has not run, the retry fails on the server
        // connection instead.
        shadowOf(network).setActiveNetworkInfo(connected);
        retry.performClick();
        assertEquals(share.getString(R.string.tip_server_unconnect), ShadowToast.getTextOfLatestToast());
        ((TalbelioApplication) Global.app).init();
        retry.performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.loading_progress).getVisibility());
        TestSupport.idle();
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // Message 2015 with an empty object is handed to listeners directly; it hides the progress
        // and brings back the retry view rather than showing a code.
        TestSupport.deliver(2015, new JSONObject());
        assertEquals(View.GONE, share.findViewById(R.id.loading_progress).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Draining the looper runs what the bus queued for the retry, so it cannot land between
        // the pushes below.
        TestSupport.idle();

        // An official "unbind" for another device leaves the screen open, while a "reset" for d1
        // finishes it.
        TestSupport.push("d2", "typeOfficial", "unbind");
        assertFalse(share.isFinishing());
        TestSupport.push("d1", "typeOfficial", "reset");
        assertTrue(share.isFinishing());
    }
}
