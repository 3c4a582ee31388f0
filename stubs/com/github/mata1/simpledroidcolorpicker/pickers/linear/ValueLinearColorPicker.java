// Stands in for simpledroidcolorpicker's ValueLinearColorPicker: a bar that sets the value
// (brightness) of the linked ring's colour.
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.util.AttributeSet;

public class ValueLinearColorPicker extends LinearColorPicker {
    public ValueLinearColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 2);
    }
}
