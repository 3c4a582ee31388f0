/*
 * Connects a BackgroundFragment to the views of an inflated layout. The constructor looks up eight
 * views in the source view by id and stores each one, cast to its type, in a field of the
 * fragment. unbind() later sets the same eight fields to null. The binding holds the fragment
 * until unbind(), which may run only once per binding.
 */
package com.codemybrainsout.kafka.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.xw.repo.BubbleSeekBar;

public class BackgroundFragment_ViewBinding implements Unbinder {
  private BackgroundFragment target;

  /**
   * Each lookup fails with an exception that names the field if the id is absent from source or
   * the view found there has another type, so the layout must contain every one of these ids.
   */
  public BackgroundFragment_ViewBinding(BackgroundFragment target, View source) {
    this.target = target;

    target.fragmentBackgroundSecondaryRV = Utils.findRequiredViewAsType(source, R.id.fragment_background_secondary_RV, "field 'fragmentBackgroundSecondaryRV'", RecyclerView.class);
    target.fragmentBackgroundPrimaryRV = Utils.findRequiredViewAsType(source, R.id.fragment_background_primary_RV, "field 'fragmentBackgroundPrimaryRV'", RecyclerView.class);
    target.fragmentBackground = Utils.findRequiredViewAsType(source, R.id.fragment_background, "field 'fragmentBackground'", LinearLayout.class);
    target.layoutSliderSeekbarSB = Utils.findRequiredViewAsType(source, R.id.layout_slider_seekbar_SB, "field 'layoutSliderSeekbarSB'", BubbleSeekBar.class);
    target.layoutSliderSwitchSeekbarSB = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_seekbar_SB, "field 'layoutSliderSwitchSeekbarSB'", BubbleSeekBar.class);
    target.layoutSliderSwitchColorPickerIV = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_color_picker_IV, "field 'layoutSliderSwitchColorPickerIV'", ImageView.class);
    target.layoutSliderSwitchColorPickerCV = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_color_picker_CV, "field 'layoutSliderSwitchColorPickerCV'", CardView.class);
    target.layoutSliderSwitchRL = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_RL, "field 'layoutSliderSwitchRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BackgroundFragment target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first releases the fragment and makes any later unbind() hit the
    // check above.
    this.target = null;

    target.fragmentBackgroundSecondaryRV = null;
    target.fragmentBackgroundPrimaryRV = null;
    target.fragmentBackground = null;
    target.layoutSliderSeekbarSB = null;
    target.layoutSliderSwitchSeekbarSB = null;
    target.layoutSliderSwitchColorPickerIV = null;
    target.layoutSliderSwitchColorPickerCV = null;
    target.layoutSliderSwitchRL = null;
  }
}
