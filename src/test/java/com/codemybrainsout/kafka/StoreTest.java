/*
 * Drives the store screen and the purchase callbacks shared by BillingActivity subclasses. The
 * first test enters from Dashboard's remove-ads card. It checks that the pager and its dot
 * indicator start on page 1, that each page's button buys or browses, and that back closes the
 * screen. The second test calls the purchase callbacks directly and checks that they are saved in
 * PrefUtils and reflected on the buttons. record swaps in a BillingProcessor whose purchases and
 * owned list the test controls; page, button and dot read the screen's state.
 */
package com.codemybrainsout.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.codemybrainsout.kafka.activity.BillingActivity;
import com.codemybrainsout.kafka.activity.DownloadFontsActivity;
import com.codemybrainsout.kafka.activity.StoreActivity;
import com.codemybrainsout.kafka.utility.PrefUtils;
import com.codemybrainsout.kafka.view.CircleIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store's two pages and the purchases that BillingActivity's handler reports. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void removeAdsCardOpensStoreOnSecondPageWhoseButtonsBuyAndBrowse() throws Exception {
        Activity dashboard = Host.dashboard();
        dashboard.findViewById(R.id.activity_dashboard_remove_ads_CV).performClick();
        StoreActivity store = (StoreActivity) Host.follow(dashboard);
        // Lets the pager settle on the page it was opened at before it is read.
        Host.idle(200);
        ViewPager pager = store.findViewById(R.id.activity_store_VP);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, dot(store));

        // Swapped in after launch, so every purchase from here on is recorded instead of reaching
        // billing.
        List<String> asked = record(store);
        assertEquals("Remove Ads", button(store, "remove_ads").getText().toString());
        page(store, "remove_ads").findViewById(R.id.fragment_store_button_CV).performClick();
        // The click caused exactly one purchase call, for remove_ads.
        assertEquals(Collections.singletonList("remove_ads"), asked);

        pager.setCurrentItem(0);
        assertEquals(0, dot(store));
        page(store, "all_fonts").findViewById(R.id.fragment_store_button_CV).performClick();
        // The all_fonts page browses instead of buying: its button starts DownloadFontsActivity.
        assertEquals(DownloadFontsActivity.class.getName(),
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        store.findViewById(R.id.activity_store_back_LL).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void reportedPurchasesAreStoredThenShownAndRestoredOnesReportedAgain() throws Exception {
        StoreActivity store = (StoreActivity) Host.start(
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        // The purchase details are null, so saving and showing the purchase must rest on the
        // product id alone.
        store.onProductPurchased("remove_ads", null);
        assertTrue(PrefUtils.getPrefBoolean(store, "remove_ads"));
        assertEquals("Already purchased", button(store, "remove_ads").getText().toString());
        assertFalse(page(store, "remove_ads").findViewById(R.id.fragment_store_button_CV).isEnabled());
        assertEquals("Browse", button(store, "all_fonts").getText().toString());

        DownloadFontsActivity fonts = (DownloadFontsActivity) Host.start(
                new Intent(store, DownloadFontsActivity.class));
        // The fake processor reports all_fonts as owned, so the restore callback must save it and
        // the fonts screen must then offer Download All.
        record(fonts, "all_fonts");
        fonts.onPurchaseHistoryRestored();
        assertTrue(PrefUtils.getPrefBoolean(fonts, "all_fonts"));
        assertTrue(Host.texts(fonts.getWindow().getDecorView()).contains("Download All"));
    }

    /** Puts a billing processor in place that records what is bought and owns the given ids. */
    static List<String> record(BillingActivity activity, final String... owned) {
        // Shared with the anonymous processor, so the caller sees each purchase as soon as it is
        // made.
        final List<String> asked = new ArrayList<>();
        // Replaces the activity's field directly; the activity serves both as context and as the
        // handler the processor reports to.
        activity.billingProcessor = new BillingProcessor(activity, "key", activity) {
            @Override
            public boolean purchase(Activity activity, String productId) {
                asked.add(productId);
                return false;
            }

            @Override
            public List<String> listOwnedProducts() {
                // Only the ids passed to record count as owned; with none, the list is empty.
                return Arrays.asList(owned);
            }
        };
        return asked;
    }

    private static View page(StoreActivity store, String type) {
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            // Matches a page by the product id in its "param1" argument; returns null when no page
            // carries that id.
            if (type.equals(fragment.getArguments().getString("param1"))) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static TextView button(StoreActivity store, String type) {
        return page(store, type).findViewById(R.id.fragment_store_button_TV);
    }

    private static int dot(StoreActivity store) throws Exception {
        // Reads the indicator's private currentPage field by reflection to get the index of the
        // highlighted dot.
        Field page = CircleIndicatorView.class.getDeclaredField("currentPage");
        page.setAccessible(true);
        return page.getInt(store.findViewById(R.id.circle_indicator_view));
    }
}
