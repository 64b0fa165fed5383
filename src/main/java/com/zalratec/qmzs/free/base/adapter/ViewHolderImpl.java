/*
 * Base IViewHolder that inflates the layout given by getLayoutId into the parent without attaching
 * it, then keeps the view and the parent's context. findView, getContext, getRootView and
 * startActivityWithExtra read those fields, so they work only after createView has run.
 */
package com.zalratec.qmzs.free.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 实现 IViewHolder 接口
 */

public abstract class ViewHolderImpl< T > implements IViewHolder< T> {

    private View itemView;
    private Context context;

    /**
     * Empty by default; BaseListAdapter calls it before its own click hooks.
     */
    @Override
    public void onPreClick() {

    }

    @Override
    public View createView(ViewGroup parent) {
        this.itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        this.context = parent.getContext();
        return this.itemView;
    }

    /**
     * Asking for the wrong view type fails with ClassCastException at the caller;
     * only valid after createView.
     */
    protected < V extends View > V findView(int id) {
        return itemView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected Context getContext(){
        return context;
    }

    protected View getRootView(){
        return itemView;
    }

    /**
     * Starts cls with one string extra, using the context saved in createView.
     */
    protected void startActivityWithExtra(Class<? extends AppCompatActivity> cls, String extraKey, String extraData){
        Intent intent = new Intent(context, cls);
        intent.putExtra(extraKey, extraData);
        context.startActivity(intent);
    }



}
