/*
 * Exercises the editor end to end, always entering through Dashboard: templates and the blank
 * editor, text edited in AddTextActivity, the text tools, premium fonts, and moving, resizing,
 * rotating and deleting stickers. open reuses one Dashboard per test and follows the EditActivity
 * it starts. The helpers reach views by position: sticker i is child 2 + i of the sticker frame,
 * and its text is that sticker's child 1. Input is real, with clicks and MotionEvents sent through
 * the root view and idling after each so posted work lands before the asserts. The fixed screen
 * size keeps compared sizes and positions stable.
 */
package com.codemybrainsout.kafka;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.codemybrainsout.kafka.activity.AddTextActivity;
import com.codemybrainsout.kafka.activity.DownloadFontsActivity;
import com.codemybrainsout.kafka.activity.EditActivity;
import com.codemybrainsout.kafka.items.MenuLists;
import com.codemybrainsout.kafka.view.StickerView;
import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The editor's templates, text stickers and text tools, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class TextEditorTest {

    /**
     * Created on the first open and reused, so every editor in a test starts from the same
     * Dashboard.
     */
    private Activity dash;

    /** The editor from Dashboard: a template by grid position, or blank (-1). */
    private EditActivity open(int template) throws Exception {
        if (dash == null) {
            dash = Host.dashboard();
        }
        // Any negative value means the blank editor, reached through the create button and given
        // 1000 of idling before it is followed; any other value clicks that grid position.
        if (template < 0) {
            click(dash.findViewById(R.id.activity_dashboard_create_FAB));
            Host.idle(1000);
        } else {
            pick(dash.findViewById(R.id.activity_dashboard_template_RV), template);
        }
        // follow returns the activity Dashboard started; the cast fails if that was not an editor.
        return (EditActivity) Host.follow(dash);
    }

    private static void click(View view) {
        view.performClick();
        Host.idle(0);
    }

    private static View pick(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        Host.idle(10);
        View item = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        View card = item.findViewById(R.id.item_template_CV);
        // Template items take the click on their card; items with no such card, as in the tool
        // rows, take it themselves.
        click(card != null ? card : item);
        return item;
    }

    /** Finger down at the first point (from the view's corner), moves on, up at the last. */
    private static void drag(View view, float... points) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // points holds x,y pairs. For example, (100,60, 112,70, 130,80) sends DOWN at 100,60, MOVE
        // at 112,70 and UP at 130,80, each offset by the view's position in the window.
        for (int i = 0; i < points.length; i += 2) {
            // Idling before each event lets the previous one be handled first.
            Host.idle(50);
            long time = SystemClock.uptimeMillis();
            int action = i == 0 ? ACTION_DOWN : i == points.length - 2 ? ACTION_UP : ACTION_MOVE;
            // Sent from the root so the touch is hit-tested through the whole window, as a
            // finger's would be.
            view.getRootView().dispatchTouchEvent(
                    MotionEvent.obtain(time, time, action, at[0] + points[i], at[1] + points[i + 1], 0));
        }
    }

    private static void tap(View view, int taps) {
        for (int i = 0; i < taps; i++) {
            // Each tap is DOWN then UP at one point; two taps in a row make the double tap that
            // opens AddTextActivity.
            drag(view, 100, 60, 100, 60);
        }
    }

    private static View tool(Activity edit, int id) {
        return edit.findViewById(R.id.fragment_text).findViewById(id);
    }

    private static StickerView sticker(Activity edit, int index) {
        // Children 0 and 1 of the frame are not stickers. getChildAt returns null past the last
        // child, which the blank-editor check relies on.
        return (StickerView) ((ViewGroup) edit.findViewById(R.id.activity_edit_sticker_frame)).getChildAt(2 + index);
    }

    private static TextView text(Activity edit, int index) {
        return (TextView) sticker(edit, index).getChildAt(1);
    }

    private static Bitmap background(Activity edit) {
        Object image = ((ImageView) edit.findViewById(R.id.activity_edit_background_IV)).getDrawable();
        // Null when no image is set, as in the blank editor.
        return image == null ? null : ((BitmapDrawable) image).getBitmap();
    }

    private static void returnTo(Activity edit, Activity child) {
        // Passes the child's result code and intent back to the editor, as finishing the child
        // would on a phone.
        shadowOf(edit).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Touches the picker's ring at (x, y), presses done or cancel; returns the ring's colour. */
    private static int pickColour(float x, float y, boolean done) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RingColorPicker ring = dialog.findViewById(R.id.rcp);
        // A touch in place: DOWN and UP at (x, y) inside the ring.
        drag(ring, x, y, x, y);
        click(dialog.findViewById(done ? R.id.dialog_color_done_LL : R.id.dialog_color_cancel_LL));
        // Read after the dialog closes, so callers can compare it with the colour the text ended
        // up with.
        return ring.getColor();
    }

    /** Font 3, palette 4, centre, size 40, opacity 40, spacing 5, shadow 5, stroke 4. */
    private static void styleWithTools(Activity edit) {
        View primary = tool(edit, R.id.fragment_text_primary_RV);
        View secondary = tool(edit, R.id.fragment_text_secondary_RV);
        // Pairs of primary tool and secondary item: tool 0 item 3, tool 1 item 5, tool 2 item 3.
        // On the colour row item 0 opens the picker, so item 5 is palette entry 4.
        int[] picks = {0, 3, 1, 5, 2, 3};
        for (int i = 0; i < picks.length; i += 2) {
            pick(primary, picks[i]);
            pick(secondary, picks[i + 1]);
        }
        // Tools 3 to 7 are size, opacity, spacing, shadow and stroke. The first three use the
        // plain slider and the last two the slider with a switch and swatch; i < 3 picks between
        // them.
        int[] levels = {40, 40, 5, 5, 4};
        for (int i = 0; i < levels.length; i++) {
            pick(primary, 3 + i);
            ((SeekBar) tool(edit, i < 3 ? R.id.layout_slider_seekbar_SB : R.id.layout_slider_switch_seekbar_SB))
                    .setProgress(levels[i]);
        }
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    public void templateStylesTheStickerAndBlankEditorIsWhite() throws Exception {
        // Template 2: bg20, Bahiana, white, 16 dp (32 px here), shadow radius 10 in black.
        EditActivity edit = open(2);
        // The background loads off the main thread, so the test waits for it instead of idling a
        // fixed time.
        Host.await(() -> background(edit) != null);
        TextView text = text(edit, 0);
        // Compared with a fresh TextView's default typeface to show that the template's font was
        // applied.
        assertNotEquals(new TextView(edit).getTypeface(), text.getTypeface());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // At xhdpi one dp is two pixels, so 16 dp reads back as 32 px.
        assertEquals(32f, text.getTextSize(), 0.01f);
        assertEquals(10f, text.getShadowRadius(), 0f);
        assertEquals(Color.BLACK, text.getShadowColor());
        View frame = edit.findViewById(R.id.activity_edit_background_IV), sticker = sticker(edit, 0);
        // The sticker must be centred with integer halves: a 400-wide frame and a 201-wide sticker
        // give 200 - 100 = 100.
        assertEquals(frame.getWidth() / 2 - sticker.getWidth() / 2, sticker.getX(), 0f);
        assertEquals(frame.getHeight() / 2 - sticker.getHeight() / 2, sticker.getY(), 0f);
        // Template 5 has blur 5: its 96x120 bg1 gives way to the blur, at 240x300.
        EditActivity blurred = open(5);
        // Waits on the width because the unblurred image shows first and already makes background
        // non-null.
        Host.await(() -> background(blurred) != null && background(blurred).getWidth() == 240);
        // Zero fields keep defaults: 2 (blur 0) is not blurred, 5 (text size 0) stays 22 sp (44 px).
        assertEquals(96, background(edit).getWidth());
        assertEquals(44f, text(blurred, 0).getTextSize(), 0.01f);

        // The blank editor holds one default sticker and no image, only a white background colour.
        EditActivity blank = open(-1);
        assertNotNull(sticker(blank, 0));
        assertNull(sticker(blank, 1));
        assertNull(background(blank));
        View white = blank.findViewById(R.id.activity_edit_background_IV);
        assertEquals(Color.WHITE, ((ColorDrawable) white.getBackground()).getColor());
    }

    @Test
    public void addTextAndEditItInAddTextActivity() throws Exception {
        EditActivity edit = open(-1);
        // Adds a second sticker, index 1, which becomes the selected one.
        click(edit.findViewById(R.id.activity_edit_add_IV));
        // The new sticker is selected: a palette colour goes to it alone.
        pick(tool(edit, R.id.fragment_text_primary_RV), 1);
        pick(tool(edit, R.id.fragment_text_secondary_RV), 2);
        assertEquals((int) MenuLists.buildPalette().get(1), text(edit, 1).getCurrentTextColor());
        // The unselected first sticker keeps its default black.
        assertEquals(Color.BLACK, text(edit, 0).getCurrentTextColor());

        tap(sticker(edit, 1), 2);
        AddTextActivity add = (AddTextActivity) Host.follow(edit);
        RichEditor editor = add.findViewById(R.id.layout_add_body_rich_editor);
        // A new sticker opens the editor with no HTML at all.
        assertNull(editor.getHtml());
        int[] cards = {R.id.layout_add_text_bold_CV, R.id.layout_add_text_italic_CV,
                R.id.layout_add_text_underline_CV, R.id.layout_add_text_bold_CV};
        for (int i = 0; i < 4; i++) {
            click(add.findViewById(cards[i]));
            ImageView icon = (ImageView) ((ViewGroup) add.findViewById(cards[i])).getChildAt(0);
            assertEquals(new PorterDuffColorFilter(i < 3 ? 0xFFFFB300 : 0xFF212121, PorterDuff.Mode.SRC_ATOP),
                    icon.getColorFilter());
        }
        click(add.findViewById(R.id.layout_add_text_done_LL));
        // Done with no text shows this message and keeps the screen open.
        assertTrue(Host.texts(add.getWindow().getDecorView()).contains("Please write some text first."));
        assertFalse(add.isFinishing());
        // The editor's page reports typed text so on a phone.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor,
                "re-callback://" + Uri.encode("<b>Hi</b> there"));
        // The editor now holds HTML, so done finishes and returns it as the result.
        click(add.findViewById(R.id.layout_add_text_done_LL));
        assertTrue(add.isFinishing());
        // Delivers that result to the editor, which shows the HTML as styled text.
        returnTo(edit, add);
        Spanned shown = (Spanned) text(edit, 1).getText();
        assertEquals("Hi there", shown.toString());
        // Only "Hi" is bold, so exactly one StyleSpan covers its two characters.
        assertEquals(1, shown.getSpans(0, 2, StyleSpan.class).length);

        tap(sticker(edit, 1), 2);
        add = (AddTextActivity) Host.follow(edit);
        // Reopening hands the sticker's text back as plain text, without the bold markup.
        assertEquals("Hi there", ((RichEditor) add.findViewById(R.id.layout_add_body_rich_editor)).getHtml());
        // Cancel returns without changing the sticker's text.
        click(add.findViewById(R.id.layout_add_text_cancel_LL));
        returnTo(edit, add);
        assertEquals("Hi there", text(edit, 1).getText().toString());
    }

    @Test
    public void textToolsStyleTheSelectedSticker() throws Exception {
        EditActivity edit = open(-1);
        // One tap selects the default sticker so the tools act on it.
        tap(sticker(edit, 0), 1);
        TextView text = text(edit, 0);
        View primary = tool(edit, R.id.fragment_text_primary_RV);
        View secondary = tool(edit, R.id.fragment_text_secondary_RV);
        // The tab opens with its first tool, Font, in the accent colour and the others in white.
        RecyclerView tools = (RecyclerView) primary;
        // At least two tools must be laid out, or the colour check below could not tell the first
        // tool from the rest.
        assertTrue(tools.getChildCount() > 1);
        for (int i = 0; i < tools.getChildCount(); i++) {
            TextView name = tools.getChildAt(i).findViewById(R.id.item_primary_text_TV);
            assertEquals(edit.getColor(i == 0 ? R.color.colorAccent : R.color.white), name.getCurrentTextColor());
        }
        Object typeface = text.getTypeface();
        styleWithTools(edit);
        // Choosing a font replaces the typeface object.
        assertNotSame(typeface, text.getTypeface());
        assertEquals((int) MenuLists.buildPalette().get(4), text.getCurrentTextColor());
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(40f, text.getTextSize(), 0.01f);
        // Opacity 40 becomes alpha 0.4.
        assertEquals(0.4f, text.getAlpha(), 0.001f);
        assertEquals(15f, text.getLineSpacingExtra(), 0f);
        // The stroke tool shows; its swatch picks the outline's colour.
        click(tool(edit, R.id.layout_slider_switch_color_picker_CV));
        // This ring colour is the one later pixels are counted against.
        int stroke = pickColour(100, 1, true);
        // Tool 6 is the shadow: its level 5 must now be the shadow radius, and its own swatch sets
        // the shadow colour.
        pick(primary, 6);
        assertEquals(5f, text.getShadowRadius(), 0f);
        click(tool(edit, R.id.layout_slider_switch_color_picker_CV));
        assertEquals(pickColour(1, 100, true), text.getShadowColor());
        // Clears the shadow so that only stroke pixels can match the stroke colour in the drawing.
        text.setShadowLayer(0, 0, 0, 0);
        int[] px = new int[text.getWidth() * text.getHeight()];
        draw(text).getPixels(px, 0, text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
        // More than 20 exact matches show that an outline was drawn in that colour.
        assertTrue(java.util.Arrays.stream(px).filter(p -> p == stroke).count() > 20);

        // Back on the colour tool, where secondary item 0 opens the colour picker instead of
        // applying a palette colour.
        pick(primary, 1);
        pick(secondary, 0);
        int ring = pickColour(1, 100, true);
        assertEquals(ring, text.getCurrentTextColor());
        // Cancelling a second pick leaves the text at the colour from the last done.
        pick(secondary, 0);
        pickColour(100, 1, false);
        assertEquals(ring, text.getCurrentTextColor());
    }

    @Test
    public void boughtFontsAddPremiumFontsFromTheFontsFolder() throws Exception {
        EditActivity edit = open(-1);
        View fonts = tool(edit, R.id.fragment_text_secondary_RV);
        // 51 entries before buying; position 50 leads to DownloadFontsActivity.
        assertEquals(51, ((RecyclerView) fonts).getAdapter().getItemCount());
        pick(fonts, 50);
        ((DownloadFontsActivity) Host.follow(edit)).onProductPurchased("all_fonts", null);
        // After the purchase, fonts are read from this folder under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), "Kafka/Fonts");
        folder.mkdirs();
        // Copies a bundled font under a new name, so it can only reach the list through the
        // folder.
        Files.copy(edit.getAssets().open("fonts/Lobster.otf"), new File(folder, "Extra.otf").toPath());

        // A fresh editor is opened to see the font list with the purchase and the copied file.
        edit = open(-1);
        tap(sticker(edit, 0), 1);
        fonts = tool(edit, R.id.fragment_text_secondary_RV);
        assertEquals(53, ((RecyclerView) fonts).getAdapter().getItemCount());
        // Position 50 now holds the Premium divider, with the folder's fonts after it.
        assertEquals("Premium", ((TextView) pick(fonts, 50).findViewById(R.id.item_divider_title_TV)).getText());
        Object typeface = text(edit, 0).getTypeface();
        // Picking 51, the copied font, must change the sticker's typeface.
        pick(fonts, 51);
        assertNotSame(typeface, text(edit, 0).getTypeface());
    }

    @Test
    public void afterABackgroundTapNoTextToolChangesAnything() throws Exception {
        EditActivity edit = open(-1);
        tap(sticker(edit, 0), 1);
        // Tapping the background deselects the sticker and moves the options pager to page 0.
        click(edit.findViewById(R.id.activity_edit_background_IV));
        assertEquals(0, ((ViewPager) edit.findViewById(R.id.activity_edit_options_VP)).getCurrentItem());
        // The text page stays alive beside the background page; its tools now reach no sticker.
        Bitmap before = draw(sticker(edit, 0));
        styleWithTools(edit);
        // sameAs compares pixels, so the sticker must look exactly as before after every tool was
        // used.
        assertTrue(before.sameAs(draw(sticker(edit, 0))));
    }

    @Test
    public void stickersMoveResizeTurnFocusAndDelete() throws Exception {
        EditActivity edit = open(-1);
        // The added sticker is the second one, and the drag below lands on it.
        click(edit.findViewById(R.id.activity_edit_add_IV));
        StickerView first = sticker(edit, 0), second = sticker(edit, 1);
        // Each move shifts the sticker by that step alone.
        drag(edit.findViewById(R.id.activity_edit_sticker_frame), 100, 60, 112, 70, 130, 80, 130, 80);
        assertEquals(30f, second.getX(), 0f);
        assertEquals(20f, second.getY(), 0f);
        // That touch focused it: its controls show, the other's hide, the text tab shows.
        assertEquals(View.VISIBLE, second.findViewWithTag("scale").getVisibility());
        assertEquals(View.GONE, first.findViewWithTag("scale").getVisibility());
        ViewPager tabs = edit.findViewById(R.id.activity_edit_options_VP);
        assertEquals(1, tabs.getCurrentItem());

        // The handle moves 20 right and 10 down; the idle lets the new layout settle before the
        // sizes are read.
        drag(second.findViewWithTag("scale"), 5, 5, 25, 15, 25, 15);
        Host.idle(0);
        assertEquals(275, second.getWidth());
        assertEquals(135, second.getHeight());
        // A drag of (-30, 60) on the rotate handle must turn the sticker by more than a degree.
        drag(second.findViewWithTag("rotate"), 5, 5, -25, 65, -25, 65);
        assertNotEquals(0f, second.getRotation(), 1f);

        click(second.findViewWithTag("delete"));
        assertNull(second.getParent());
        // Deleting the selected sticker removes it from the frame and returns the options pager to
        // page 0.
        assertEquals(0, tabs.getCurrentItem());
    }
}
