/*
 * Each lookup carries a description naming the field and method it serves, so a source view
 * lacking one of the six ids fails construction with that text. The constructor fills the dialog's
 * view fields and attaches its two click handlers. unbind reverses both, so the dialog's click
 * methods run only between those two calls.
 */
package com.codemybrainsout.kafka.colorpicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codemybrainsout.kafka.R;
import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

/**
 * Binds the dialog's views and click handlers, and unbind() undoes it. Because target is nulled
 * on the first unbind(), a second unbind() throws.
 */
public class ColorPickerDialog_ViewBinding implements Unbinder {
    private ColorPickerDialog target;

    private View cancelView;

    /**
     * Kept, like cancelView, so unbind() can clear the done button's listener.
     */
    private View doneView;

    public ColorPickerDialog_ViewBinding(ColorPickerDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_color_cancel_LL, "field 'dialogColorCancelLL' and method 'cancel'");
        target.dialogColorCancelLL = Utils.castView(view, R.id.dialog_color_cancel_LL, "field 'dialogColorCancelLL'", LinearLayout.class);
        // Kept so unbind() can detach this click listener, which holds the dialog.
        cancelView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
        // frame has passed, so a fast double tap calls cancel() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This reads the constructor parameter, not the field, so nulling the field in
                // unbind() leaves it unchanged; removing the listener is what stops the call.
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_color_done_LL, "field 'dialogColorDoneLL' and method 'done'");
        target.dialogColorDoneLL = Utils.castView(view, R.id.dialog_color_done_LL, "field 'dialogColorDoneLL'", LinearLayout.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.done();
            }
        });
        // Views without click handlers are found and cast in one step.
        target.dialogColorNavigationRL = Utils.findRequiredViewAsType(source, R.id.dialog_color_navigation_RL, "field 'dialogColorNavigationRL'", RelativeLayout.class);
        target.rcp = Utils.findRequiredViewAsType(source, R.id.rcp, "field 'rcp'", RingColorPicker.class);
        target.lcpSat = Utils.findRequiredViewAsType(source, R.id.lcp_sat, "field 'lcpSat'", SaturationLinearColorPicker.class);
        target.lcpVal = Utils.findRequiredViewAsType(source, R.id.lcp_val, "field 'lcpVal'", ValueLinearColorPicker.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the dialog's fields are still
        // cleared through it.
        ColorPickerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogColorCancelLL = null;
        target.dialogColorDoneLL = null;
        target.dialogColorNavigationRL = null;
        target.rcp = null;
        target.lcpSat = null;
        target.lcpVal = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
