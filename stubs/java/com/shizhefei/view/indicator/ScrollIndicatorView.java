/* Stand-in for shizhefei ViewPagerIndicator's ScrollIndicatorView (com.shizhefei.view.indicator 1.1.x), which no registry serves. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

/** A horizontal row of the adapter's tab views; the selected tab is styled and underlined by the scroll bar. */
public class ScrollIndicatorView extends LinearLayout implements Indicator {
    private ScrollBar scrollBar;
    private OnTransitionListener transitionListener;
    private int selected = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        this.transitionListener = listener;
        setCurrentItem(selected);
    }

    @Override
    public void setTabs(List<View> tabs, OnItemSelectListener listener) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            tab.setOnClickListener(v -> listener.onItemSelected(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selected = -1;
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            if (transitionListener != null) {
                // Only selectPercent 0 or 1 is ever passed, as selection jumps; the library's
                // indicator also reports fractions while pages are being scrolled.
                transitionListener.onTransition(getChildAt(i), i, i == position ? 1 : 0);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && selected >= 0 && selected < getChildCount()) {
            View tab = getChildAt(selected);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
