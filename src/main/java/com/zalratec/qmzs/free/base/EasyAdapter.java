/*
 * Lets ListView adapters supply only view holders. A holder is made once per new row view, kept in
 * the row's tag and rebound on reuse, while the items live in one list owned here.
 */
package com.zalratec.qmzs.free.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalratec.qmzs.free.base.adapter.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器：每行一个 IViewHolder，保存在行视图的 tag 中。
 */
public abstract class EasyAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewHolder<T> holder;
        if (convertView == null) {
            // BaseAdapter reports view type 0 unless a subclass overrides getItemViewType.
            holder = createViewHolder(getItemViewType(position));
            convertView = holder.createView(parent);
            convertView.setTag(holder);
            // init runs after createView, so it can look up views in the newly created row.
            holder.init();
        } else {
            holder = (IViewHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change after replaceItems.
        return position;
    }

    public List<T> getItems() {
        // Returns the live list; changes made through it are not announced to the list view.
        return items;
    }

    public void replaceItems(List<T> newItems) {
        items.clear();
        // Copies the elements, so later changes to newItems do not reach the adapter; a null list
        // throws.
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
