/*
 * Shows page style previews as drawables and tracks which one is selected. selectedIndex is set
 * either from setPageStyle, using the style's ordinal, or from a click on a row, which also
 * rebinds all rows. While binding, the row whose position equals selectedIndex is marked checked.
 */
package com.zalratec.qmzs.free.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalratec.qmzs.free.adapter.view.PageStyleHolder;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.widget.page.PageStyle;

public class PageStyleAdapter extends BaseListAdapter<Drawable> {

    /**
     * Zero-based position of the selected row. List items must follow the order of the PageStyle
     * constants: the third constant, ordinal 2, marks the third drawable.
     */
    private int selectedIndex;

    @Override
    protected IViewHolder<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final PageStyleHolder viewHolder = (PageStyleHolder) baseViewHolder.viewHolder;

        // Only the selected row gets showChecked here; other rows keep whatever the holder's own
        // binding set.
        if (selectedIndex == i){
            viewHolder.showChecked();
        }
    }

    public void setPageStyle(PageStyle pageStyle){
        selectedIndex = pageStyle.ordinal();
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        selectedIndex = position;
        notifyDataSetChanged();
    }
}
