/*
 * Stand-in for SwipeRevealLayout (not served): a ViewGroup of two children, as its layouts give
 * them: the first, the secondary view, stands at the right edge behind the second, the main view. A
 * horizontal swipe to the left slides the main view aside to reveal the secondary view; on lifting
 * the finger it opens fully if it is more than half open, else it closes.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {
    private final int touchSlop;
    private int mainOffset;
    private float downX;
    private float downY;
    private int offsetAtDown;
    private boolean dragging;

    /**
     * The library reads its own attributes, such as dragEdge, mode and flingVelocity; this stub
     * reads none, so it always reveals from the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, bottom);
            mainOffset = Math.max(-secondary.getMeasuredWidth(), Math.min(0, mainOffset));
        }
        if (getChildCount() > 0) {
            mainView().layout(left + mainOffset, top, right + mainOffset, bottom);
        }
    }

    private void moveMainTo(int offset) {
        View secondary = secondaryView();
        int range = secondary == null ? 0 : secondary.getWidth();
        offset = Math.max(-range, Math.min(0, offset));
        if (getChildCount() > 0) {
            mainView().offsetLeftAndRight(offset - mainOffset);
        }
        mainOffset = offset;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                offsetAtDown = mainOffset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                offsetAtDown = mainOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveMainTo(offsetAtDown + Math.round(event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View secondary = secondaryView();
                int range = secondary == null ? 0 : secondary.getWidth();
                // Only the half-open point decides here; the library also opens or closes on a
                // fling faster than its fling velocity.
                moveMainTo(-mainOffset > range / 2 ? -range : 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
