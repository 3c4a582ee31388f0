package com.codemybrainsout.kafka.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.codemybrainsout.kafka.R;

/**
 * Binds SettingsActivity's fields and click handlers. Each clickable view is stored so unbinding
 * can remove its listener.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View facebookView;
  private View twitterView;
  private View shareView;
  private View rateView;
  private View feedbackView;
  private View privacyView;
  private View cancelView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = b_2.a(source, R.id.activity_settings_facebook_TV, "field 'activitySettingsFacebookTV' and method 'openFacebook'");
    target.activitySettingsFacebookTV = b_2.b(view, R.id.activity_settings_facebook_TV, "field 'activitySettingsFacebookTV'", TextView.class);
    facebookView = view;
    // The listener captures target, so the activity stays reachable until unbinding clears it. A
    // tap calls openFacebook.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.openFacebook();
      }
    });
    view = b_2.a(source, R.id.activity_settings_twitter_TV, "field 'activitySettingsTwitterTV' and method 'openTwitter'");
    target.activitySettingsTwitterTV = b_2.b(view, R.id.activity_settings_twitter_TV, "field 'activitySettingsTwitterTV'", TextView.class);
    twitterView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.openTwitter();
      }
    });
    view = b_2.a(source, R.id.activity_settings_share_TV, "field 'activitySettingsShareTV' and method 'invite'");
    target.activitySettingsShareTV = b_2.b(view, R.id.activity_settings_share_TV, "field 'activitySettingsShareTV'", TextView.class);
    shareView = view;
    // The share row calls invite.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.invite();
      }
    });
    view = b_2.a(source, R.id.activity_settings_rate_TV, "field 'activitySettingsRateTV' and method 'rate'");
    target.activitySettingsRateTV = b_2.b(view, R.id.activity_settings_rate_TV, "field 'activitySettingsRateTV'", TextView.class);
    rateView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.rate();
      }
    });
    view = b_2.a(source, R.id.activity_settings_feedback_TV, "field 'activitySettingsFeedbackTV' and method 'feedback'");
    target.activitySettingsFeedbackTV = b_2.b(view, R.id.activity_settings_feedback_TV, "field 'activitySettingsFeedbackTV'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.feedback();
      }
    });
    view = b_2.a(source, R.id.activity_settings_privacy_TV, "field 'activitySettingsPrivacyTV' and method 'privacyPolicy'");
    target.activitySettingsPrivacyTV = b_2.b(view, R.id.activity_settings_privacy_TV, "field 'activitySettingsPrivacyTV'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.privacyPolicy();
      }
    });
    // The root layout is bound as a field only and has no click handler.
    target.activitySettings = b_2.a(source, R.id.activity_settings, "field 'activitySettings'", FrameLayout.class);
    view = b_2.a(source, R.id.activity_settings_cancel_IV, "field 'activitySettingsCancelIV' and method 'closeSettings'");
    target.activitySettingsCancelIV = b_2.b(view, R.id.activity_settings_cancel_IV, "field 'activitySettingsCancelIV'", ImageView.class);
    cancelView = view;
    // A tap on the cancel icon calls closeSettings.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.closeSettings();
      }
    });
  }

  @Override
  public void a() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySettingsFacebookTV = null;
    target.activitySettingsTwitterTV = null;
    target.activitySettingsShareTV = null;
    target.activitySettingsRateTV = null;
    target.activitySettingsFeedbackTV = null;
    target.activitySettingsPrivacyTV = null;
    target.activitySettings = null;
    target.activitySettingsCancelIV = null;

    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
