// Stands in for android-image-cropper's CropImageView (not served): an ImageView that keeps its
// bitmap, turns and flips it for real, and whose crop is the whole image as it stands.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView here; the library's CropImageView is a FrameLayout holding its own image view and
 * crop overlay.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    // Kept only: there is no crop window to zoom to.
    public void setAutoZoomEnabled(boolean enabled) {
    }

    // Kept only: the crop is always the whole image.
    public void setFixedAspectRatio(boolean fixed) {
    }

    // Positive degrees turn clockwise.
    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        transform(matrix);
    }

    public void flipImageVertically() {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        transform(matrix);
    }

    private void transform(Matrix matrix) {
        if (bitmap != null) {
            setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
