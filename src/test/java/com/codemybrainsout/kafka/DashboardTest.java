/*
 * Robolectric tests that drive the Dashboard through the real launch path and check what it draws
 * and starts. open() grants the camera and storage permissions, launches the manifest's launcher
 * activity through Host, gives the splash half a second of main-looper time and then starts
 * whatever screen the splash opened. Each test then clicks views and either reads the next started
 * intent or idles the looper and inspects view state. The rating test relies on open() being
 * called three times in one test, so the opening count must survive across separate Dashboard
 * instances.
 */
package com.codemybrainsout.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.codemybrainsout.kafka.activity.Dashboard;
import com.codemybrainsout.kafka.activity.EditActivity;
import com.codemybrainsout.kafka.activity.SettingsActivity;
import com.codemybrainsout.kafka.activity.StoreActivity;
import com.codemybrainsout.kafka.items.TextPresets;
import com.codemybrainsout.kafka.model.FontDetails;
import com.codemybrainsout.kafka.utility.AppUtils;
import com.codemybrainsout.kafka.viewholder.TemplateViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Native graphics mode gives real bitmaps and typefaces, so pixels, fonts and text sizes can be
 * compared as values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    /**
     * The fixed density keeps the dp-to-px conversions and decoded drawable sizes the same on
     * every run.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void gridDrawsEachTemplateAndTheControlsOpenTheirScreens() throws Exception {
        Activity dashboard = open();
        RecyclerView grid = dashboard.findViewById(R.id.activity_dashboard_template_RV);
        List<FontDetails> presets = TextPresets.presets(dashboard);
        // The click near the end uses adapter position 11, the last of these 12 items.
        assertEquals(12, grid.getAdapter().getItemCount());
        for (int i = 0; i < presets.size(); i++) {
            FontDetails preset = presets.get(i);
            int position = i;
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // each row is scrolled into view first.
            grid.scrollToPosition(i);
            // Images load off the main thread, so the test polls until the drawable's kind matches
            // the blur. With blur 0, the condition needs a class other than plain BitmapDrawable;
            // with any other blur, it needs exactly BitmapDrawable.
            Host.await(() -> {
                RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(position);
                Drawable d = h == null ? null : ((TemplateViewHolder) h).itemTemplateIV.getDrawable();
                // A blurred image is set as a plain BitmapDrawable, Picasso's own is its subclass.
                return d != null && (preset.getBlur() == 0) != (d.getClass() == BitmapDrawable.class);
            });
            TemplateViewHolder holder = (TemplateViewHolder) grid.findViewHolderForAdapterPosition(i);
            Bitmap shown = ((BitmapDrawable) holder.itemTemplateIV.getDrawable()).getBitmap();
            // The last path segment of the preset's background URI is used as the drawable
            // resource name to look up.
            String name = Uri.parse(preset.getBackground()).getLastPathSegment();
            Bitmap art = BitmapFactory.decodeResource(dashboard.getResources(),
                    dashboard.getResources().getIdentifier(name, "drawable", dashboard.getPackageName()));
            // Only one pixel near the corner is compared. The resource name is the failure
            // message, so a mismatch names the template.
            assertEquals(name, art.getPixel(1, 1), shown.getPixel(1, 1));
            assertEquals(Typeface.createFromAsset(dashboard.getAssets(), "fonts/" + preset.getFont()),
                    holder.itemTemplateTV.getTypeface());
            // A text colour of 0 counts as unset, so black is expected; a text size of 0 likewise
            // falls back to 10 dp.
            assertEquals(preset.getTextColor() != 0 ? preset.getTextColor() : Color.BLACK,
                    holder.itemTemplateTV.getCurrentTextColor());
            float size = AppUtils.dpToPx(dashboard, preset.getTextSize() != 0 ? preset.getTextSize() : 10);
            assertEquals(size, holder.itemTemplateTV.getTextSize(), 0.01);
            assertEquals(preset.getShadowRadius(), holder.itemTemplateTV.getShadowRadius(), 0);
            // The shadow colour is only compared when a shadow radius is set.
            if (preset.getShadowRadius() != 0) {
                assertEquals(preset.getShadowColor(), holder.itemTemplateTV.getShadowColor());
            }
        }

        // The template at position 11 is expected to reach the editor as a serialized "template"
        // extra holding its preset.
        grid.findViewHolderForAdapterPosition(11).itemView.performClick();
        Activity edit = Host.follow(dashboard);
        assertTrue(edit instanceof EditActivity);
        assertEquals("Blackout.ttf", ((FontDetails) edit.getIntent().getSerializableExtra("template")).getFont());

        // The create button opens the editor with no template extra; the half-second idle lets the
        // delayed start happen before it is followed.
        dashboard.findViewById(R.id.activity_dashboard_create_FAB).performClick();
        Host.idle(500);
        edit = Host.follow(dashboard);
        assertTrue(edit instanceof EditActivity);
        assertFalse(edit.getIntent().hasExtra("template"));

        dashboard.findViewById(R.id.activity_dashboard_settings_IV).performClick();
        Host.idle(500);
        assertTrue(Host.follow(dashboard) instanceof SettingsActivity);
    }

    @Test
    public void cardsOpenTheStoreUntilRemoveAdsIsBoughtThenTheStoreIconDoes() throws Exception {
        Activity dashboard = open();
        View icon = dashboard.findViewById(R.id.activity_dashboard_store_IV);
        View removeAds = dashboard.findViewById(R.id.activity_dashboard_remove_ads_CV);
        View unlockPro = dashboard.findViewById(R.id.activity_dashboard_unlock_pro_CV);
        // Before any purchase, both cards are shown and the store icon is hidden.
        assertTrue(removeAds.isShown() && unlockPro.isShown() && !icon.isShown());
        unlockPro.performClick();
        assertEquals("all_fonts", storeType(dashboard));
        // storeType only reads the intent and starts nothing, so ButterKnife's click guard stays
        // off until its posted re-enable runs; without this idle, the next click would be ignored.
        Host.idle(0);
        removeAds.performClick();
        StoreActivity store = (StoreActivity) Host.follow(dashboard);
        assertEquals("remove_ads", store.getIntent().getStringExtra("purchase_type"));

        // The purchase is reported straight to the store screen with null details. Pausing and
        // resuming the dashboard then makes it pick up the purchase, as on returning from the
        // store.
        store.onProductPurchased("remove_ads", null);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(dashboard);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard);
        assertTrue(icon.isShown() && !removeAds.isShown() && !unlockPro.isShown());
        icon.performClick();
        Host.idle(0);
        // After "remove_ads" is bought, the store icon opens the store with the "all_fonts" type.
        assertEquals("all_fonts", storeType(dashboard));
    }

    @Test
    public void ratingDialogShowsOnTheThirdOpeningAndLowRatingMailsTheFeedback() throws Exception {
        // The first two openings show no dialog; the third does.
        open();
        open();
        assertNull(ShadowDialog.getLatestDialog());
        Activity dashboard = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // find takes the first match in depth-first order, so this sets the dialog's first
        // RatingBar and EditText and clicks its first Button. A rating of 2 is expected to count
        // as low and go to mail.
        find(root, RatingBar.class).setRating(2);
        find(root, EditText.class).setText("Needs more fonts");
        find(root, Button.class).performClick();
        // The mail intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Needs more fonts", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scrollingDownHidesTheBottomBarAndBackToTheTopShowsIt() throws Exception {
        Activity dashboard = open();
        RecyclerView grid = dashboard.findViewById(R.id.activity_dashboard_template_RV);
        View bar = dashboard.findViewById(R.id.activity_dashboard_bottom_LL);
        // Ten steps of 60 px scroll 600 px down, which should move the bar down by its full
        // height; the same distance back up should return it to 0.
        scroll(grid, 60);
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0);
        scroll(grid, -60);
        assertEquals(0, bar.getTranslationY(), 0);
    }

    /** Starts the app as a user would, its permissions held, and returns the Dashboard. */
    static Activity open() throws Exception {
        // Granting these permissions before launch means the splash needs no permission answer;
        // Host.dashboard covers the case where it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Host.launch();
        Host.idle(500);
        return Host.follow(splash);
    }

    /**
     * Consumes the next started activity intent, so each call sees a new one; it throws if nothing
     * was started.
     */
    private static String storeType(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("purchase_type");
    }

    /**
     * Scrolls in ten steps of dy with 20 ms of looper time between them, then gives 300 ms for any
     * resulting animation to settle.
     */
    private static void scroll(RecyclerView grid, int dy) {
        for (int i = 0; i < 10; i++) {
            grid.scrollBy(0, dy);
            Host.idle(20);
        }
        Host.idle(300);
    }

    /**
     * Depth-first, pre-order search that returns the view itself if it matches, or null when
     * nothing in the tree does.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
