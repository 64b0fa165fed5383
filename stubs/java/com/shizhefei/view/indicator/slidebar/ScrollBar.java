/* Stand-in for shizhefei ViewPagerIndicator's ScrollBar (com.shizhefei.view.indicator 1.1.x), which no registry serves. */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/** Marks the selected tab, which spans left..right of an indicator of the given height. */
public interface ScrollBar {
    void draw(Canvas canvas, int left, int right, int height);
}
