/*
 * Lists coupon records, one row per DetailListBean, each with its date and a nested ListView of
 * that record's coupons. A record without a coupon list hides the row's record container.
 * Otherwise bindData stores the list, formats the timestamp, and then sizes the nested list to fit
 * all of its rows.
 */
package com.zalratec.qmzs.free.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.DetailListBean;
import com.zalratec.qmzs.free.bean.EasyBean;
import com.zalratec.qmzs.free.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BookCouponsAdapter extends BaseListAdapter<DetailListBean> {

    @Override
    protected IViewHolder<DetailListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<DetailListBean> {
        @BindView(R.id.lv_recharge_more)
        ListView lvRechargeMore;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;

        /**
         * Replaced by each bound record's own list. fitListHeight reads it.
         */
        private List<EasyBean> coupons;

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_token;
        }

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
            coupons = new ArrayList<>();
        }

        @Override
        public void bindData(DetailListBean dataBean, int position) {
            if (dataBean.getCouponList() != null) {
                rlRecord.setVisibility(View.VISIBLE);
                // Must be set before fitListHeight, which fills its adapter from this field.
                coupons = dataBean.getCouponList();
                // The timestamp is treated as Unix seconds.
                tvDate.setText(DateUtils.formatUnixSeconds(dataBean.getTimestamp()));
                fitListHeight();
            } else {
                rlRecord.setVisibility(View.GONE);
            }
        }

        /**
         * 计算Listview高度 适配不同章券数
         */
        private void fitListHeight() {
            // A new RechargeListAdapter is made on every bind, so no coupon rows carry over from
            // the record this holder showed before.
            RechargeListAdapter adapter = new RechargeListAdapter();
            lvRechargeMore.setAdapter(adapter);
            adapter.replaceItems(coupons);
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lvRechargeMore);
                // measure(0, 0) passes an unspecified size on both axes, so each row reports its
                // natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lvRechargeMore.getLayoutParams();
            // Adds one divider between each pair of rows. For example, 3 rows of 40 px with a 1 px
            // divider give 120 + 2 = 122. An empty list gives 0, since max keeps the divider count
            // from going negative.
            params.height = totalHeight + lvRechargeMore.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
            lvRechargeMore.setLayoutParams(params);
        }
    }


}
