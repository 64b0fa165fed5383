/* Stand-in for shizhefei ViewPagerIndicator's ColorBar (com.shizhefei.view.indicator 1.1.x), which no registry serves. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A bar of one colour under the selected tab, centred, as wide as setWidth says (the tab's width by default). */
public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint();
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int indicatorHeight) {
        int w = width > 0 ? width : right - left;
        int centre = (left + right) / 2;
        canvas.drawRect(centre - w / 2f, indicatorHeight - height, centre + w / 2f, indicatorHeight, paint);
    }
}
