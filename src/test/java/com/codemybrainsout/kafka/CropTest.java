/*
 * Robolectric tests for the crop screen and image stickers, plus static helpers that
 * BackgroundToolsTest also uses. editor walks from the dashboard into the edit screen, and tap and
 * touch drive views. shown and redAt read what an ImageView holds. pick and cropFor answer the
 * activities the app starts, since Robolectric only records started intents and runs no other app.
 * A finished crop returns a uri string extra naming a webp file in the backgrounds folder, served
 * under the app's provider authority.
 */
package com.codemybrainsout.kafka;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.codemybrainsout.kafka.activity.CropActivity;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.view.ImageContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/** The crop screen and image stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * Expected in exactly this order: the permission test compares the screen's request to this
     * array element by element.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Opens the editor as a user does: splash, allow, Dashboard's create button. */
    public static Activity editor() throws Exception {
        Activity dashboard = Host.dashboard();
        // The tap on the create button is what makes the dashboard start the editor.
        tap(dashboard.findViewById(R.id.activity_dashboard_create_FAB));
        Host.idle(2000);
        // The editor returned is the activity the dashboard started, taken up through Host.follow.
        return Host.follow(dashboard);
    }

    static void tap(View view) {
        // performClick runs the click listener directly, with no touch events.
        view.performClick();
        Host.idle(0);
    }

    static void touch(View view, int action, float x, float y) {
        // Builds one event with down and event time 0 and no meta state, at a position in the
        // view's own coordinates; callers send DOWN and then MOVE as separate calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static Bitmap shown(ImageView view) {
        // Returns null when the view shows nothing; a drawable that is not a BitmapDrawable throws
        // ClassCastException.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether the bitmap is w x h with the red mark of the test's image at (x, y). */
    static boolean redAt(Bitmap bitmap, int w, int h, int x, int y) {
        // The size is checked before the pixel, so a bitmap of the wrong size fails without being
        // read; any red channel above 200 counts as the mark.
        return bitmap.getWidth() == w && bitmap.getHeight() == h && Color.red(bitmap.getPixel(x, y)) > 200;
    }

    /** Answers the chooser with a gallery pick of a 60 x 40 blue image, red at its top left. */
    static ImageView pick(Activity crop) throws Exception {
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // The single red pixel marks the top-left corner, so every rotation and flip can be traced
        // by where it ends up.
        image.setPixel(0, 0, Color.RED);
        File file = new File(crop.getCacheDir(), "made.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // By this point the crop screen has started its chooser; that recorded intent is answered
        // as a gallery pick, with the file's Uri as data.
        Intent chooser = shadowOf(crop).getNextStartedActivity();
        shadowOf(crop).receiveResult(chooser, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageView view = crop.findViewById(R.id.activity_crop_image_view);
        Host.await(() -> view.getDrawable() != null);
        return view;
    }

    /** Crops a picked image on the screen the editor has just asked for, and hands the result back. */
    static void cropFor(Activity editor) throws Exception {
        // The request is peeked before follow takes the crop screen, so the crop's result can
        // later be delivered to the editor as the answer to that same intent.
        Intent request = shadowOf(editor).peekNextStartedActivityForResult().intent;
        Activity crop = Host.follow(editor);
        pick(crop);
        tap(crop.findViewById(R.id.activity_crop_done_LL));
        Host.await(crop::isFinishing);
        // Passes the crop's result code and intent back to the editor, as the framework would on
        // return.
        shadowOf(editor).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static Activity crop() throws Exception {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), CropActivity.class));
    }

    @Test
    public void picksTurnsAndSavesAnImage() throws Exception {
        Activity editor = editor();
        tap(editor.findViewById(R.id.activity_edit_add_image_IV));
        Activity crop = Host.follow(editor);
        // Opening the crop screen first starts a chooser for the image source.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(crop).peekNextStartedActivity().getAction());

        ImageView view = pick(crop);
        assertTrue(redAt(shown(view), 60, 40, 0, 0));
        tap(crop.findViewById(R.id.activity_crop_rotate_right_LL));
        // Turning right makes the 60 x 40 image 40 x 60 and moves the mark to the top right at
        // (39, 0); turning left undoes it; the horizontal flip sends the mark to (59, 0), and the
        // vertical flip then to (59, 39).
        assertTrue(redAt(shown(view), 40, 60, 39, 0));
        tap(crop.findViewById(R.id.activity_crop_rotate_left_LL));
        assertTrue(redAt(shown(view), 60, 40, 0, 0));
        tap(crop.findViewById(R.id.activity_crop_flip_horizontal_LL));
        assertTrue(redAt(shown(view), 60, 40, 59, 0));
        tap(crop.findViewById(R.id.activity_crop_flip_vertical_LL));
        assertTrue(redAt(shown(view), 60, 40, 59, 39));

        tap(crop.findViewById(R.id.activity_crop_done_LL));
        Host.await(crop::isFinishing);
        assertEquals(RESULT_OK, shadowOf(crop).getResultCode());
        // The saved image comes back as a content Uri string under the app's provider authority,
        // not as a file path.
        Uri uri = Uri.parse(shadowOf(crop).getResultIntent().getStringExtra("uri"));
        assertEquals("com.codemybrainsout.kafka.provider", uri.getAuthority());
        String[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.backgroundDir).list();
        // The saved name is Bg-, eight digits, an underscore, six digits and .webp, and the Uri's
        // path must end with that file's name.
        assertTrue(files[0].matches("Bg-\\d{8}_\\d{6}\\.webp") && uri.getPath().endsWith(files[0]));
        // Read back through the content resolver, the saved image keeps both flips, with the mark
        // at (59, 39).
        assertTrue(redAt(BitmapFactory.decodeStream(crop.getContentResolver().openInputStream(uri)), 60, 40, 59, 39));
    }

    @Test
    public void aFailedSaveStaysOpenAndSaysSo() throws Exception {
        // Permissions are granted up front, so the screen goes straight to the chooser that pick
        // answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity crop = crop();
        pick(crop);
        // A file where the folder should be: storage that takes no image.
        File blocked = new File(Environment.getExternalStorageDirectory(), AppConstants.backgroundDir);
        blocked.getParentFile().mkdirs();
        // A plain file at the folder's path makes creating the folder fail, so the save has
        // nowhere to write.
        assertTrue(blocked.createNewFile());
        tap(crop.findViewById(R.id.activity_crop_done_LL));
        String failed = crop.getString(R.string.save_failed);
        // The save_failed text must appear somewhere in the window, and the screen must not
        // finish.
        Host.await(() -> Host.texts(crop.getWindow().getDecorView()).contains(failed));
        assertFalse(crop.isFinishing());
    }

    @Test
    public void cancelAndACancelledCaptureCloseTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity crop = crop();
        tap(crop.findViewById(R.id.activity_crop_cancel_LL));
        // Cancel must finish the screen at once with RESULT_CANCELED.
        assertTrue(crop.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(crop).getResultCode());

        crop = crop();
        Intent chooser = shadowOf(crop).getNextStartedActivity();
        // The chooser's first initial intent is the camera intent, and its EXTRA_OUTPUT is the Uri
        // where a photo gets written.
        Intent camera = ((Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera starts its photo there
        try (OutputStream out = crop.getContentResolver().openOutputStream(photo)) {
            // A byte is written so the photo file exists; after the cancelled result the screen
            // must have removed it, so opening it throws FileNotFoundException.
            out.write(1);
        }
        shadowOf(crop).receiveResult(chooser, RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(crop).getResultCode());
        ContentResolver resolver = crop.getContentResolver();
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(photo));
    }

    @Test
    public void asksForPermissionsAndOffersSettingsAfterPermanentDenial() throws Exception {
        Activity crop = crop();
        // On first launch, with nothing granted, the screen must ask for exactly PERMISSIONS in
        // order; granting then leads to the chooser.
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(shadowOf(crop).getLastRequestedPermission().requestedPermissions));
        Host.answer(crop, true);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(crop).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        crop = crop();
        // The first pass denies while the rationale may still be shown, which counts as not
        // permanent and must bring up no dialog; the second pass turns the rationale off, which
        // the screen reads as a permanent denial and answers with a dialog offering settings.
        for (boolean permanent : new boolean[]{false, true}) {
            for (String permission : PERMISSIONS) {
                shadowOf(crop.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !permanent);
            }
            Host.answer(crop, false);
            assertEquals(permanent, ShadowDialog.getLatestDialog() != null);
        }
        // After both denials the screen must not have started the chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(crop).getNextStartedActivity().getAction());
    }

    @Test
    public void addsAnImageStickerThatFocusesMovesAndDeletes() throws Exception {
        Activity editor = editor();
        tap(editor.findViewById(R.id.activity_edit_add_image_IV));
        cropFor(editor);
        ViewGroup frame = editor.findViewById(R.id.activity_edit_sticker_frame);
        ViewPager tabs = editor.findViewById(R.id.activity_edit_options_VP);
        // The test relies on the frame's child order: child 2 is the text and child 3 is the new
        // image sticker.
        View text = frame.getChildAt(2);
        ImageContentView sticker = (ImageContentView) frame.getChildAt(3);
        assertTrue(redAt(sticker.getImageBitmap(), 60, 40, 0, 0));

        touch(text, MotionEvent.ACTION_DOWN, 10, 10);
        // Touching the text sticker switches the options pager to page 1.
        assertEquals(1, tabs.getCurrentItem());
        float x = sticker.getX(), y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 22, 15);
        // Moving from (10, 10) to (22, 15) must shift the sticker by exactly 12 across and 5 down.
        assertEquals(x + 12, sticker.getX(), 0.01);
        assertEquals(y + 5, sticker.getY(), 0.01);
        // Only the sticker touched last shows its control tagged delete; the text's control stays
        // gone.
        assertEquals(View.GONE, text.findViewWithTag("delete").getVisibility());
        View delete = sticker.findViewWithTag("delete");
        assertEquals(View.VISIBLE, delete.getVisibility());

        tap(delete);
        // Tapping delete must detach the sticker from the frame and return the pager to page 0.
        assertNull(sticker.getParent());
        assertEquals(0, tabs.getCurrentItem());
    }
}
