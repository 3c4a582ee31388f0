/*
 * Connects EditActivity's annotated fields to views in its layout and wires five click handlers.
 * The constructor looks up each required view by id, throwing with the quoted field name if the
 * view is missing or of the wrong type, and stores it on the activity. Each clickable view is also
 * kept here so unbind can detach its listener. unbind runs once: it nulls the activity's fields
 * and the listeners, and a second call throws.
 */
package com.codemybrainsout.kafka.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.codemybrainsout.kafka.view.BorderImageView;
import com.codemybrainsout.kafka.view.NonSwipeableViewPager;
import com.codemybrainsout.kafka.view.StickerFrame;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null afterwards marks the bindings as released.
   */
  private EditActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the activity's own fields are
   * nulled separately.
   */
  private View backgroundView;
  private View backView;
  private View doneView;
  private View addView;
  private View addImageView;

  /**
   * Lookups run in order, and the first missing or mistyped id aborts construction with an
   * exception naming the field and, where one is bound, the method.
   */
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.activityEditTopLL = Utils.findRequiredViewAsType(source, R.id.activity_edit_top_LL, "field 'activityEditTopLL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_background_IV, "field 'activityEditBackgroundIV' and method 'selectBackground'");
    target.activityEditBackgroundIV = Utils.castView(view, R.id.activity_edit_background_IV, "field 'activityEditBackgroundIV'", BorderImageView.class);
    backgroundView = view;
    // The debounced listener drops rapid repeat clicks, so one burst of taps calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A background tap deselects the text sticker and shows the background page.
        target.selectBackground();
      }
    });
    target.activityEditCV = Utils.findRequiredViewAsType(source, R.id.activity_edit_CV, "field 'activityEditCV'", CardView.class);
    target.activityEditOptionsVP = Utils.findRequiredViewAsType(source, R.id.activity_edit_options_VP, "field 'activityEditOptionsVP'", NonSwipeableViewPager.class);
    target.activityEditOptionsLL = Utils.findRequiredViewAsType(source, R.id.activity_edit_options_LL, "field 'activityEditOptionsLL'", LinearLayout.class);
    target.activityEdit = Utils.findRequiredViewAsType(source, R.id.activity_edit, "field 'activityEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_back_IV, "field 'activityEditBackIV' and method 'goBack'");
    target.activityEditBackIV = Utils.castView(view, R.id.activity_edit_back_IV, "field 'activityEditBackIV'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_done_IV, "field 'activityEditDoneIV' and method 'done'");
    target.activityEditDoneIV = Utils.castView(view, R.id.activity_edit_done_IV, "field 'activityEditDoneIV'", ImageView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Hides sticker controls, captures the frame and starts the save-and-share task.
        target.done();
      }
    });
    target.activityEditStickerFrame = Utils.findRequiredViewAsType(source, R.id.activity_edit_sticker_frame, "field 'activityEditStickerFrame'", StickerFrame.class);
    target.activityEditContainerRL = Utils.findRequiredViewAsType(source, R.id.activity_edit_container_RL, "field 'activityEditContainerRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_add_IV, "field 'activityEditAddIV' and method 'addTextView'");
    target.activityEditAddIV = Utils.castView(view, R.id.activity_edit_add_IV, "field 'activityEditAddIV'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_add_image_IV, "field 'activityEditAddImageIV' and method 'addImageView'");
    target.activityEditAddImageIV = Utils.castView(view, R.id.activity_edit_add_image_IV, "field 'activityEditAddImageIV'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageView();
      }
    });
    target.activityEditTintIV = Utils.findRequiredViewAsType(source, R.id.activity_edit_tint_IV, "field 'activityEditTintIV'", ImageView.class);
  }

  /**
   * Clears the fields first, then detaches the listeners. Each listener captures the activity, so
   * detaching them stops the views from holding it.
   */
  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityEditTopLL = null;
    target.activityEditBackgroundIV = null;
    target.activityEditCV = null;
    target.activityEditOptionsVP = null;
    target.activityEditOptionsLL = null;
    target.activityEdit = null;
    target.activityEditBackIV = null;
    target.activityEditDoneIV = null;
    target.activityEditStickerFrame = null;
    target.activityEditContainerRL = null;
    target.activityEditAddIV = null;
    target.activityEditAddImageIV = null;
    target.activityEditTintIV = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    addView.setOnClickListener(null);
    addView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
  }
}
