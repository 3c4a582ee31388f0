/*
 * Callers set the number of dots and the current page. A change of count remeasures and redraws,
 * while a change of page only redraws, because the size stays the same. Radius, gap and stroke are
 * fixed in pixels from the density at construction, and the row is centred in the padded area each
 * time it is drawn.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.codemybrainsout.kafka.R;

/**
 * A row of dots, one per page, with the current page's dot filled and the others outlined.
 */
public class CircleIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int pageCount;
    private int currentPage;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // A radius of 4 dp and a gap of 8 dp: at density 2 each dot is 16 px wide, with 16 px
        // between neighbouring edges.
        radius = 4 * density;
        gap = 8 * density;
        // The stroke is one dp wide; measuring adds it once, half on each side, so outlined dots
        // at the ends are not clipped.
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setPageIndicators(int count) {
        pageCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    private float rowWidth() {
        // Example: three dots at density 2 give 3 * 16 + 2 * 16 = 80 px; no dots give 0 rather
        // than a negative gap.
        return pageCount > 0 ? pageCount * 2 * radius + (pageCount - 1) * gap : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth() + paint.getStrokeWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an exact size from the parent, caps the wanted size at an upper limit,
        // and otherwise uses the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft(), top = getPaddingTop();
        // x starts at the centre of the first dot; a currentPage outside 0 to count - 1 simply
        // leaves every dot outlined.
        float x = left + (getWidth() - left - getPaddingRight() - rowWidth()) / 2 + radius;
        float y = top + (getHeight() - top - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
