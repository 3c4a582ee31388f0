/*
 * Builds a sticker that can be moved, resized and rotated. It is a FrameLayout that holds a
 * highlight border, content supplied by a subclass through getMainView, and three corner handles
 * for scale, delete and rotate. One touch listener serves the sticker body and the scale and
 * rotate handles, and each view's tag picks the behavior. Dragging the body shifts the sticker's
 * position, dragging the scale handle changes its layout size, and dragging the rotate handle sets
 * its rotation from the finger's angle around a center captured on touch down. When a listener is
 * set, every event handled there first reports the sticker as focused; the event then goes to a
 * GestureDetector, whose double taps are also reported. Drag and rotation state is written on
 * ACTION_DOWN and read by the moves that follow, so each gesture is expected to start with a down.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.codemybrainsout.kafka.R;

public abstract class StickerView extends FrameLayout {

    public static final String TAG = StickerView.class.getSimpleName();

    /**
     * Last raw screen position of the dragging finger. It is set on ACTION_DOWN and moved forward
     * on every ACTION_MOVE, so each move applies only the step since the previous event.
     */
    private float downRawX = -1;
    private float downRawY = -1;
    private float prevRawX = -1;
    private float prevRawY = -1;
    /**
     * Raw screen point of the current rotate-handle ACTION_MOVE; the angle is taken from this
     * point.
     */
    private float rawX = -1;
    private float rawY = -1;

    /**
     * Latest ACTION_MOVE position inside the scale handle, in the handle's own coordinates. This
     * offset in pixels, not a ratio, is added to the size.
     */
    private float touchX = 0;
    private float touchY = 0;
    /**
     * Set only through setSize. When true, both dimensions grow by the larger of the two touch
     * offsets.
     */
    private boolean keepSquare = false;

    private Context context;

    GestureDetector gestureDetector;

    StickerViewListener listener;

    private ImageView scaleView;
    private ImageView deleteView;
    private ImageView rotateView;

    public RoundedBorderView borderView;

    /**
     * The argument v is the view the event arrived on, and its tag selects the branch below. The
     * border background shows while the finger is down or moving and is hidden on any other
     * action.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (listener != null) {
                listener.focusedStickerView(StickerView.this);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                borderView.setDrawBackground(true);
                borderView.requestLayout();
            } else {
                borderView.setDrawBackground(false);
                borderView.requestLayout();
            }

            if (v.getTag().equals("DraggableViewGroup")) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "sticker view action down");
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "sticker view action move");
                        // Raw coordinates are used because the view moves under the finger. For
                        // example, last raw x 100 and now 112 means getX grows by 12, and 112
                        // becomes the new base.
                        final float dX = event.getRawX() - downRawX;
                        final float dY = event.getRawY() - downRawY;
                        setX(dX + getX());
                        setY(dY + getY());
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "sticker view action up");
                        break;
                }
            } else if (v.getTag().equals("scale")) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a width of 300 px and a touch x of 12 inside the handle
                        // give a layout width of 312. A touch left of the handle gives a negative
                        // x and shrinks the width.
                        touchX = event.getX();
                        touchY = event.getY();

                        if (keepSquare) {
                            setWidth(Math.max(touchX, touchY));
                            setHeight(Math.max(touchX, touchY));
                        } else {
                            setWidth(touchX);
                            setHeight(touchY);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        break;
                }
            } else if (v.getTag().equals("rotate")) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "DOWN");
                        prevRawX = event.getRawX();
                        prevRawY = event.getRawY();
                        // Sticker center, built from the parent's position plus the sticker's own
                        // position plus half its size. The status bar height is added on the y
                        // axis only; it is looked up by its system resource name and is 0 when
                        // absent.
                        centerX = getX() + ((View) getParent()).getX() + (getWidth() / 2f);

                        int resId = getResources().
                                getIdentifier("status_bar_height", "dimen", "android");
                        double statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
                        centerY = statusBarHeight + (((View) getParent()).getY() + getY()) + (getHeight() / 2f);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        rawX = event.getRawX();
                        rawY = event.getRawY();

                        // atan2 of the vector from finger to center gives -180..180 degrees. A
                        // finger level with the center and to its left gives 0, and a finger
                        // straight above gives 90, because screen y grows downward.
                        double angle = Math.toDegrees(
                                Math.atan2(centerY - rawY, centerX - rawX)
                        );

                        Log.v(TAG, "angle: " + angle);

                        // A fixed offset of 50 is added, so the result spans -130..230. For
                        // example, a raw 40 becomes 90.
                        angle = angle + 50.0;

                        Log.v(TAG, "new angle: " + angle);

                        // Angles within 5 degrees of 90, 180 and -90 snap to those values; only
                        // the band just below 0 snaps to 0. For example, 93 sets 90, while 2 is
                        // applied as is.
                        if (-5 < angle && angle < 0) {
                            setRotation(0);
                        } else if (85 < angle && angle < 95) {
                            setRotation(90);
                        } else if (175 < angle && angle < 185) {
                            setRotation(180);
                        } else if (-95 < angle && angle < -85) {
                            setRotation(-90);
                        } else {
                            setRotation((float) angle);
                        }


                        Log.v(TAG, "getRotation(): " + getRotation());

                        prevRawX = rawX;
                        prevRawY = rawY;
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        break;
                }
            }

            // onDown below returns true, so ACTION_DOWN is reported as consumed, which keeps the
            // rest of the gesture coming to this listener.
            return gestureDetector.onTouchEvent(event);
        }
    };
    /**
     * Center captured on the rotate handle's ACTION_DOWN and read on each following move. Both
     * start at 0.
     */
    private double centerX;
    private double centerY;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * getMainView runs here, inside the superclass constructor and before a subclass's field
     * initializers, so overrides must not depend on those fields. Children are added bottom to
     * top, so the handles are drawn over the content.
     */
    private void init(Context context) {

        this.context = context;
        gestureDetector = new GestureDetector(context, new StickerGestureListener());

        borderView = new RoundedBorderView(context);
        scaleView = new ImageView(context);
        deleteView = new ImageView(context);
        rotateView = new ImageView(context);

        scaleView.setImageResource(R.drawable.ic_scale);
        deleteView.setImageResource(R.drawable.ic_delete);
        rotateView.setImageResource(R.drawable.ic_rotate);

        this.setTag("DraggableViewGroup");
        borderView.setTag("border");
        scaleView.setTag("scale");
        deleteView.setTag("delete");
        rotateView.setTag("rotate");

        int margin = dpToPx(5, context);
        int marginS = dpToPx(5, context);
        int defaultWidth = dpToPx(250, getContext());
        int defaultHeight = dpToPx(120, getContext());

        LayoutParams layoutParams = new LayoutParams(defaultWidth, defaultHeight);
        layoutParams.gravity = Gravity.LEFT;

        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.setMargins(marginS, marginS, marginS, marginS);

        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LayoutParams scaleParams = new LayoutParams(dpToPx(25, getContext()), dpToPx(25, getContext()));
        scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        scaleParams.setMargins(margin, margin, margin, margin);

        LayoutParams deleteParams = new LayoutParams(dpToPx(25, getContext()), dpToPx(25, getContext()));
        deleteParams.gravity = Gravity.TOP | Gravity.RIGHT;
        deleteParams.setMargins(margin, margin, margin, margin);

        LayoutParams rotateParams = new LayoutParams(dpToPx(25, getContext()), dpToPx(25, getContext()));
        rotateParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        rotateParams.setMargins(margin, margin, margin, margin);


        setLayoutParams(layoutParams);
        addView(borderView, borderParams);
        addView(getMainView(), contentParams);
        addView(scaleView, scaleParams);
        addView(deleteView, deleteParams);
        addView(rotateView, rotateParams);

        // The delete handle gets no touch listener and relies on its click listener, so touching
        // it sends no focus report.
        this.setOnTouchListener(touchListener);
        scaleView.setOnTouchListener(touchListener);
        rotateView.setOnTouchListener(touchListener);

        this.setControlsVisibility(true);

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no parent, the click does nothing and the listener is not told. Otherwise
                // the removal happens before onStickerDelete.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView.this);
                    if (listener != null) {
                        listener.onStickerDelete();
                    }
                }
            }
        });
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates toward zero. For example, at
     * 480 dpi 25 dp gives 75 px, and at 240 dpi 5 dp gives 7 px.
     */
    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return (int) ((density / DisplayMetrics.DENSITY_DEFAULT) * dp);
    }

    /**
     * Adds to the last laid-out height, not to the pending layout value, so several moves before
     * the next layout pass all start from the same base. It needs the layout params that init
     * sets.
     */
    private void setHeight(float scale) {
        getLayoutParams().height = getHeight() + (int) scale;
        this.requestLayout();
    }

    /**
     * Same rule as setHeight, applied to the width.
     */
    private void setWidth(float scale) {
        getLayoutParams().width = getWidth() + (int) scale;
        this.requestLayout();
    }

    public Context getStickerContext() {
        return context;
    }

    /**
     * New params replace the old ones, so the LEFT gravity set in init is dropped. keepSquare then
     * governs later scale drags.
     */
    public void setSize(boolean keepSquare, int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        setLayoutParams(params);
        this.keepSquare = keepSquare;
    }

    protected abstract View getMainView();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Toggles the border and all three handles together; the content view is left alone. GONE also
     * takes them out of layout.
     */
    public void setControlsVisibility(boolean visibility) {
        if (!visibility) {
            borderView.setVisibility(GONE);
            deleteView.setVisibility(GONE);
            rotateView.setVisibility(GONE);
            scaleView.setVisibility(GONE);
        } else {
            borderView.setVisibility(VISIBLE);
            deleteView.setVisibility(VISIBLE);
            rotateView.setVisibility(VISIBLE);
            scaleView.setVisibility(VISIBLE);
        }
    }

    public void setListener(StickerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards double taps to the listener when one is set. onDown returns true so that every
     * ACTION_DOWN is claimed.
     */
    private class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onStickerDoubleTap();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }


    /**
     * onStickerDelete fires after the sticker has left its parent. focusedStickerView fires on
     * every event reaching the body or the scale or rotate handle, including each move.
     */
    public interface StickerViewListener {

        void onStickerDelete();

        void onStickerDoubleTap();

        void focusedStickerView(View view);

    }

}
