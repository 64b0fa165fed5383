/*
 * Lists the second-level categories and highlights one of them. The adapter keeps the highlighted
 * index in selectedPosition, and each row compares its own position with it while binding.
 * setSelectedPosition only stores the new index, so a row changes its look only the next time it
 * is bound. Rows are marked non-recyclable, so each one keeps its own views.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;

/**
 * 书架二级分类
 */
public class BookClassifyAdapter extends BaseListAdapter<BookClassifyEntity.TypeListBean> {
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    int selectedPosition = 0;

    @Override
    protected IViewHolder<BookClassifyEntity.TypeListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookClassifyEntity.TypeListBean> {
        private TextView tvClassifyName;
        private TextView tvClassify;
        private LinearLayout llItem;

        @Override
        public void init() {
            // Views are looked up by id here rather than through Butter Knife, which is why
            // bindData checks the two text views for null before use.
            this.tvClassify = (TextView) findView(R.id.tv_classify);
            this.tvClassifyName = (TextView) findView(R.id.tv_classify_name);
            this.llItem = (LinearLayout) findView(R.id.lin_classify_item);
        }

        @Override
        public void bindData(BookClassifyEntity.TypeListBean bean, int position) {
            if (tvClassify != null && tvClassifyName != null) {
                // The selected row shows the marker view, the highlight text colour and a white
                // background. Every other row hides the marker and uses the plain text colour and
                // the category background colour.
                if (selectedPosition == position) {
                    tvClassify.setVisibility(View.VISIBLE);
                    tvClassifyName.setTextColor(getContext().getResources().getColor(R.color.newtag));
                    llItem.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                } else {
                    tvClassify.setVisibility(View.GONE);
                    tvClassifyName.setTextColor(getContext().getResources().getColor(R.color.wordcolor));
                    llItem.setBackgroundColor(getContext().getResources().getColor(R.color.book_classify));
                }
            }
            // An item without a name hides both text views and stops. The selection styling set
            // above still applies to the row background.
            if (bean == null || bean.getTypeName() == null) {
                if (tvClassifyName != null && tvClassify!=null){
                    tvClassifyName.setVisibility(View.GONE);
                    tvClassify.setVisibility(View.GONE);
                }
                return;
            }
            if (tvClassifyName != null)
                tvClassifyName.setText(bean.getTypeName());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_classify;
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //设置不做回收
        holder.setIsRecyclable(false);

    }

    public void setSelectedPosition(int position) {
        // Does not notify the adapter. The caller has to refresh the list for the highlight to
        // move.
        selectedPosition = position;

    }
}
