/*
 * Pairs a RecyclerView row with the IViewHolder that built its view and calls that holder's init
 * once, when the row is created.
 */
package com.zalratec.qmzs.free.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 适配器 ViewHolder
 */

public class BaseViewHolder< T > extends RecyclerView.ViewHolder {



    public IViewHolder< T > viewHolder;


    public BaseViewHolder(View itemView, IViewHolder< T > viewHolder) {
        super(itemView);
        this.viewHolder = viewHolder;
        viewHolder.init();

    }


}
