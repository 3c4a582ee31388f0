/*
 * Wires CropActivity's crop screen layout to the activity. The constructor looks up each required
 * view by id under source and stores the typed views in the activity's package-visible fields. It
 * then attaches click listeners that forward to cancel, done, flipHorizontal, flipVertical,
 * rotateLeft and rotateRight. Views that only carry a click are kept in this object's own fields
 * so unbind can detach their listeners later. unbind works once; after it, the activity's view
 * fields are null and no bound click reaches the activity.
 */
package com.codemybrainsout.kafka.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CropActivity target;

    /**
     * Each of these holds a view whose listener this binding set, so unbind can remove it; the
     * last four views are never stored on the activity itself.
     */
    private View cancelView;
    private View doneView;
    private View flipHorizontalView;
    private View flipVerticalView;
    private View rotateLeftView;
    private View rotateRightView;

    public CropActivity_ViewBinding(final CropActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field and method in that error, so a layout without this row fails at bind time rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.activity_crop_cancel_LL, "field 'layoutCropCancelLL' and method 'cancel'");
        target.layoutCropCancelLL = Utils.castView(view, R.id.activity_crop_cancel_LL, "field 'layoutCropCancelLL'", LinearLayout.class);
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a fast double tap calls cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_crop_done_LL, "field 'layoutCropDoneLL' and method 'done'");
        target.layoutCropDoneLL = Utils.castView(view, R.id.activity_crop_done_LL, "field 'layoutCropDoneLL'", LinearLayout.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.done();
            }
        });
        // These views are only read by the activity, so they are looked up and cast in one step
        // and get no listener.
        target.layoutCropNavigationRL = Utils.findRequiredViewAsType(source, R.id.activity_crop_navigation_RL, "field 'layoutCropNavigationRL'", RelativeLayout.class);
        target.activityCropContainerRL = Utils.findRequiredViewAsType(source, R.id.activity_crop_container_RL, "field 'activityCropContainerRL'", RelativeLayout.class);
        target.activityCropNavigationBottomLL = Utils.findRequiredViewAsType(source, R.id.activity_crop_navigation_bottom_LL, "field 'activityCropNavigationBottomLL'", LinearLayout.class);
        target.activityCropImageView = Utils.findRequiredViewAsType(source, R.id.activity_crop_image_view, "field 'activityCropImageView'", CropImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_crop_flip_horizontal_LL, "method 'flipHorizontal'");
        flipHorizontalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.flipHorizontal();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_crop_flip_vertical_LL, "method 'flipVertical'");
        flipVerticalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.flipVertical();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_crop_rotate_left_LL, "method 'rotateLeft'");
        rotateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.rotateLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_crop_rotate_right_LL, "method 'rotateRight'");
        rotateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.rotateRight();
            }
        });
    }

    @Override
    public void unbind() {
        CropActivity target = this.target;
        // Checking target first makes a second unbind throw instead of touching views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCropCancelLL = null;
        target.layoutCropDoneLL = null;
        target.layoutCropNavigationRL = null;
        target.activityCropContainerRL = null;
        target.activityCropNavigationBottomLL = null;
        target.activityCropImageView = null;
        target.parent = null;

        // Removing each listener drops the listener's captured reference to the activity, so the
        // detached views cannot call into a destroyed activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        flipHorizontalView.setOnClickListener(null);
        flipHorizontalView = null;
        flipVerticalView.setOnClickListener(null);
        flipVerticalView = null;
        rotateLeftView.setOnClickListener(null);
        rotateLeftView = null;
        rotateRightView.setOnClickListener(null);
        rotateRightView = null;
    }
}
