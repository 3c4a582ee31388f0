/*
 * Binds ShareActivity's views and clicks for ButterKnife. The constructor finds each required view
 * in the source hierarchy, stores it in the activity's fields, and attaches click listeners that
 * call back, share and save. It keeps the clicked views so unbind can detach their listeners.
 * unbind clears all of them, after which the binding cannot be used again.
 */
package com.codemybrainsout.kafka.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.moreapps.MoreAppsView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View backView;

  private View shareView;

  private View saveView;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // message string names the field it was for.
    target.activityShareIV = Utils.findRequiredViewAsType(source, R.id.activity_share_IV, "field 'activityShareIV'", ImageView.class);
    target.activityShareMoreAppsView = Utils.findRequiredViewAsType(source, R.id.activity_share_more_apps_view, "field 'activityShareMoreAppsView'", MoreAppsView.class);
    target.actvityShareAppRV = Utils.findRequiredViewAsType(source, R.id.actvity_share_app_RV, "field 'actvityShareAppRV'", RecyclerView.class);
    target.activityShare = Utils.findRequiredViewAsType(source, R.id.activity_share, "field 'activityShare'", RelativeLayout.class);
    target.activityShareMoreLL = Utils.findRequiredViewAsType(source, R.id.activity_share_more_LL, "field 'activityShareMoreLL'", LinearLayout.class);
    // These three views aren't fields on the activity; they exist here only to carry a click
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_share_back_LL, "method 'back'");
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap doesn't start
    // two tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_share_LL, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_save_TV, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method clear this.target before nulling the
    // activity's fields.
    ShareActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityShareIV = null;
    target.activityShareMoreAppsView = null;
    target.actvityShareAppRV = null;
    target.activityShare = null;
    target.activityShareMoreLL = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
