// Stands in for CircularAnim, the reveal helper (not served): covers the screen in a
// colour growing from a view, or reveals a view with Android's circular reveal.
package top.wefor.circularanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

public class CircularAnim {
    // Called once the screen is covered.
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    private final Activity activity;
    private final View view;
    private int color;

    private CircularAnim(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    // A cover for the activity's screen, to grow from the view.
    public static CircularAnim fullActivity(Activity activity, View view) {
        return new CircularAnim(activity, view);
    }

    // A reveal of the view itself.
    public static CircularAnim show(View view) {
        return new CircularAnim(null, view);
    }

    public CircularAnim colorOrImageRes(int colorRes) {
        // Only a colour resource works here; the library's cover is an ImageView, so it also takes
        // a drawable resource.
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    // Grows a cover of the colour over the window from the view's centre (a scale, which unlike a
    // circular reveal ends under Robolectric), calls the listener, then drops the cover.
    public void go(final OnAnimationEndListener listener) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final View cover = new View(activity);
        cover.setBackgroundColor(color);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        cover.setPivotX(at[0] + view.getWidth() / 2f);
        cover.setPivotY(at[1] + view.getHeight() / 2f);
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Animator grow = ObjectAnimator.ofPropertyValuesHolder(cover,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1));
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
                decor.postDelayed(() -> decor.removeView(cover), 1000);
            }
        });
        grow.start();
    }

    // Reveals the view from its centre; throws IllegalStateException when it is detached.
    public void go() {
        int w = view.getWidth(), h = view.getHeight();
        // The view's visibility is left as it is, so a hidden view stays hidden; the library's
        // show makes the view visible for the reveal.
        ViewAnimationUtils.createCircularReveal(view, w / 2, h / 2, 0, (float) Math.hypot(w, h) / 2).start();
    }
}
