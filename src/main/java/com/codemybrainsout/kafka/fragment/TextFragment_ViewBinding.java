/*
 * Binds TextFragment's eight view fields to views found by id in its inflated layout, and clears
 * them again on unbind. The constructor does every lookup, and unbind releases them once and fails
 * if it is called again.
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

public class TextFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value here marks the bindings as already cleared.
   */
  private TextFragment target;

  public TextFragment_ViewBinding(TextFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given view type. The quoted field name goes
    // into the error ButterKnife raises when the lookup fails.
    target.layoutSliderSeekbarSB = Utils.findRequiredViewAsType(source, R.id.layout_slider_seekbar_SB, "field 'layoutSliderSeekbarSB'", BubbleSeekBar.class);
    target.layoutSliderSwitchSeekbarSB = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_seekbar_SB, "field 'layoutSliderSwitchSeekbarSB'", BubbleSeekBar.class);
    target.layoutSliderSwitchColorPickerIV = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_color_picker_IV, "field 'layoutSliderSwitchColorPickerIV'", ImageView.class);
    target.layoutSliderSwitchColorPickerCV = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_color_picker_CV, "field 'layoutSliderSwitchColorPickerCV'", CardView.class);
    target.layoutSliderSwitchRL = Utils.findRequiredViewAsType(source, R.id.layout_slider_switch_RL, "field 'layoutSliderSwitchRL'", RelativeLayout.class);
    target.fragmentTextSecondaryRV = Utils.findRequiredViewAsType(source, R.id.fragment_text_secondary_RV, "field 'fragmentTextSecondaryRV'", RecyclerView.class);
    target.fragmentTextPrimaryRV = Utils.findRequiredViewAsType(source, R.id.fragment_text_primary_RV, "field 'fragmentTextPrimaryRV'", RecyclerView.class);
    target.fragmentText = Utils.findRequiredViewAsType(source, R.id.fragment_text, "field 'fragmentText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TextFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as gone.
    this.target = null;

    target.layoutSliderSeekbarSB = null;
    target.layoutSliderSwitchSeekbarSB = null;
    target.layoutSliderSwitchColorPickerIV = null;
    target.layoutSliderSwitchColorPickerCV = null;
    target.layoutSliderSwitchRL = null;
    target.fragmentTextSecondaryRV = null;
    target.fragmentTextPrimaryRV = null;
    target.fragmentText = null;
  }
}
