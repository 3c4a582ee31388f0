package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Draws an optional rectangular border over the image; a width of 0 or less draws nothing.
 */
public class BorderImageView extends AppCompatImageView {

  int borderColor = Color.WHITE;
  int borderWidth = 0;

  public BorderImageView(Context context) {
    super(context);
  }

  public BorderImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Changes the border of the image view. Use a width of 0 to disable it
   *
   * @param color  The color of the border
   * @param width The width of the border in pixels
   */
  public void setBorder(int color, int width) {
    this.borderWidth = width;
    this.borderColor = color;
    requestLayout();
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (borderWidth > 0) {
      Paint p = new Paint();
      p.setColor(borderColor);
      p.setStrokeWidth(borderWidth);
      p.setStyle(Paint.Style.STROKE);
      // The stroke is centred on the rectangle's edge, so insetting by half the width keeps the
      // border inside the view. Width 10 gives an inset of 5.
      canvas.drawRect(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2,
          getHeight() - borderWidth / 2, p);
    }
  }
}
