/*
 * Draws a rounded rectangle with a 10 pixel corner radius: an optional translucent fill, then a 1
 * pixel grey outline on top.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.codemybrainsout.kafka.R;

public class RoundedBorderView extends View {

  private static final String TAG = RoundedBorderView.class.getSimpleName();

  private boolean drawBackground;
  private Context context;

  public RoundedBorderView(Context context) {
    super(context);
    drawBackground = false;
    this.context = context;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The cast means this view must sit in a FrameLayout or carry FrameLayout layout params.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
    Log.v(TAG, "params.leftMargin: " + params.leftMargin);
    RectF rectF = new RectF();
    // Each edge is the view's position in its parent minus its margin, pulled 3 pixels inward;
    // with left 20 and leftMargin 20, rectF.left is 3.
    rectF.left = getLeft() - params.leftMargin + 3;
    rectF.top = getTop() - params.topMargin + 3;
    rectF.right = getRight() - params.rightMargin - 3;
    rectF.bottom = getBottom() - params.bottomMargin - 3;

    Paint background = new Paint();
    background.setColor(ContextCompat.getColor(context, R.color.more_transparent_black));
    background.setStyle(Paint.Style.FILL);

    if (drawBackground) {
      canvas.drawRoundRect(rectF, 10, 10, background);
    }

    Paint paint = new Paint();
    paint.setStrokeWidth(1);
    paint.setColor(ContextCompat.getColor(context, R.color.darkest_grey));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawRoundRect(rectF, 10, 10, paint);
  }

  /**
   * The value is only stored and shows on the next draw, since no redraw is requested here.
   */
  public void setDrawBackground(boolean drawBackground) {
    this.drawBackground = drawBackground;
  }
}
