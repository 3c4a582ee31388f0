// Stands in for simpledroidcolorpicker's linear pickers: a bar whose touch sets one component
// (1 saturation, 2 value) of the linked ring's colour, drawn as a gradient over that component.
package com.github.mata1.simpledroidcolorpicker.pickers.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;

public abstract class LinearColorPicker extends View {
    // Set by the ring when it links this bar.
    public RingColorPicker ring;
    private final int component;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    LinearColorPicker(Context context, AttributeSet attrs, int component) {
        super(context, attrs);
        this.component = component;
    }

    private int colorAt(float level) {
        float[] hsv = ring.hsv.clone();
        hsv[component] = level;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ring == null) return;
        int w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, colorAt(0), colorAt(1), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        float x = ring.hsv[component] * w;
        canvas.drawRect(x - 3, 0, x + 3, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ring.hsv[component] = Math.min(Math.max(event.getX() / getWidth(), 0), 1);
        ring.invalidate();
        return true;
    }
}
