/*
 * Lists a user's prize records, one row each with a formatted time and a description. The holder
 * binds its two text views in init, and bindData fills them from the RecordListBean; a null entry
 * changes nothing. A click runs the base handling and then rebinds every row.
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
import com.zalratec.qmzs.free.bean.MyPrizeRecordEntity;
import com.zalratec.qmzs.free.utils.DateUtils;

public class MyPrizeRecordAdapter extends BaseListAdapter<MyPrizeRecordEntity.RecordListBean> {

    @Override
    protected IViewHolder<MyPrizeRecordEntity.RecordListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);

        notifyDataSetChanged();
    }

    public class ViewHolder extends ViewHolderImpl<MyPrizeRecordEntity.RecordListBean> {
        @BindView(R.id.tv_my_prize_time)
        TextView mMyPrizeTimeTv;
        @BindView(R.id.tv_my_prize_des)
        TextView mMyPrizeDes;

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_prize_record;
        }


        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(MyPrizeRecordEntity.RecordListBean recordListBean, int position) {
            if (recordListBean != null) {
                // DateUtils.formatMillis turns the timestamp into text; the description is shown
                // as given.
                mMyPrizeTimeTv.setText(DateUtils.formatMillis(recordListBean.getTimestamp()));
                mMyPrizeDes.setText(recordListBean.getDesc());
            }
        }
    }
}
