/*
 * setStroke stores a width and colour and asks for a redraw. onDraw then renders the text twice:
 * first as a stroked outline in the stroke colour, then normally on top, so the outline shows only
 * around the glyphs. A width of 0 or less skips the first pass. setShadow only forwards to the
 * shadow layer of TextView.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * A TextView that draws an outline of the set width and colour under its text.
 */
public class StrokeTextView extends TextView {

    private float strokeWidth;
    private int strokeColor;
    // set while onDraw swaps the text colour, so the swap does not schedule another draw
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        super(context);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The colour list is saved before the swap, so the normal pass gets back the full
            // list, state colours included, and not just one colour.
            ColorStateList textColors = getTextColors();
            TextPaint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // The style returns to FILL before the normal pass; otherwise the text on top would
            // also be drawn as an outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // Suppressed only during the colour swap in onDraw; every other call goes through.
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
