/*
 * Checks the splash screen's permission flow. With camera and both storage permissions held, it
 * opens Dashboard once its delay passes. Otherwise it requests all three, shows a rationale dialog
 * when Android says to, and sends the user to the app's settings only after a permanent denial.
 * Each test launches through Host and idles past the delay. It then plays Android's part by
 * setting rationale flags on the shadow package manager and answering the last permission request,
 * through Host.answer or through grant here.
 */
package com.codemybrainsout.kafka;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.codemybrainsout.kafka.activity.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The order the splash must request them in; assertArrayEquals fails on any other order.
     */
    private static final String[] ALL = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    @Test
    public void heldPermissionsOpenDashboardAfterTheDelay() throws Exception {
        // Granted before launch, so the splash has nothing to ask and only waits out its delay.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        Activity splash = Host.launch();
        // Idling 450 and then 50 brackets the delay: nothing may have started at 450, and
        // Dashboard must have started by 500.
        Host.idle(450);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.idle(50);
        assertTrue(Host.follow(splash) instanceof Dashboard);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksUntilAllThreeAreGrantedShowingTheRationaleWhenAndroidSaysTo() throws Exception {
        Activity splash = Host.launch();
        Host.idle(500);
        // After the delay, one request holds all three permissions.
        PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(ALL, first.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Only the camera is allowed; Android now says to explain the storage permissions.
        rationale(splash, true, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // grant also marks CAMERA as held in the shadow application, so later checks see camera
        // allowed and storage still missing; the splash must then stay put and show the rationale.
        grant(splash, CAMERA);
        assertNull(Host.follow(splash));
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.permission_rationale), shadowOf(rationale).getMessage());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // A new request object shows that the rationale's positive button asked again rather than
        // giving up.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());

        Host.answer(splash, true);
        assertTrue(Host.follow(splash) instanceof Dashboard);
    }

    @Test
    public void onlyAPermanentDenialOpensTheSettingsDialog() throws Exception {
        Activity splash = Host.launch();
        Host.idle(500);
        // With every rationale flag true, Android would still ask, so this denial is not permanent
        // and no settings dialog may follow.
        rationale(splash, true, ALL);
        Host.answer(splash, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The same denial with "don't ask again" ticked for the camera.
        rationale(splash, false, CAMERA);
        // CAMERA is still denied but its rationale flag is now false, which reads as a permanent
        // denial and brings up the settings dialog.
        Host.answer(splash, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // The dialog's positive button opens the app-details screen in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(splash).peekNextStartedActivity().getAction());
    }

    /**
     * Sets what shouldShowRequestPermissionRationale answers for each permission; the splash uses
     * this to tell a first denial from a permanent one.
     */
    private static void rationale(Activity activity, boolean show, String... perms) {
        for (String perm : perms) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(perm, show);
        }
    }

    /** Answers the last request allowing only the given permissions. */
    private static void grant(Activity activity, String... allowed) {
        // Results follow the requested order, not the allowed one: request {CAMERA, READ, WRITE}
        // with allowed {CAMERA} gives {GRANTED, DENIED, DENIED}.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Arrays.asList(allowed).contains(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Keeps the shadow's held permissions in step with the results, so permission checks after
        // the callback agree with the answer.
        shadowOf(activity.getApplication()).grantPermissions(allowed);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs any work the callback posted before the caller asserts.
        Host.idle(0);
    }
}
