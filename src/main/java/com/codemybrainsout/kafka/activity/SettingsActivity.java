/*
 * Each row's click handler builds a fresh intent and passes it to startActivity. The four rows
 * that only view a Uri share openLink: the two social links, the privacy page and the store page
 * used by rate. Invite and feedback go through a system chooser instead. The views are bound once
 * in onCreate, and nothing is kept between taps.
 */
package com.codemybrainsout.kafka.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;

/**
 * Settings screen: social links, invite, rate, feedback and privacy rows, each starting its intent,
 * and a cancel icon that closes the screen.
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.activity_settings_facebook_TV)
    TextView activitySettingsFacebookTV;
    @BindView(R.id.activity_settings_twitter_TV)
    TextView activitySettingsTwitterTV;
    @BindView(R.id.activity_settings_share_TV)
    TextView activitySettingsShareTV;
    @BindView(R.id.activity_settings_rate_TV)
    TextView activitySettingsRateTV;
    @BindView(R.id.activity_settings_feedback_TV)
    TextView activitySettingsFeedbackTV;
    @BindView(R.id.activity_settings_privacy_TV)
    TextView activitySettingsPrivacyTV;
    @BindView(R.id.activity_settings)
    FrameLayout activitySettings;
    @BindView(R.id.activity_settings_cancel_IV)
    ImageView activitySettingsCancelIV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come after setContentView because it finds the annotated ids in the
        // inflated layout; until then every bound field is null.
        ButterKnife.bind(this);
    }

    /**
     * The string only needs to be something Uri.parse accepts; ACTION_VIEW leaves it to whichever
     * installed app claims that Uri's scheme.
     */
    private void openLink(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @OnClick
    public void openFacebook() {
        openLink(getString(R.string.facebook_link));
    }

    @OnClick
    public void openTwitter() {
        openLink(getString(R.string.twitter_link));
    }

    @OnClick
    public void invite() {
        // The share text is the invite string, a space, then the store page of the running
        // package, so the link follows whatever package name the app is installed under.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Invite via"));
    }

    @OnClick
    public void rate() {
        // The market scheme is handled by a store app, and getPackageName makes it open this app's
        // own page.
        openLink("market://details?id=" + getPackageName());
    }

    @OnClick
    public void feedback() {
        // ACTION_SENDTO with a mailto Uri narrows the chooser to mail apps; only the subject is
        // filled in and the body stays empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Kafka Feedback");
        startActivity(Intent.createChooser(intent, "Send e-mail via"));
    }

    @OnClick
    public void privacyPolicy() {
        openLink(getString(R.string.privacy_link));
    }

    @OnClick
    public void closeSettings() {
        finish();
    }
}
