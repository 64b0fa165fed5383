/*
 * Shows chapters in a list with one row marked as selected, and draws every row for the current
 * night-mode flag.
 */
package com.zalratec.qmzs.free.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zalratec.qmzs.free.adapter.view.CategoryHolder;
import com.zalratec.qmzs.free.base.EasyAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.widget.page.TxtChapter;

public class CategoryAdapter extends EasyAdapter<TxtChapter> {
    private boolean nightMode;
    private int selectedPosition = 0;

    @Override
    protected IViewHolder<TxtChapter> createViewHolder(int viewType) {
        return new CategoryHolder();
    }

    public void setCheckable(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast expects the view's tag to be a CategoryHolder. nightMode is set before bindData
        // so that the bind sees the current mode.
        CategoryHolder holder = (CategoryHolder) view.getTag();
        holder.nightMode = nightMode;
        holder.bindData(getItem(position), position);
        // selectedPosition starts at 0, so the first chapter is marked until setSelectedPosition
        // is called.
        if (position == selectedPosition) holder.select();
        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
