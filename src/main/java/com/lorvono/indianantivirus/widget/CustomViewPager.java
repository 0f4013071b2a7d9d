/*
 * Both touch hooks return false without calling super while pagingEnabled is false, so the pager
 * neither drags nor takes touches from its children.
 */
package com.lorvono.indianantivirus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes while paging is disabled; pages still change through
 * setCurrentItem.
 */
public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, child views still get their taps and scrolls, because the pager never
        // intercepts them.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
