/*
 * Shows purchase records: each row holds a book title in bold, a chapter title, the amount spent
 * and the time. The adapter only creates holders, and bindData formats one ConsumeListBean into
 * the row's four text views.
 */
package com.zalratec.qmzs.free.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.ConsumeListBean;
import com.zalratec.qmzs.free.utils.DateUtils;

public class ConsumeRecordAdapter extends BaseListAdapter<ConsumeListBean> {
    @Override
    protected IViewHolder<ConsumeListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<ConsumeListBean> {
        @BindView(R.id.tv_give)
        TextView tvGive;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(final ConsumeListBean entity, int position) {
            tvGive.setText(entity.getBookTitle());
            tvGive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvBuy.setText(entity.getChapterTitle());
            // The chapter title and the amount below share the updatalist color.
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.updatalist));

            // The cost text depends on which currency was spent. Example: coin 30 with coupon 0
            // gives "30书币", and coin 30 with coupon 5 gives "30书币 + 5书券". When both are 0 it
            // gives "0书币".
            if (entity.getCoinCost() == 0 && entity.getCouponCost() != 0) {

                tvBuyNumber.setText(String.format("%s书券", entity.getCouponCost()));

            } else if (entity.getCouponCost() == 0) {

                tvBuyNumber.setText(String.format("%s书币", entity.getCoinCost()));

            } else if (entity.getCoinCost() != 0 && entity.getCouponCost() != 0) {

                tvBuyNumber.setText(String.format("%s书币 + %s书券", entity.getCoinCost(), entity.getCouponCost()));

            }

            tvBuyNumber.setTextColor(getContext().getResources().getColor(R.color.updatalist));
            // The timestamp is read as Unix seconds, unlike the millisecond times used for
            // comments.
            tvDate.setText(DateUtils.formatUnixSeconds(entity.getTimestamp()));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_recharge_record;
        }
    }
}
