/*
 * Shows past recharge payments, one row per RecordListBean, and sets text, color, size and padding
 * in code rather than in the layout. bindData turns the pay-type code into a label and prints the
 * timestamp next to it. It also converts the cost from hundredths into a price line, writes the
 * description in bold, and hides the separate date view.
 */
package com.zalratec.qmzs.free.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.RecordListBean;
import com.zalratec.qmzs.free.utils.DateUtils;
import com.zalratec.qmzs.free.utils.DensityUtil;

public class RechargeRecordAdapter extends BaseListAdapter<RecordListBean> {
    @Override
    protected IViewHolder<RecordListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<RecordListBean> {
        @BindView(R.id.tv_give)
        TextView tvGive;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_other_desc)
        TextView tvOtherDesc;

        @Override
        public void init() {

            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(RecordListBean t, int position) {

            String desc = "";
            // Unknown pay types leave desc empty, so the line starts with a single space. A null
            // pay type throws NullPointerException, because a switch on a String dereferences it.
            switch (t.getPayType()) {
                case "ali":
                    desc = "支付宝";
                    break;
                case "wx":
                    desc = "微信";
                    break;
                case "qq":
                    desc = "qq钱包";
                    break;
                case "hw":
                    desc = "华为";
                    break;
            }

            tvGive.setText(desc + " " + DateUtils.formatUnixSeconds(t.getTimestamp()));
            tvGive.setTextColor(getContext().getResources().getColor(R.color.back));
            // setTextSize with one argument uses scaled pixels.
            tvGive.setTextSize(12);

            // Divides the stored cost by 100. For example, 1250 becomes 12.5, and %s formats it
            // through Double.toString, so 1200 appears as 12.0.
            double cost = ((double) t.getCost()) / 100;
            tvBuy.setText(String.format("￥%s元", cost));
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.wordcolor));
            tvBuy.setTextSize(20);

            // The date view is hidden because the timestamp is already shown in tvGive.
            tvDate.setVisibility(View.GONE);
            tvBuyNumber.setText(t.getDesc());
            tvBuyNumber.setTextColor(getContext().getResources().getColor(R.color.newtag));
            tvBuyNumber.setTextSize(19);
            tvBuyNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvOtherDesc.setText(t.getExDesc());
            // Converts 20 dp to pixels for the bottom padding and sets the other three sides to
            // zero.
            tvOtherDesc.setPadding(0,0,0, DensityUtil.dp2px(20));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_recharge_record;
        }
    }
}
