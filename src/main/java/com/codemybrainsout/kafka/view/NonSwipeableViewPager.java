/*
 * A ViewPager whose swipe handling is off by default. While pagingEnabled is false, both touch
 * callbacks return false without calling the ViewPager versions, so drags never turn pages.
 * setPagingEnabled(true) restores normal swiping.
 */
package com.codemybrainsout.kafka.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonSwipeableViewPager extends ViewPager {
  private boolean pagingEnabled;

  public NonSwipeableViewPager(Context context) {
    super(context);
    this.pagingEnabled = false;
  }

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.pagingEnabled = false;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return pagingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return pagingEnabled && super.onTouchEvent(event);
  }

  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }
}
