/* Stand-in for shizhefei ViewPagerIndicator's Indicator (com.shizhefei.view.indicator 1.1.x), which no registry serves. */
package com.shizhefei.view.indicator;

import android.view.View;

import java.util.List;

/** A row of tab views, one of them selected. */
public interface Indicator {
    /** Shows these tabs; a tap on one reports its position to the listener. */
    void setTabs(List<View> tabs, OnItemSelectListener listener);

    void setCurrentItem(int position);

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /** Styles a tab as it becomes selected (selectPercent 1) or unselected (0). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
