// Stands in for simpledroidcolorpicker's SaturationLinearColorPicker: a bar that sets the
// saturation of the linked ring's colour.
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.util.AttributeSet;

public class SaturationLinearColorPicker extends LinearColorPicker {
    public SaturationLinearColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}
