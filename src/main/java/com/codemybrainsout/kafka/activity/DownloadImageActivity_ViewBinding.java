/*
 * Looks up a DownloadImageActivity's views under a root view, stores them in the activity's
 * fields, and sends taps on the back layout to back() and taps on the unlock card to unlock(). The
 * constructor does every lookup at once, and Utils throws if a required id is missing or has the
 * wrong type. unbind() undoes this a single time: it nulls the six fields and removes the two
 * click listeners. The order must be one constructor call, then at most one unbind().
 */
package com.codemybrainsout.kafka.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;

public class DownloadImageActivity_ViewBinding implements Unbinder {
  private DownloadImageActivity target;

  /**
   * Held only so that unbind() can remove the back listener.
   */
  private View backView;

  private View unlockView;

  public DownloadImageActivity_ViewBinding(final DownloadImageActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.activity_download_background_back_LL, "field 'activityDownloadBackgroundBackLL' and method 'back'");
    target.activityDownloadBackgroundBackLL = Utils.castView(view, R.id.activity_download_background_back_LL, "field 'activityDownloadBackgroundBackLL'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores fast repeat taps, so a burst of clicks runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.activityDownloadBackgroundNavigationRL = Utils.findRequiredViewAsType(source, R.id.activity_download_background_navigation_RL, "field 'activityDownloadBackgroundNavigationRL'", RelativeLayout.class);
    target.activityDownloadBackgroundRV = Utils.findRequiredViewAsType(source, R.id.activity_download_background_RV, "field 'activityDownloadBackgroundRV'", RecyclerView.class);
    target.activityDownloadBackgroundUnlockTV = Utils.findRequiredViewAsType(source, R.id.activity_download_background_unlock_TV, "field 'activityDownloadBackgroundUnlockTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_download_background_unlock_CV, "field 'activityDownloadBackgroundUnlockCV' and method 'unlock'");
    target.activityDownloadBackgroundUnlockCV = Utils.castView(view, R.id.activity_download_background_unlock_CV, "field 'activityDownloadBackgroundUnlockCV'", CardView.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unlock();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadImageActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDownloadBackgroundBackLL = null;
    target.activityDownloadBackgroundNavigationRL = null;
    target.activityDownloadBackgroundRV = null;
    target.activityDownloadBackgroundUnlockTV = null;
    target.activityDownloadBackgroundUnlockCV = null;
    target.parent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
