/*
 * Wraps a StrokeTextView in a sticker. getMainView builds it with size 22, black text and the
 * stored gravity, and the setters then forward style changes to it and request layout. Until
 * getMainView has run, every setter returns without effect and getText returns null.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.codemybrainsout.kafka.R;

public class TextContentView extends StickerView {

  private int gravity;

  private StrokeTextView textView;

  public TextContentView(Context context) {
    super(context);
    // Used only when the text view is first built; setTextGravity changes the view but not this
    // field.
    gravity = Gravity.TOP | Gravity.LEFT;
  }

  public void setStroke(float strokeWidth, int strokeColor) {
    if (textView != null) {
      // A width of 0 or less still sets a stroke, 1 wide and fully transparent, so nothing shows.
      if (strokeWidth > 0) {
        textView.setStroke(strokeWidth, strokeColor);
      } else {
        textView.setStroke(1f, Color.argb(0, 0, 0, 0));
      }
      textView.requestLayout();
    }
  }

  public void setShadow(int shadowColor, float size) {
    if (textView != null) {
      // A positive size is passed with both offsets at 4; otherwise size and offsets are all 0,
      // while the color is still passed.
      if (size > 0) {
        textView.setShadow(size, 4, 4, shadowColor);
      } else {
        textView.setShadow(0, 0, 0, shadowColor);
      }
      textView.requestLayout();
    }
  }

  @Override public View getMainView() {
    if (textView != null) {
      return textView;
    }
    textView = new StrokeTextView(getContext());
    textView.setTextSize(22);
    // The color is resolved through getStickerContext, while the view itself is built from
    // getContext.
    textView.setTextColor(ContextCompat.getColor(getStickerContext(), R.color.black));
    textView.setGravity(gravity);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;
    textView.setLayoutParams(params);
    return textView;
  }

  public String getText() {
    return textView != null ? textView.getText().toString() : null;
  }

  public void setLineSpacing(float scale) {
    if (textView != null) {
      textView.setLineSpacing(scale, 1.0f);
      textView.requestLayout();
    }
  }

  public void setText(Spanned text) {
    // Unlike the style setters, the text setters request no layout themselves.
    if (textView != null) textView.setText(text);
  }

  public void setText(String text) {
    if (textView != null) textView.setText(text);
  }

  public void setTextAlpha(float alpha) {
    if (textView != null) {
      textView.setAlpha(alpha);
      textView.requestLayout();
    }
  }

  public void setTextColor(int color) {
    if (textView != null) {
      textView.setTextColor(color);
      textView.requestLayout();
    }
  }

  public void setTextGravity(int gravity) {
    if (textView != null) {
      textView.setGravity(gravity);
      textView.requestLayout();
    }
  }

  public void setTextSize(float size) {
    if (textView != null) {
      textView.setTextSize(size);
      textView.requestLayout();
    }
  }

  public void setTypeface(Typeface typeface) {
    if (textView != null) {
      textView.setTypeface(typeface);
      textView.requestLayout();
    }
  }
}
