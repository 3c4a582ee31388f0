/*
 * Robolectric tests with native graphics. Each one opens the editor through the CropTest helpers
 * and drives the background tools by tapping items of the primary and secondary lists. Results are
 * read from the background image view, its ColorDrawable, the tint view, or pixels drawn from the
 * view. The tests fix the tool positions in the primary list: 0 canvas size, 1 images, 2 colours,
 * 3 gradients, 4 blur, 5 tint and 6 border.
 */
package com.codemybrainsout.kafka;

import static com.codemybrainsout.kafka.CropTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.codemybrainsout.kafka.blur.BlurBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The editor's background tools, used through BackgroundFragment's lists and slider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundToolsTest {

    private Activity editor;
    private ImageView background;
    private SeekBar slider;

    @Before
    public void openEditor() throws Exception {
        // Runs before every test, so each test starts on a fresh editor with untouched tool
        // settings.
        editor = editor();
        background = editor.findViewById(R.id.activity_edit_background_IV);
        slider = editor.findViewById(R.id.layout_slider_seekbar_SB);
    }

    private void option(int list, int position) {
        RecyclerView view = editor.findViewById(list);
        // The list is scrolled first so the holder at that position gets bound; the holder lookup
        // returns null for a position that is still not laid out, and the tap then fails the test.
        view.scrollToPosition(position);
        Host.idle(20);
        tap(view.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks a tool of the bottom list, then optionally one of its options. */
    private void use(int tool, int... option) {
        option(R.id.fragment_background_primary_RV, tool);
        for (int position : option) {
            option(R.id.fragment_background_secondary_RV, position);
        }
    }

    private int color(View view) {
        // A background that is not a plain colour throws ClassCastException and fails the test.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** In the open colour dialog: full saturation and value, the ring turned to cyan, done. */
    private void chooseCyan() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // x 10000 lies far beyond the right end of either slider, so saturation and value are
        // pinned at their maximum.
        touch(dialog.findViewById(R.id.lcp_sat), MotionEvent.ACTION_DOWN, 10000, 1);
        touch(dialog.findViewById(R.id.lcp_val), MotionEvent.ACTION_DOWN, 10000, 1);
        View ring = dialog.findViewById(R.id.rcp);
        // The left edge at mid-height is 180 degrees from the ring's centre; with full saturation
        // and value, this is the pick the later asserts expect as Color.CYAN.
        touch(ring, MotionEvent.ACTION_DOWN, 0, ring.getHeight() / 2f);
        tap(dialog.findViewById(R.id.dialog_color_done_LL));
    }

    private void showsEach(int tool, int first, String name, int count) throws Exception {
        use(tool);
        for (int i = 0; i < count; i++) {
            option(R.id.fragment_background_secondary_RV, first + i);
            Resources res = editor.getResources();
            // Drawables are looked up by name, so option first + i must show drawable name + i: in
            // the image list option 1 is bg0, and in the gradient list option 0 is gradient0.
            Bitmap expected = BitmapFactory.decodeResource(res, res.getIdentifier(name + i, "drawable", "com.codemybrainsout.kafka"));
            // sameAs compares size, config and every pixel, so the shown bitmap must match the
            // decoded drawable exactly.
            Host.await(() -> shown(background) != null && shown(background).sameAs(expected));
        }
    }

    @Test
    public void canvasSizeGivesTheFrameItsRatio() {
        View frame = editor.findViewById(R.id.activity_edit_sticker_frame);
        View space = editor.findViewById(R.id.activity_edit_container_RL);
        int width = space.getWidth() - space.getPaddingLeft() - space.getPaddingRight();
        int height = space.getHeight() - space.getPaddingTop() - space.getPaddingBottom();
        // Width over height for each option of the canvas-size list, in list order; 16 / 9f is
        // about 1.78.
        float[] ratios = {4 / 5f, 1, 3 / 2f, 2 / 3f, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f};
        for (int i = 0; i < ratios.length; i++) {
            use(0, i);
            assertEquals(ratios[i], frame.getWidth() / (float) frame.getHeight(), 0.01);
            // The frame must fit inside the container's padded area.
            assertTrue(frame.getWidth() <= width && frame.getHeight() <= height);
            // The frame must also fill the area in one direction: either its width equals the full
            // width, or its height is within one pixel of the full height.
            assertTrue(frame.getWidth() == width || frame.getHeight() >= height - 1);
        }
    }

    @Test
    public void eachImageBecomesTheBackground() throws Exception {
        showsEach(1, 1, "bg", 29);
    }

    @Test
    public void selectImageCropsTheBackground() throws Exception {
        // Option 0 of the image list asks for a crop, and the picked 60 x 40 image must come back
        // unchanged, with its red mark still at 0,0.
        use(1, 0);
        cropFor(editor);
        Host.await(() -> shown(background) != null && redAt(shown(background), 60, 40, 0, 0));
    }

    @Test
    public void colourPaintsTheBackground() throws Exception {
        use(1, 1);
        Host.await(() -> shown(background) != null);
        // Option 65 of the colour list must drop the image and leave a plain black background.
        use(2, 65);
        assertNull(background.getDrawable());
        assertEquals(Color.BLACK, color(background));
        // Option 0 opens the colour dialog that chooseCyan answers.
        use(2, 0);
        chooseCyan();
        assertEquals(Color.CYAN, color(background));
    }

    @Test
    public void eachGradientBecomesTheBackground() throws Exception {
        showsEach(3, 0, "gradient", 20);
    }

    @Test
    public void blurLevelIsAQuarterOfTheSlider() throws Exception {
        use(4);
        // Blurring with no image shown changes nothing and still leaves no drawable.
        slider.setProgress(60);
        assertNull(background.getDrawable());
        use(1, 1);
        Host.await(() -> shown(background) != null);
        Bitmap original = shown(background);
        use(4);
        // At progress 10 the radius is 10 / 4 with the fraction dropped, which is 2, at scale 300,
        // and the result must equal blurring the original directly.
        slider.setProgress(10);
        Host.await(() -> shown(background) != original);
        assertTrue(shown(background).sameAs(BlurBuilder.create(editor).setScale(300).setRadius(2).blur(original)));
        // Progress 3 gives radius 0, which must show the original bitmap object itself, not a
        // blurred copy.
        slider.setProgress(3);
        assertSame(original, shown(background));
    }

    @Test
    public void tintSetsTheOverlay() {
        ImageView tint = editor.findViewById(R.id.activity_edit_tint_IV);
        use(5);
        // Progress 40 gives the tint an alpha of 0.4, a hundredth per step, over a default of
        // Color.GRAY.
        slider.setProgress(40);
        assertEquals(0.4f, tint.getAlpha(), 0.001);
        assertEquals(Color.GRAY, color(tint));
        tap(editor.findViewById(R.id.layout_slider_switch_color_picker_CV));
        chooseCyan();
        assertEquals(Color.CYAN, color(tint));
        // Choosing a new tint colour must keep the alpha.
        assertEquals(0.4f, tint.getAlpha(), 0.001);
    }

    /** The pixels at 13 and 16 px in from the background's left edge. */
    private int[] edge() {
        Bitmap drawn = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(drawn));
        int y = drawn.getHeight() / 2;
        return new int[]{drawn.getPixel(13, y), drawn.getPixel(16, y)};
    }

    /** Also: blur, tint and border share the slider, and each shows its own value again. */
    @Test
    public void borderWidthIsThreeTimesTheSlider() {
        use(5);
        slider.setProgress(40);
        use(6);
        // Moving from tint to border, the slider must show border's own value, 0, not the 40 left
        // by tint.
        assertEquals(0, slider.getProgress());
        slider.setProgress(5);
        // At progress 5 the border is 15 px wide, three per step, so x 13 lies inside it and reads
        // black, while x 16 lies outside it and reads white.
        assertEquals(Color.BLACK, edge()[0]);
        assertEquals(Color.WHITE, edge()[1]);
        tap(editor.findViewById(R.id.layout_slider_switch_color_picker_CV));
        chooseCyan();
        assertEquals(Color.CYAN, edge()[0]);
        use(5);
        // Back on tint, the slider and the alpha show 40 and 0.4 again, and the border keeps its
        // cyan.
        assertEquals(40, slider.getProgress());
        assertEquals(0.4f, editor.findViewById(R.id.activity_edit_tint_IV).getAlpha(), 0.001);
        assertEquals(Color.CYAN, edge()[0]);
    }
}
