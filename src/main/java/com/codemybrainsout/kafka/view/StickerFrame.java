/*
 * A FrameLayout that measures itself to a set aspect ratio. setDimensions parses a ratio such as
 * "4:5" into ratioWidth and ratioHeight and requests layout, and onMeasure fits that ratio into
 * the space offered. Both terms are scaled by the container width, which cancels out in their
 * quotient.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerFrame extends FrameLayout {

  private String tag;
  private float ratioWidth;
  private float ratioHeight;
  private float containerWidth;
  private float containerHeight;
  private boolean fitWidth;

  public StickerFrame(Context context) {
    super(context);
    tag = StickerFrame.class.getSimpleName();
    fitWidth = false;
  }

  public StickerFrame(Context context, AttributeSet attrs) {
    super(context, attrs);
    tag = StickerFrame.class.getSimpleName();
    fitWidth = false;
  }

  public StickerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    tag = StickerFrame.class.getSimpleName();
    fitWidth = false;
  }

  public void setContainerSize(int width, int height) {
    this.containerWidth = width;
    this.containerHeight = height;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      float ratio = ratioWidth / ratioHeight;

      // Fit the frame into the available space while keeping the aspect ratio
      float containerRatio = (float) MeasureSpec.getSize(widthMeasureSpec) / (float) MeasureSpec.getSize(
          heightMeasureSpec);
      // A ratio at least as wide as the space fills the width, e.g. 4:5 (0.8) in 1080 by 1920
      // (0.5625) gives 1080 by 1350. A narrower ratio fills the height, e.g. 16:9 in 1080 by 500
      // gives 888 by 500, and the height spec keeps its own mode.
      if (ratio >= containerRatio) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = (int) (w / ratio);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        // fitWidth is false after every constructor and after setDimensions, so the width is
        // forced to exact here.
        if (!fitWidth) widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int w = (int) (ratio * h);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    } catch (Exception e) {
      // Fall back to the default measurement
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setDimensions(String ratio) {
    fitWidth = false;

    // A null or empty ratio changes nothing and triggers no relayout, and "original" means 4:5.
    // Any other input needs a colon and two numbers, or split and parseFloat throw to the caller.
    if (!TextUtils.isEmpty(ratio)) {
      if (ratio.equalsIgnoreCase("original")) {
        ratioWidth = containerWidth * 4;
        ratioHeight = containerWidth * 5;
      } else {
        String[] split = ratio.split(":");
        String sw = split[0];
        String sh = split[1];
        float w = Float.parseFloat(sw);
        float h = Float.parseFloat(sh);
        ratioWidth = containerWidth * w;
        ratioHeight = containerWidth * h;
      }
      requestLayout();
    }
  }
}
