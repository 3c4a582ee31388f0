// Stands in for simpledroidcolorpicker's RingColorPicker (not served): a hue ring that a touch
// turns, around a disc of the picked colour; linked bars set its saturation and value.
package com.github.mata1.simpledroidcolorpicker.pickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mata1.simpledroidcolorpicker.pickers.linear.LinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

public class RingColorPicker extends View {
    // Hue, saturation and value of the picked colour; the bars write [1] and [2].
    public final float[] hsv = {0, 1, 1};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinearColorPicker saturationBar;
    private LinearColorPicker valueBar;

    public RingColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setSaturationLinearColorPicker(SaturationLinearColorPicker bar) {
        saturationBar = bar;
        bar.ring = this;
        invalidate();
    }

    public void setValueLinearColorPicker(ValueLinearColorPicker bar) {
        valueBar = bar;
        bar.ring = this;
        invalidate();
    }

    // Redraws the linked bars too, as their gradients follow the colour.
    @Override
    public void invalidate() {
        super.invalidate();
        if (saturationBar != null) saturationBar.invalidate();
        if (valueBar != null) valueBar.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = Math.min(cx, cy) / 4;
        float radius = Math.min(cx, cy) - stroke / 2;
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
        paint.setShader(new SweepGradient(cx, cy, hues, null));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getColor());
        canvas.drawCircle(cx, cy, radius - stroke, paint);
        double angle = Math.toRadians(hsv[0]);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), stroke / 3, paint);
    }

    // A touch sets the hue to the angle of the touch around the centre (0 at 3 o'clock, clockwise).
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        hsv[0] = (float) (angle + 360) % 360;
        invalidate();
        return true;
    }
}
