/*
 * Lists strings as labels in a display mode fixed at construction. Mode 3 inflates item_tv_labels
 * instead of item_labels, and mode 2 colors the text with wordcolor. Any other value uses the
 * plain layout and the layout's own color.
 */
package com.zalratec.qmzs.free.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;

public class LabelsAdapter extends BaseListAdapter<String> {

    private final int TYPE_DEFAULT = 1;
    private final int TYPE_TWO = 2;
    private final int TYPE_THREE = 3;

    /**
     * Every holder reads this when it picks its layout and text color, so the mode applies to all
     * rows alike.
     */
    private int mode;

    public LabelsAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    protected IViewHolder<String> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        notifyDataSetChanged();
    }

    public class ViewHolder extends ViewHolderImpl<String> {
        @BindView(R.id.tv_label)
        TextView mLabelTv;

        @Override
        protected int getLayoutId() {
            if (mode == TYPE_THREE) {
                return R.layout.item_tv_labels;
            }
            return R.layout.item_labels;
        }

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());

        }

        @Override
        public void bindData(String s, int pos) {
            mLabelTv.setText(s);
            // Only mode 2 sets a color here; in other modes the text keeps the color from the
            // layout.
            if (mode == TYPE_TWO) {
                mLabelTv.setTextColor(getContext().getResources().getColor(R.color.wordcolor));
            }
        }


    }
}
