/*
 * Shows a ring color picker linked to saturation and value sliders, seeded with a starting color,
 * and passes the ring's color to a listener when done is tapped. Views are bound in onCreate, so
 * the pickers exist only once the dialog is shown.
 */
package com.codemybrainsout.kafka.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.kafka.R;
import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

public class ColorPickerDialog extends AppCompatDialog {

    private int color;
    private OnColorSelectedListener listener;

    @BindView(R.id.dialog_color_cancel_LL)
    LinearLayout dialogColorCancelLL;

    @BindView(R.id.dialog_color_done_LL)
    LinearLayout dialogColorDoneLL;

    @BindView(R.id.dialog_color_navigation_RL)
    RelativeLayout dialogColorNavigationRL;

    @BindView(R.id.rcp)
    RingColorPicker rcp;

    @BindView(R.id.lcp_sat)
    SaturationLinearColorPicker lcpSat;

    @BindView(R.id.lcp_val)
    ValueLinearColorPicker lcpVal;

    @Override
    @OnClick
    public void cancel(){
        dismiss();
    }

    public ColorPickerDialog(Context context, int color, OnColorSelectedListener listener) {
        super(context);
        // Kept until onCreate, since the ring picker is not bound before then.
        this.color = color;
        this.listener = listener;
    }

    @OnClick
    public void done(){
        if (listener != null) {
            listener.onColorSelected(rcp.getColor());
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        ButterKnife.bind(this);

        rcp.setColor(color);
        // Linking the two sliders to the ring needs the bind call above to have filled these
        // fields.
        rcp.setSaturationLinearColorPicker(lcpSat);
        rcp.setValueLinearColorPicker(lcpVal);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

}
