/*
 * RecyclerView adapter that keeps its items in one list and hands layout and binding to an
 * IViewHolder made per view type. onCreateViewHolder gets the IViewHolder from createViewHolder,
 * lets it build the view and wraps both in a BaseViewHolder. onBindViewHolder unwraps it, binds
 * the item and installs the click handlers. Every mutator edits the list and then calls
 * notifyDataSetChanged, so all rows rebind.
 */
package com.zalratec.qmzs.free.base.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.qmzs.free.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基础适配器
 */

public abstract class BaseListAdapter< T > extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Source of getItemCount; outside callers read it through getItems.
     */
    protected final List<T> data = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder< T > holder = createViewHolder(viewType);
        View view = holder.createView(parent);
        return new BaseViewHolder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders made by onCreateViewHolder are always BaseViewHolder; any other holder is
        // rejected.
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        IViewHolder baseHolder = viewHolder.viewHolder;
        baseHolder.bindData(getItem(position), position);


        // Handlers are set again on each bind and capture that bind's position. Every mutator
        // calls notifyDataSetChanged, so rows rebind with fresh positions. On a click, the
        // holder's onPreClick runs first, then the subclass hook, then the external listener.
        holder.itemView.setOnClickListener(view -> {
            viewHolder.viewHolder.onPreClick();
            onItemClick(view, position);
            if (onItemClickListener != null) {
                //自定义的点击事件
                onItemClickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            // The long press counts as consumed only when the external listener returns true. With
            // no listener it returns false, and the subclass hook runs either way but cannot
            // change the result.
            boolean isEventConsumed = false;
            if (onItemLongClickListener != null) {
                //自定义的长按事件
                isEventConsumed = onItemLongClickListener.onItemLongClick(view, position);
            }
            onItemLongClick(view, position);
            return isEventConsumed;

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    protected void onItemClick(View view, int position) {
        //子类可以实现该方法, 监听点击事件
    }

    protected void onItemLongClick(View view, int position) {
        //子类可以实现该方法, 监听长按事件
    }

    protected abstract IViewHolder< T > createViewHolder(int viewType);


    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        // position may range from 0 to the current size; outside that range ArrayList throws
        // IndexOutOfBoundsException.
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List< T > list) {
        data.addAll(list);
        // The list is told at once, so no layout pass sees the new count unannounced; the refresh
        // posted to the calling thread's Looper runs again after the current message, so the
        // calling thread must have a Looper.
        notifyDataSetChanged();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void remove(T item) {
        // Removes only the first element equal to item. If none matches, nothing is removed, but
        // the list is still refreshed.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void removeAll(List< T > items) {
        // Removes every element equal to any member of items, duplicates included.
        data.removeAll(items);
        notifyDataSetChanged();
    }


    public T getItem(int pos) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return data.get(pos);
    }

    public List< T > getItems() {
        // Read-only view of the live list, so it reflects later changes; writes through it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(data);
    }


    public int getDataSize() {
        return data.size();
    }

    /**
     * 使用新的数据替换原有数据
     *
     * @param newData 新的数据
     */
    public void replaceAll(List< T > newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 清楚数据
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

}
