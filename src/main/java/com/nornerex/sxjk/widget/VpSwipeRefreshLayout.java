/*
 * A pull-to-refresh layout that stops intercepting a gesture once it turns out to be horizontal,
 * leaving it to a horizontally scrolling child. A down event records the start point and clears
 * the flag, and moves compare the travel on each axis. Up or cancel resets the flag, and any
 * gesture not claimed as horizontal goes through SwipeRefreshLayout's own interception.
 */
package com.nornerex.sxjk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 内含 ViewPager 的下拉刷新：横向滑动交给 ViewPager，不触发刷新
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set when the current gesture has been judged horizontal, and cleared on the next down, up or
     * cancel.
     */
    private boolean draggingPager;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                draggingPager = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, its later moves are left to the children
                // without consulting the parent.
                if (draggingPager) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A move counts as horizontal only after its x travel passes the touch slop and
                // exceeds its y travel; e.g. dx 20 and dy 5 with a slop of 16 hands the gesture
                // over.
                if (dx > touchSlop && dx > dy) {
                    draggingPager = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingPager = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
