/*
 * Shows one chapter title in the reader's table of contents, coloured for day or night, with
 * select marking the current chapter in a highlight colour.
 */
package com.zalratec.qmzs.free.adapter.view;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.widget.page.TxtChapter;

/**
 * 阅读器目录中的一章
 */
public class CategoryHolder extends ViewHolderImpl<TxtChapter> {
    /**
     * Read on each bind, so it must be set before the row is bound to take effect.
     */
    public boolean nightMode;
    private TextView tvChapter;

    @Override
    public void init() {
        tvChapter = findView(R.id.category_tv_chapter);
    }

    @Override
    public void bindData(TxtChapter data, int pos) {
        tvChapter.setText(data.getTitle());
        tvChapter.setTextColor(ContextCompat.getColor(getContext(), nightMode ? R.color.nb_read_font_night : R.color.wordcolor));
    }

    /**
     * Call after bindData; the next bind restores the normal colour.
     */
    public void select() {
        tvChapter.setTextColor(ContextCompat.getColor(getContext(), R.color.newtag));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }
}
