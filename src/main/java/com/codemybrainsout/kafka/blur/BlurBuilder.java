/*
 * Blurs bitmaps with RenderScript's blur intrinsic after resizing them so their longer side equals
 * the scale setting. A caller gets an instance from create and may change radius and scale through
 * the chained setters. It then either calls blur off the main thread, or calls blurInto, which
 * runs blur on an AsyncTask and hands the result to a weakly held ImageView on the main thread.
 */
package com.codemybrainsout.kafka.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BlurBuilder {
    private Context context;
    private int radius;
    private float scale;

    private BlurBuilder(Context c) {
        context = c;
        // Radius 25 is the largest ScriptIntrinsicBlur accepts; setRadius stores any int, and a
        // value outside 1 to 25 fails only once blur runs.
        setRadius(25);
        setScale(800f);
    }

    public static BlurBuilder create(Context c){
        return new BlurBuilder(c);
    }

    public int getRadius() {
        return radius;
    }

    //blocking call; use it from an AsyncTask or similar
    public Bitmap blur(Bitmap image) {
        RenderScript rs = RenderScript.create(context);

        // A scale of 0 or less skips resizing and blurs the bitmap at its own size.
        if (getScale() > 0) image = scaleBitmap(image);

        // Sized from the possibly resized input, so the returned bitmap can differ in size from
        // the one passed in.
        Bitmap output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        Allocation inAlloc = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_GRAPHICS_TEXTURE);
        Allocation outAlloc = Allocation.createFromBitmap(rs, output);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, inAlloc.getElement());
        theIntrinsic.setRadius(getRadius());
        theIntrinsic.setInput(inAlloc);
        theIntrinsic.forEach(outAlloc);

        outAlloc.copyTo(output);

        rs.destroy();

        return output;
    }

    public BlurBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public BlurBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    //blurs on an AsyncTask and shows the result in the given ImageView
    public void blurInto(Bitmap image, ImageView resultHolder) {
        new BlurTask(resultHolder).execute(image);
    }

    //Sets the AsyncTask result on a weakly held ImageView
    abstract class ImageTask<T> extends AsyncTask<T, Void, Bitmap> {
        /**
         * Weak so a running task does not keep the ImageView from being collected.
         */
        private final WeakReference<ImageView> imageRef;

        public ImageTask(ImageView image) {
            imageRef = new WeakReference<>(image);
        }

        protected void showResult(Bitmap b) {
            // A null result or an already collected ImageView leaves the view untouched.
            if (imageRef != null && b != null) {
                ImageView v = imageRef.get();
                if (v != null) v.setImageBitmap(b);
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showResult(result);
        }
    }

    class BlurTask extends ImageTask<Bitmap>{
        public BlurTask(ImageView w) {
            super(w);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... i) {
            return doBlur(i);
        }

        protected Bitmap doBlur(Bitmap...i) {
            return blur(i[0]);
        }
    }

    public float getScale() {
        return scale;
    }

    public Bitmap scaleBitmap(Bitmap b) {
        // Taking the smaller ratio fits both sides within the scale: 1600x1200 at scale 800 gives
        // min(0.5, 0.667) = 0.5, so 800x600, while 400x300 gives ratio 2 and is enlarged to
        // 800x600.
        float ratio = Math.min(
                getScale() / b.getWidth(),
                getScale() / b.getHeight());
        int width = Math.round(ratio * b.getWidth());
        int height = Math.round(ratio * b.getHeight());
        return Bitmap.createScaledBitmap(b, width, height, true);
    }
}
