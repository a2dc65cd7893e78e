/*
 * Tests for the runtime permission prompts on the pairing screens. Location is requested once, by
 * the first of six screens, and recorded in a preference; after that each screen toasts a tip
 * while it is denied and goes on silently once it is granted. The camera prompt on the scan screen
 * follows the same once-then-toast rule. The tests also click through each pairing screen's links
 * and check the route each one starts.
 */
package com.talbelio.smart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.talbelio.smart.view.CategoryListActivityNew;
import com.yunho.base.preference.Preferences;
import com.yunho.yunho.adapter.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * All six screens need location; CategoryListActivityNew is started by class rather than by
     * route.
     */
    private static final Intent[] LOCATION_SCREENS = {
            Router.getIntent("app_category_list2"),
            new Intent(RuntimeEnvironment.getApplication(), CategoryListActivityNew.class),
            Router.getIntent("app_config_set_wifi"),
            Router.getIntent("app_wifi_smart_config_status"),
            Router.getIntent("app_ble_device_search"),
            Router.getIntent("app_ble_config_status")};

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Returns null when no request was made, otherwise the first permission asked for.
     */
    private static String requested(Activity activity) {
        return shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
    }

    /** Clicks each link of a pairing screen in turn. */
    private static void assertLinks(Activity activity, String... routes) {
        // The links are the children of the content's first view, one per route, in order.
        ViewGroup links = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(routes.length, links.getChildCount());
        for (int i = 0; i < routes.length; i++) {
            links.getChildAt(i).performClick();
            TestSupport.next(activity, routes[i]);
        }
    }

    @Test
    public void locationIsAskedOnceForAllThenDeniedToastsAndGrantedGoesOn() {
        // The first screen asks for fine location and records that it asked, while the camera flag
        // is left unset.
        Activity first = TestSupport.open(LOCATION_SCREENS[0]);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested(first));
        assertTrue(Preferences.getBoolean("hasRequestPermissionLocation", false));
        assertFalse(Preferences.getBoolean("hasRequestPermissionCamera", false));
        assertLinks(first, "app_scan_code", "app_config_set_wifi", "app_ble_device_search");
        assertLinks(TestSupport.open(LOCATION_SCREENS[2]), "app_wifi_smart_config_status");
        assertLinks(TestSupport.open(LOCATION_SCREENS[4]), "app_ble_config_status");

        String tip = RuntimeEnvironment.getApplication().getString(R.string.tip_location_permission_not_allowed);
        // Now that the flag is set, none of the six screens asks again; each shows the tip
        // instead. The toasts are reset before each screen so that every toast is that screen's
        // own.
        for (Intent screen : LOCATION_SCREENS) {
            ShadowToast.reset();
            assertNull(requested(TestSupport.open(screen)));
            assertEquals(tip, ShadowToast.getTextOfLatestToast());
        }
        // Once the permission is granted there is neither a request nor a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (Intent screen : LOCATION_SCREENS) {
            ShadowToast.reset();
            assertNull(requested(TestSupport.open(screen)));
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void cameraIsAskedOnceThenDeniedToastsAndGrantedGoesOn() {
        TestSupport.open(LOCATION_SCREENS[0]);
        Activity scan = TestSupport.open("app_scan_code");
        // The first scan asks for the camera and records that it asked.
        assertEquals(Manifest.permission.CAMERA, requested(scan));
        assertTrue(Preferences.getBoolean("hasRequestPermissionCamera", false));

        ShadowToast.reset();
        // Later scans do not ask again and toast while the permission is denied; once it is
        // granted they go on silently.
        assertNull(requested(TestSupport.open("app_scan_code")));
        assertEquals(scan.getString(R.string.please_set_camera_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowToast.reset();
        assertNull(requested(TestSupport.open("app_scan_code")));
        assertNull(ShadowToast.getLatestToast());
    }
}
