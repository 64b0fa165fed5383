package com.zalratec.qmzs.free.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * viewHolder 接口
 */

public interface IViewHolder< T > {

    /**
     * 初始化
     */
    void init();


    /**
     * Runs on a row click before the adapter's own click hook and listener.
     */
    void onPreClick();


    /**
     * 创立view
     *
     * @param parent ViewGroup
     * @return view
     */
    View createView(ViewGroup parent);

    /**
     * View视图的内容
     *
     * @param data data
     * @param pos  pos
     */
    void bindData(T data, int pos);
}
