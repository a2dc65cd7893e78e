/*
 * Tests for the mall page, a web view on the main screen's second tab. They check that it loads
 * the mall URL with signed headers, picks its text zoom from the system font scale, and shows a
 * back arrow only off the home URL. They also check that the arrow and the back key go back only
 * there, and that destroying the screen clears the cache and cookies.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.talbelio.smart.view.MainActivity;
import com.yunho.base.util.Md5Util;
import com.yunho.yunho.adapter.Router;
import com.zcyun.machtalk.util.AccountHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * The controller is kept so that the test can destroy the screen and check the cleanup.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The font scale is written before the screen starts because the page reads it when it is
     * created; page 1 is the mall tab.
     */
    private View mall(float fontScale) {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), "font_scale", fontScale);
        controller = TestSupport.start(Router.getIntent("app_main"));
        return TestSupport.page(controller.get(), R.id.indicator_mall, 1);
    }

    /**
     * The "key" header must be the 32-character MD5 of the account's API key joined to the "ts"
     * header, and "uid" must match the account.
     */
    private static void assertSigned(Map<String, String> headers) {
        assertEquals(32, headers.get("key").length());
        assertEquals(Md5Util.md5(AccountHolder.account.getAPIkey() + headers.get("ts"), 32), headers.get("key"));
        assertEquals(AccountHolder.account.getUid(), headers.get("uid"));
    }

    @Test
    public void mallLoadsSignedPageAndNavigates() {
        TestSupport.signIn("ann");
        View mall = mall(1.1f);
        WebView web = mall.findViewById(R.id.mall_web);
        ShadowWebView shadow = shadowOf(web);
        String home = web.getContext().getString(R.string.url_mall);
        assertEquals(home, shadow.getLastLoadedUrl());
        assertEquals("ann", shadow.getLastAdditionalHttpHeaders().get("uid"));
        assertSigned(shadow.getLastAdditionalHttpHeaders());
        // A font scale of 1.1 gives a text zoom of 95; the other test shows 1.3 gives 90.
        assertEquals(95, web.getSettings().getTextZoom());
        TextView title = mall.findViewById(R.id.title);
        assertEquals(web.getContext().getString(R.string.tab_mall2), title.getText().toString());
        assertEquals(web.getContext().getColor(R.color.c5), title.getCurrentTextColor());

        View back = mall.findViewById(R.id.back_img);
        assertEquals(View.GONE, back.getVisibility());
        KeyEvent backKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // View has no public getter for its key listener, so the listener is read through
        // reflection to call it directly.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
        shadow.setCanGoBack(true);
        // On the home URL the back key is not consumed, even when the web view could go back.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, backKey));
        // Once a page other than home finishes loading, the back arrow appears, and btn_fun1
        // reloads that same URL.
        shadow.getWebViewClient().onPageFinished(web, home + "item/1");
        assertEquals(View.VISIBLE, back.getVisibility());
        mall.findViewById(R.id.btn_fun1).performClick();
        assertEquals(home + "item/1", shadow.getLastLoadedUrl());
        // The arrow and then the back key each call goBack, for two calls in all.
        back.performClick();
        shadow.setCanGoBack(true);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, backKey));
        assertEquals(2, shadow.getGoBackInvocations());
        // Back on the home URL the arrow is hidden, and clicking it adds no goBack call.
        shadow.getWebViewClient().onPageFinished(web, home);
        assertEquals(View.GONE, back.getVisibility());
        back.performClick();
        assertEquals(2, shadow.getGoBackInvocations());

        CookieManager.getInstance().setCookie(home, "session=1");
        controller.destroy();
        assertTrue(shadow.wasClearCacheCalled());
        assertNull(CookieManager.getInstance().getCookie(home));
    }

    @Test
    public void mallSignsForTheEmptyAccountAndShrinksLargeFonts() {
        WebView web = mall(1.3f).findViewById(R.id.mall_web);
        // Signed out, uid is empty, yet the headers are still signed with the empty account's key.
        assertEquals("", shadowOf(web).getLastAdditionalHttpHeaders().get("uid"));
        assertSigned(shadowOf(web).getLastAdditionalHttpHeaders());
        assertEquals(90, web.getSettings().getTextZoom());
    }
}
