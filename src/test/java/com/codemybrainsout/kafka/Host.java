/*
 * Helpers that stand in for the device: find the launcher activity, start activities as
 * Robolectric objects, follow the intents one screen started, advance the main looper, answer
 * permission requests, and read the visible text or pixels of a screen. start() is the single
 * entry point for new screens. Before each one, it resets ButterKnife's static click guard and the
 * FileProvider root cache, so state left by earlier clicks or tests does not carry over. Every
 * wait is measured in main-looper time through idle, except await, which also sleeps in real time
 * so background threads can progress.
 */
package com.codemybrainsout.kafka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Plays the phone's part for the start command and the tests: launches, grants, follows. */
public final class Host {

    private Host() {
    }

    /** Starts the activity that the manifest's launcher filter names. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity matching the launcher filter is taken; if the manifest declares none,
        // get(0) throws.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        // Naming the class explicitly gives the intent the component that start needs to load it.
        return start(main.setClassName(app, name));
    }

    public static Activity start(Intent intent) throws Exception {
        // ButterKnife turns its clicks back on from a posted runnable, which a test that ended
        // right after a click leaves unrun; a phone's next screen would have run it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The guard is a static field, so it is set on the class, which is why the target is null.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        forgetProviderRoots();
        // Throws if the intent has no component, or if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible; idle(0) then runs
        // the tasks that are already due.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The support FileProvider caches the storage folders of the first test that used it. */
    public static void forgetProviderRoots() throws Exception {
        // Clearing the map makes the next URI request rebuild its roots from the current storage
        // folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the app, allows what the splash asks for, and returns the screen that then shows. */
    public static Activity dashboard() throws Exception {
        Activity splash = launch();
        idle(500);
        Activity shown = follow(splash);
        // A null result means the splash started nothing and is waiting on a permission request,
        // so the request is allowed and the splash is followed again. The result can still be
        // null.
        if (shown == null) {
            answer(splash, true);
            shown = follow(splash);
        }
        return shown;
    }

    /** Runs the app, its image loads and background tasks until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each try sleeps 20 ms of real time for background work and then runs 50 ms of looper
        // time. After 500 tries, or about 10 s, it fails with "timed out".
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            idle(50);
        }
    }

    /** Opens the next app screen that the given one started, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next;
        // Started intents with no component, such as choosers and other implicit intents, are
        // skipped because start cannot load them. Every intent read here is consumed.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : start(next);
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due; 0 runs only
     * the tasks due now.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the last permission request as a user tapping Allow (or Deny) on each would. */
    public static void answer(Activity activity, boolean allow) {
        // Requires an earlier permission request on this activity; without one, request is null.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Permissions are granted before the callback, so any permission check inside it
            // already sees them held.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(0);
    }

    /** The texts that a user sees on the screen. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // A hidden view contributes nothing, and neither do its children. Texts come back in
        // depth-first order and empty texts are skipped.
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
