/*
 * Opens settings from a freshly launched dashboard, taps each row in turn and checks the intent
 * each one starts, then checks that cancel finishes the screen. The share and feedback rows wrap
 * their intents in a chooser, so those checks read the real intent from EXTRA_INTENT. Each tap
 * consumes the intent it started, so the rows can be checked in any order.
 */
package com.codemybrainsout.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.codemybrainsout.kafka.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachRowStartsItsIntentAndCancelCloses() throws Exception {
        Activity dashboard = DashboardTest.open();
        dashboard.findViewById(R.id.activity_dashboard_settings_IV).performClick();
        // The settings screen is started after a delay, so it is only followed after half a second
        // of looper time.
        Host.idle(500);
        Activity settings = Host.follow(dashboard);
        assertTrue(settings instanceof SettingsActivity);

        assertEquals("https://www.facebook.com/", tap(settings, R.id.activity_settings_facebook_TV).getDataString());
        assertEquals("https://twitter.com/", tap(settings, R.id.activity_settings_twitter_TV).getDataString());
        Intent invite = tap(settings, R.id.activity_settings_share_TV).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        // Only the end of the share text is checked: it must carry this app's package id.
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.codemybrainsout.kafka"));
        assertEquals("market://details?id=com.codemybrainsout.kafka",
                tap(settings, R.id.activity_settings_rate_TV).getDataString());
        Intent mail = tap(settings, R.id.activity_settings_feedback_TV).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("https://www.example.com/kafka/privacy",
                tap(settings, R.id.activity_settings_privacy_TV).getDataString());

        settings.findViewById(R.id.activity_settings_cancel_IV).performClick();
        Host.idle(0);
        assertTrue(settings.isFinishing());
    }

    /**
     * Clicks the view and idles so posted work and ButterKnife's click re-enable run, then returns
     * and consumes the next started intent. It returns null if the tap started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }
}
