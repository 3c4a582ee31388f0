/*
 * Connects SettingsActivity's fields to its layout and makes seven text and image views clickable,
 * each forwarding to one handler on the activity. Lookups run in constructor order and throw,
 * naming the field, when an id is missing or the view has the wrong type. The clickable views are
 * kept so unbind can remove their listeners. unbind may be called once; after that target is null
 * and a further call throws.
 */
package com.codemybrainsout.kafka.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null afterwards marks the bindings as released.
   */
  private SettingsActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View facebookView;
  private View twitterView;
  private View shareView;
  private View rateView;
  private View feedbackView;
  private View privacyView;
  private View cancelView;

  /**
   * Binds the views in order, so the first missing id stops construction and no later view is
   * bound.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps: find it, cast it to the field's type, keep
    // it, then attach a debounced listener that calls the method named in the message.
    view = Utils.findRequiredView(source, R.id.activity_settings_facebook_TV, "field 'activitySettingsFacebookTV' and method 'openFacebook'");
    target.activitySettingsFacebookTV = Utils.castView(view, R.id.activity_settings_facebook_TV, "field 'activitySettingsFacebookTV'", TextView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_twitter_TV, "field 'activitySettingsTwitterTV' and method 'openTwitter'");
    target.activitySettingsTwitterTV = Utils.castView(view, R.id.activity_settings_twitter_TV, "field 'activitySettingsTwitterTV'", TextView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_share_TV, "field 'activitySettingsShareTV' and method 'invite'");
    target.activitySettingsShareTV = Utils.castView(view, R.id.activity_settings_share_TV, "field 'activitySettingsShareTV'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_rate_TV, "field 'activitySettingsRateTV' and method 'rate'");
    target.activitySettingsRateTV = Utils.castView(view, R.id.activity_settings_rate_TV, "field 'activitySettingsRateTV'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rate();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_feedback_TV, "field 'activitySettingsFeedbackTV' and method 'feedback'");
    target.activitySettingsFeedbackTV = Utils.castView(view, R.id.activity_settings_feedback_TV, "field 'activitySettingsFeedbackTV'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_settings_privacy_TV, "field 'activitySettingsPrivacyTV' and method 'privacyPolicy'");
    target.activitySettingsPrivacyTV = Utils.castView(view, R.id.activity_settings_privacy_TV, "field 'activitySettingsPrivacyTV'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicy();
      }
    });
    // The root layout is bound without a click handler, so it is not kept for unbind.
    target.activitySettings = Utils.findRequiredViewAsType(source, R.id.activity_settings, "field 'activitySettings'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_settings_cancel_IV, "field 'activitySettingsCancelIV' and method 'closeSettings'");
    target.activitySettingsCancelIV = Utils.castView(view, R.id.activity_settings_cancel_IV, "field 'activitySettingsCancelIV'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The cancel icon forwards to closeSettings.
        target.closeSettings();
      }
    });
  }

  /**
   * Nulls the activity's fields, then detaches and drops each kept view's listener, which releases
   * the listeners' hold on the activity.
   */
  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call would find target null and throw here instead of failing on the already-nulled
    // kept views.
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

    // Each kept view is non-null here, since a constructor that returned set all seven.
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
