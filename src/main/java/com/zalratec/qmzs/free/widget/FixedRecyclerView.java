/*
 * RecyclerView that reports upward scrolling more generously. For negative or zero directions it
 * also answers true when the first attached child's top is above the view's top, even if the base
 * class says it cannot scroll. Positive directions defer to RecyclerView.
 */
package com.zalratec.qmzs.free.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 功能:修复当中嵌套recycleview时候,内部出现滑动延迟的自定义RecyclerView
 */

public class FixedRecyclerView extends RecyclerView {
    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // && binds tighter than ||, so this reads as (not original && first child above the
            // top) || original; with no children it falls back to original.
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }
        return super.canScrollVertically(direction);
    }
}
