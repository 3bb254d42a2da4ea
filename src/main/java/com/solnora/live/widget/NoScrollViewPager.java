package com.solnora.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the user cannot swipe: pages change only from code (tabs), and touches go to the
 * page's own views.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The pager never intercepts, so child views get every touch.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drags on the pager itself are not consumed, so they never turn the page.
        return false;
    }

    /** Jumps to the page without the sliding animation. */
    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to skip the animation. setCurrentItem(int, boolean) with
        // true still animates.
        super.setCurrentItem(item, false);
    }
}
