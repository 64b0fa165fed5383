package com.zalratec.qmzs.free.adapter.sectioned;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A run of rows in a HomeAdapter, all inflated from one layout and bound by the section itself.
 */
public abstract class StatelessSection {
    private final int itemLayoutResId;

    public StatelessSection(int itemLayoutResId) {
        this.itemLayoutResId = itemLayoutResId;
    }

    public int getItemLayoutResId() {
        return itemLayoutResId;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCount();
}
