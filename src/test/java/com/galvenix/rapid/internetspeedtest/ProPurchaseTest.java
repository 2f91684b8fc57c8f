/*
 * Drives MainActivity under Robolectric to check three things: the pro offer in settings,
 * purchases reported through the app's billing helper, and the banner ad shown only to free users.
 * Each test builds a new activity and opens the settings tab by clicking the first tab button.
 * After each click it idles the main looper, so posted work runs before the asserts. Pro state is
 * read in two ways: from PreferencesHolder's in-app flag and from the settings item's icon
 * resource. Both singletons are cleared around each test so that no state carries over.
 */
package com.galvenix.rapid.internetspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.speedtest.ui.SettingsFragment;
import app.speedtest.BannerAdManager;
import app.telemetry.PreferencesHolder;

import billing.Purchase;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.MainActivity;
import com.galvenix.rapid.internetspeedtest.utils.BillingHelper;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pro offer, the purchase through the billing helper, and ads only for free users. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    @Before
    @After
    public void freshSingletons() {
        // The banner manager and the preferences holder are process-wide singletons: each test
        // starts with new ones (the application and its preferences are new in each test), and
        // the next test class starts without this one's.
        BannerAdManager.instance = null;
        PreferencesHolder.instance = null;
    }

    private static void idle() {
        // Runs the tasks now due on the paused main looper. Clicks and billing callbacks post
        // their work there, so asserts made without this would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        // Clicking the first tab and idling lets the settings fragment be created, so the field
        // returned below is set.
        activity.mainBinding.firstTab.performClick();
        idle();
        return activity.settingsFragment;
    }

    private static int proIcon(SettingsFragment settings) {
        idle();
        // Idles first so that an icon change posted after a purchase is applied. The icon is then
        // compared by the resource id the shadow recorded, not by Drawable instance.
        return shadowOf(settings.proPref.getIcon()).getCreatedFromResId();
    }

    @Test
    public void proItemOffersProAndUnlockWithTheUnpaidStoreLeavesTheUserFree() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new install starts free, so the pro item shows the locked icon.
        assertFalse(PreferencesHolder.getInstance(activity).isInAppDone());
        SettingsFragment settings = openSettings(activity);
        assertEquals(R.drawable.ic_pro_locked, proIcon(settings));

        settings.proPref.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // In this test environment the store cannot complete the sale. Unlocking closes the offer,
        // shows the product-unavailable toast and leaves the flag and icon unchanged.
        offer.findViewById(R.id.btn_unlock).performClick();
        idle();
        assertFalse(offer.isShowing());
        assertEquals(activity.getString(R.string.product_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesHolder.getInstance(activity).isInAppDone());
        assertEquals(R.drawable.ic_pro_locked, proIcon(settings));
    }

    @Test
    public void aPurchaseTheStoreReportsMakesTheUserProAndReturnsToTheSpeedTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        // The helper is reached through the application object, so the test can push a purchase
        // into its billing client the way the store would.
        BillingHelper billing = ((SpeedTestApp) RuntimeEnvironment.getApplication()).billing.helper;

        // A purchase of the pro product id in the PURCHASED state. This alone sets the in-app
        // flag, shows the congratulations dialog and switches the icon to owned.
        billing.billingClient.reportPurchase(new Purchase(
                Collections.singletonList(BillingHelper.PRO_PRODUCT_ID), Purchase.PURCHASED, "token-1", false));
        idle();
        assertTrue(PreferencesHolder.getInstance(activity).isInAppDone());
        AlertDialog congratulations = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.pro_congrats_message),
                ((TextView) congratulations.findViewById(android.R.id.message)).getText().toString());
        assertEquals(R.drawable.ic_pro_owned, proIcon(settings));

        congratulations.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog returns the pager to page 0, the speed tab.
        assertEquals(0, activity.mainBinding.viewPager.getCurrentItem());

        // The pro item now tells the user that pro is already theirs.
        openSettings(activity).proPref.performClick();
        Dialog owned = ShadowDialog.getLatestDialog();
        // Once pro is owned, the item's dialog has a close button and no unlock button.
        assertNotNull(owned.findViewById(R.id.btn_close));
        assertNull(owned.findViewById(R.id.btn_unlock));
    }

    @Test
    public void theBannerIsLoadedOnTheScreenOnlyForFreeUsers() {
        MainActivity free = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a free user, the banner's ad view is attached directly to the activity's root
        // layout.
        assertSame(free.mainBinding.root, BannerAdManager.getInstance().adView.getParent());

        // The banner singleton is cleared and the flag is set before a second activity is built.
        // This shows that a pro user's launch leaves the ad view null.
        BannerAdManager.instance = null;
        PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).setInAppDone(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(BannerAdManager.getInstance().adView);
    }
}
