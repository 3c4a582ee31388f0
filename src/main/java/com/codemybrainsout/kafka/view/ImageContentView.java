/*
 * Wraps an image in a sticker. getMainView builds one centered ImageView set to FIT_CENTER. The
 * setImage overloads load content into it and pass the bitmap's pixel size to setSize, and
 * setColor recolors that bitmap in place. Every setter returns without effect until getMainView
 * has created the view, so it must run first. Because sizes are read through getImageBitmap, the
 * shown image has to be backed by a BitmapDrawable.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageContentView extends StickerView {
  private Paint colorPaint;
  private int color;

  private ImageView imageView;
  private Canvas filterCanvas;

  public ImageContentView(Context context) {
    super(context);
  }

  // Tints the current image with the given color
  private void applyColorFilter(int color) {
    // SRC_IN keeps the color only where the source pixel has alpha, so opaque areas become a solid
    // silhouette in the given color and transparent areas stay transparent. The result is drawn
    // into a new bitmap with the same size and config, which then replaces the shown one. If the
    // allocation fails, the previous image stays.
    Bitmap bitmap = getImageBitmap();
    if (bitmap != null) {
      try {
        this.colorPaint = new Paint();
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        colorPaint.setColorFilter(colorFilter);

        Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        this.filterCanvas = new Canvas(filtered);
        filterCanvas.drawBitmap(bitmap, new Matrix(), colorPaint);

        imageView.setImageBitmap(filtered);
      } catch (OutOfMemoryError m) {
        System.out.println("Out of memory error: " + m);
      } catch (NullPointerException n) {
        System.out.println("Null pointer exception: " + n);
      }
    }
  }

  /**
   * Returns the last color passed to setColor, or 0 if it was never called; it is not read back
   * from the bitmap.
   */
  public int getColor() {
    return color;
  }

  public float getImageAlpha() {
    return imageView.getAlpha();
  }

  /**
   * Casts the current drawable to BitmapDrawable, so it expects a bitmap-backed image to have been
   * loaded.
   */
  public Bitmap getImageBitmap() {
    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
    return drawable.getBitmap();
  }

  @Override public View getMainView() {
    if (imageView != null) {
      return imageView;
    }
    // Created once and cached; later calls return the same instance.
    imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;
    imageView.setLayoutParams(params);
    return imageView;
  }

  public void setColor(int color) {
    this.color = color;
    applyColorFilter(color);
  }

  public void setImage(int imageId) {
    if (imageView != null) {
      imageView.setImageResource(imageId);
      // Sizes the sticker to the loaded bitmap's pixel dimensions, e.g. a 300 by 200 bitmap gives
      // setSize(true, 300, 200).
      setSize(true, getImageBitmap().getWidth(), getImageBitmap().getHeight());
    }
  }

  public void setImage(Bitmap bitmap) {
    if (imageView != null) {
      try {
        imageView.setImageBitmap(bitmap);
        setSize(true, getImageBitmap().getWidth(), getImageBitmap().getHeight());
      } catch (OutOfMemoryError oom) {
        oom.printStackTrace();
      }
    }
  }

  public void setImage(Drawable drawable) {
    if (imageView != null) {
      imageView.setImageDrawable(drawable);
      setSize(true, getImageBitmap().getWidth(), getImageBitmap().getHeight());
    }
  }

  public void setImage(Uri imageUri) {
    if (imageView != null) {
      imageView.setImageURI(imageUri);
      setSize(true, getImageBitmap().getWidth(), getImageBitmap().getHeight());
    }
  }

  public void setImageAlpha(float alpha) {
    if (imageView != null) {
      imageView.setAlpha(alpha);
    }
  }

  public void setImageScaleType(ImageView.ScaleType scaleType) {
    if (imageView != null) {
      imageView.setScaleType(scaleType);
    }
  }
}
