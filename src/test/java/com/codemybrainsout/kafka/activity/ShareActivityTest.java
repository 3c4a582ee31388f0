/*
 * Checks the path from the editor's done button to the share screen, and everything that screen
 * does with the image. That covers sending to an installed app or reporting a missing one, saving
 * a JPEG into external storage and the media store with a notification, sharing through a chooser,
 * the more-apps list, back, and an intent with no image. Most tests open the screen with
 * openShare, which writes a 40x30 image where done leaves its output and passes its provider URI.
 * next collects started intents, waiting for background work instead of idling a fixed time.
 */
package com.codemybrainsout.kafka.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.codemybrainsout.kafka.CropTest;
import com.codemybrainsout.kafka.Host;
import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.utility.AppConstants;
import com.codemybrainsout.kafka.utility.GenericFileProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Done in the editor, then the share screen: send to an app, save, share, more apps, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric's application, used as the context for the package manager, the provider,
     * notifications and connectivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetProviderRoots() throws Exception {
        // Runs before each test, ahead of any provider URI being built.
        Host.forgetProviderRoots();
    }

    @Test
    public void doneRendersTheFrameAndTheShareScreenShowsIt() throws Exception {
        Activity edit = CropTest.editor();
        ViewGroup frame = edit.findViewById(R.id.activity_edit_sticker_frame);
        // The frame's last child is taken as the sticker.
        ViewGroup sticker = (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
        // Before done, five of the sticker's children show, its controls included.
        assertEquals(5, visibleChildren(sticker));

        edit.findViewById(R.id.activity_edit_done_IV).performClick();
        Intent next;
        // Done may start intents with no component first; only the first one with a component, the
        // share screen, is kept.
        do next = next(edit); while (next.getComponent() == null);
        // After rendering only one child of the sticker is still showing.
        assertEquals(1, visibleChildren(sticker));
        File temp = new File(Environment.getExternalStorageDirectory() + AppConstants.tempDir, "tempImage.webp");
        // The written image is as wide as the frame, so the frame was drawn at its own size.
        assertEquals(frame.getWidth(), BitmapFactory.decodeFile(temp.getPath()).getWidth());
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // The image is handed over as a content URI under the app's provider authority, not as a
        // file path.
        assertEquals(GenericFileProvider.getUriForFile(app, "com.codemybrainsout.kafka.provider", temp), next.getData());

        ImageView shown = Host.start(next).findViewById(R.id.activity_share_IV);
        // The share screen loads the image asynchronously, hence the wait.
        Host.await(() -> shown.getDrawable() != null);
        assertEquals(frame.getWidth(), shown.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shareRowSendsToAnInstalledAppAndTellsOfAMissingOne() throws Exception {
        // A launchable activity in the package that the row's first entry sends to.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(facebook);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(facebook, launcher);
        Activity share = openShare();
        RecyclerView row = share.findViewById(R.id.actvity_share_app_RV);
        // The row offers eight apps whether or not they are installed.
        assertEquals(8, row.getAdapter().getItemCount());

        row.getChildAt(0).performClick();
        Intent sent = next(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        // The image goes out as the same content URI the screen was started with.
        assertEquals(share.getIntent().getData(), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The second entry's package has no activity, so after some idling a message shows and
        // nothing starts.
        row.getChildAt(1).performClick();
        Host.idle(500);
        assertTrue(Host.texts(share.getWindow().getDecorView()).contains("App not installed."));
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheJpegIntoTheMediaStoreAndPostsTheNotification() throws Exception {
        Activity share = openShare();
        share.findViewById(R.id.activity_share_save_TV).performClick();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Saving runs in the background; the wait ends once notification 0 is posted.
        Host.await(() -> shadowOf(manager).getNotification(0) != null);

        File[] saved = new File(Environment.getExternalStorageDirectory() + AppConstants.rootDir)
                .listFiles((dir, name) -> name.matches("Image-\\d{8}_\\d{6}\\.jpg"));
        assertEquals(1, saved.length);
        assertSavedAsShown(saved[0], share);
        // The request is what counts: SDK 35's fake media store refuses the _data column that
        // the media store of the app's target (28) took.
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved[0].getPath(), insert.getContentValues().getAsString(MediaStore.Images.Media.DATA));

        Notification notification = shadowOf(manager).getNotification(0);
        // Both the collapsed and the expanded layout must show the image and share it.
        for (RemoteViews views : new RemoteViews[]{notification.contentView,
                notification.bigContentView}) {
            // Inflates the remote layout into real views so that its image and button can be
            // checked.
            View shown = views.apply(app, new FrameLayout(app));
            assertNotNull(((ImageView) shown.findViewById(R.id.notification_image)).getDrawable());
            shown.findViewById(R.id.notification_share).performClick();
            // Each share click starts a chooser that wraps an ACTION_SEND of the image.
            Intent chooser = next(share);
            assertEquals("Share Image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void shareWritesTheJpegAndOpensTheChooser() throws Exception {
        Activity share = openShare();
        share.findViewById(R.id.activity_share_share_LL).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The path is the provider's external_files root followed by the file's path under
        // external storage.
        assertTrue(stream.getPath().matches("/external_files/Kafka/Image-\\d{8}_\\d{6}\\.jpg"));
        // Dropping the 16-character "/external_files/" prefix leaves the path relative to external
        // storage, such as Kafka/Image-….jpg.
        File saved = new File(Environment.getExternalStorageDirectory(), stream.getPath().substring(16));
        assertSavedAsShown(saved, share);
    }

    @Test
    public void moreAppsShowEachEntryOnlyWithANetworkAndEntries() throws Exception {
        File db = folder.newFile("db.json");
        // Points the kafka.database property at the test's own JSON file, so the more-apps entries
        // are under the test's control.
        System.setProperty("kafka.database", db.getPath());
        // Two entries, each with a name and a link; both names must show, one row per entry.
        String entries = "{\"more_apps\":{\"a\":{\"name\":\"Quotes\",\"link\":\"http://q\"},"
                + "\"b\":{\"name\":\"Notes\",\"link\":\"http://n\"}}}";
        Files.write(db.toPath(), entries.getBytes());
        Activity share = openShare();
        ViewGroup more = share.findViewById(R.id.activity_share_more_apps_view);
        assertEquals(View.VISIBLE, share.findViewById(R.id.activity_share_more_LL).getVisibility());
        assertTrue(Host.texts(more).containsAll(java.util.Arrays.asList("Quotes", "Notes")));
        assertEquals(2, more.getChildCount());

        // An empty more_apps object hides the whole section.
        Files.write(db.toPath(), "{\"more_apps\":{}}".getBytes());
        share = openShare();
        assertEquals(View.GONE, share.findViewById(R.id.activity_share_more_LL).getVisibility());

        Files.write(db.toPath(), entries.getBytes());
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the section hides and gets no rows, even though entries exist.
        shadowOf(network).setActiveNetworkInfo(null);
        share = openShare();
        assertEquals(View.GONE, share.findViewById(R.id.activity_share_more_LL).getVisibility());
        assertEquals(0, ((ViewGroup) share.findViewById(R.id.activity_share_more_apps_view)).getChildCount());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Activity share = openShare();
        share.findViewById(R.id.activity_share_back_LL).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutAnImageTheScreenLoadsNothing() throws Exception {
        // Started with no data URI.
        Activity share = Host.start(new Intent(app, ShareActivity.class));
        assertNull(((ImageView) share.findViewById(R.id.activity_share_IV)).getDrawable());
        assertNull(((RecyclerView) share.findViewById(R.id.actvity_share_app_RV)).getAdapter());
    }

    /** Opens the share screen on a 40x30 blue and red image in the temp folder, as done hands it over. */
    private Activity openShare() throws Exception {
        // The folder and name that done writes to, so the screen sees what it would see after a
        // real done.
        File dir = new File(Environment.getExternalStorageDirectory() + AppConstants.tempDir);
        dir.mkdirs();
        File image = new File(dir, "tempImage.webp");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            // Left half blue, right half red, so a saved copy that is shifted or flipped fails the
            // colour checks.
            new Canvas(bitmap).drawRect(20, 0, 40, 30, redPaint());
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
        }
        Uri uri = GenericFileProvider.getUriForFile(app, "com.codemybrainsout.kafka.provider", image);
        Activity share = Host.start(new Intent(app, ShareActivity.class).setData(uri));
        // Lets the screen's posted work run before the test looks at it.
        Host.idle(100);
        return share;
    }

    private static Paint redPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        return paint;
    }

    /** The saved file is a JPEG of the shown image's size and, within JPEG's loss, its colours. */
    private static void assertSavedAsShown(File file, Activity share) throws Exception {
        ImageView shownView = share.findViewById(R.id.activity_share_IV);
        Host.await(() -> shownView.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) shownView.getDrawable()).getBitmap();
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(shown.getWidth(), saved.getWidth());
        assertEquals(shown.getHeight(), saved.getHeight());
        // Two points in each half: (5, 5) and (10, 25) in the blue one, (34, 24) and (30, 4) in
        // the red one.
        for (int[] at : new int[][]{{5, 5}, {34, 24}, {10, 25}, {30, 4}}) {
            int want = shown.getPixel(at[0], at[1]);
            int got = saved.getPixel(at[0], at[1]);
            // Compares the blue, green and red bytes (shifts 0, 8 and 16), each within 24 to allow
            // for JPEG's loss; alpha is not compared.
            for (int shift = 0; shift <= 16; shift += 8) {
                assertEquals((want >> shift) & 0xff, (got >> shift) & 0xff, 24);
            }
        }
    }

    private static int visibleChildren(ViewGroup group) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only VISIBLE counts; INVISIBLE and GONE both count as hidden.
            count += group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    private static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        // getNextStartedActivity removes it from the queue, so each call returns a later intent.
        Host.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

}
