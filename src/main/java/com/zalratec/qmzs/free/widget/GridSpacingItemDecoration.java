/*
 * Item decoration that spaces RecyclerView grid items. Each item gets a top gap of spacing times
 * spacingScale, except items in the first row, and items in the last row get a 5-pixel bottom.
 * When a span count is set, left and right insets are split so every column gives up the same
 * width. Spacing is given in dp and converted to pixels with DensityUtil.
 */
package com.zalratec.qmzs.free.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalratec.qmzs.free.utils.DensityUtil;

/**
 * 功能:RecycleView的分割线管理器
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int spacingScale = 1;
    /**
     * Marks "no column count". With it the horizontal insets are skipped, and isFirstRow and
     * isLastRow hold for every position, so each item gets a top of 0 and a bottom of 5.
     */
    private final static int UNLIMITED_SPAN_COUNT = Integer.MAX_VALUE;

    /**
     * Spacing is fixed at 16dp whatever the caller passes.
     */
    public GridSpacingItemDecoration(Context context, int spanCount) {
        this.spacing = DensityUtil.dp2px(16f);
        this.spanCount = spanCount;
    }

    public GridSpacingItemDecoration(int spacing) {
        this(spacing, UNLIMITED_SPAN_COUNT);
    }

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = DensityUtil.dp2px(spacing);
        this.spanCount = spanCount;
    }

    public GridSpacingItemDecoration(int spacing, int spanCount, int spacingScale) {
        this.spacing = DensityUtil.dp2px(spacing);
        this.spanCount = spanCount;
        this.spacingScale = spacingScale;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing * spacingScale;
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        // The adapter's item count, so only the list's last row counts as last.
        int itemCount = state.getItemCount();
        if (isFirstRow(childLayoutPosition)) {
            outRect.top =0;
        }
        if(isLastRow(childLayoutPosition,itemCount)){
            // A raw pixel value, not converted from dp.
            outRect.bottom = 5;
        }
        if (spanCount != UNLIMITED_SPAN_COUNT) {
            // The column comes from position % spanCount, which assumes each item fills one span.
            // Example: with spanCount 3 and spacing 30px, eachConsume is 20. Column 0 gets left 0
            // and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each item loses
            // 20px, and every gap between columns adds up to 30.
            float eachConsume = (float) (spanCount - 1) * spacing / (float) spanCount;
            outRect.left = (int) (((float) ((childLayoutPosition %spanCount)) * (spacing - eachConsume)));
            outRect.right = (int) (eachConsume - (float) ((childLayoutPosition % spanCount)) * (spacing - eachConsume));
        }
    }

    boolean isFirstRow(int position) {
        return position < spanCount;
    }

    boolean isLastRow(int position, int total) {
        return total - position <= spanCount;
    }

    boolean isFirstColumn(int position) {
        return position % spanCount == 0;
    }

    boolean isSecondColumn(int position) {
        return isFirstColumn(position - 1);
    }

    boolean isLastColumn(int position) {
        return isFirstColumn(position + 1);
    }

    boolean isSecondLastColumn(int position) {
        return isLastColumn(position + 1);
    }

}
