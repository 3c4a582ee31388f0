/*
 * Binds StoreActivity's views and its back click for ButterKnife. The back container is looked up
 * once and used both as a field and as the click target. The other three views are plain required
 * lookups. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.codemybrainsout.kafka.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.view.CircleIndicatorView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View backView;

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    // A single lookup covers both the field and the click handler, so the error message names
    // both.
    View view =
        Utils.findRequiredView(source, R.id.activity_store_back_LL, "field 'activityStoreBackLL' and method 'back'");
    // castView checks that the view already found is a LinearLayout, and throws with the field
    // name if it isn't.
    target.activityStoreBackLL = Utils.castView(view, R.id.activity_store_back_LL, "field 'activityStoreBackLL'", LinearLayout.class);
    backView = view;
    // Debouncing suppresses rapid repeated taps, so one burst of taps calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.activityStoreNavigationRL = Utils.findRequiredViewAsType(source, R.id.activity_store_navigation_RL, "field 'activityStoreNavigationRL'", RelativeLayout.class);
    target.activityStoreVP = Utils.findRequiredViewAsType(source, R.id.activity_store_VP, "field 'activityStoreVP'", ViewPager.class);
    target.circleIndicatorView = Utils.findRequiredViewAsType(source, R.id.circle_indicator_view, "field 'circleIndicatorView'", CircleIndicatorView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // Clearing this.target first makes any later unbind throw, which marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStoreBackLL = null;
    target.activityStoreNavigationRL = null;
    target.activityStoreVP = null;
    target.circleIndicatorView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
