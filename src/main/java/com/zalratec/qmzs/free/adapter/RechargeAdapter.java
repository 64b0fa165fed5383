/*
 * Lists recharge options and highlights exactly one of them. bindData draws each row in the gray
 * unselected style and sets its hot or recommend label and extra text. onBindViewHolder then
 * applies the selected style to the row at selectedPosition. A tap moves the selection to the
 * tapped row and refreshes the list. setSelectedPosition moves it without refreshing.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.BaseViewHolder;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.RechargeTypeEntity;
import com.zalratec.qmzs.free.utils.StringUtils;

public class RechargeAdapter extends BaseListAdapter<RechargeTypeEntity.GoodsListBean> {
    /**
     * Starts at 0, so the first option is highlighted until something changes it.
     */
    private int selectedPosition = 0;

    @Override
    protected IViewHolder<RechargeTypeEntity.GoodsListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        RechargeAdapter.ViewHolder viewHolder = (RechargeAdapter.ViewHolder) baseViewHolder.viewHolder;
        // Runs after the base bind, so the selected style replaces the gray style bindData just
        // set.
        if (selectedPosition == i) {
            viewHolder.setSelectedStyle();
        }

    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // A full refresh is needed so that the row selected before loses its highlight.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // No refresh happens here. The caller must trigger one for the new highlight to appear.
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends ViewHolderImpl<RechargeTypeEntity.GoodsListBean> {
        @BindView(R.id.iv_hot_label)
        ImageView mHotLabelImg;
        @BindView(R.id.tv_recharge_money)
        TextView mRechargeMoney;
        @BindView(R.id.tv_more_give)
        TextView tvMoreGive;
        @BindView(R.id.tv_recharge_des)
        TextView mRechargeDesTv;
        @BindView(R.id.rl_check)
        RelativeLayout mItemView;

        @Override
        public void init() {

            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(RechargeTypeEntity.GoodsListBean t, int position) {
            // The label is hidden only when both flags are 0.
            if (t.getIsHot() == 0 && t.getIsRecom() == 0) {
                mHotLabelImg.setVisibility(View.GONE);
            } else {
                mHotLabelImg.setVisibility(View.VISIBLE);
            }
            if (t.getIsHot() == 1) {
                mHotLabelImg.setImageResource(R.drawable.ic_hot_sell);
            }
            // When both flags are 1, the recommend icon wins because it is set last.
            if (t.getIsRecom() == 1) {
                mHotLabelImg.setImageResource(R.drawable.ic_recommand);
            }
            mRechargeMoney.setText(t.getGname());
            mRechargeDesTv.setText(t.getDesc());
            // Empty extra info hides the extra text view. Otherwise the view is shown with that
            // text.
            if (StringUtils.isEmpty(t.getExtraInfo())) {
                tvMoreGive.setVisibility(View.GONE);
            } else {
                tvMoreGive.setVisibility(View.VISIBLE);
                tvMoreGive.setText(t.getExtraInfo());
            }
            // Resets every row to the unselected style, because recycled views may still carry the
            // selected style.
            mItemView.setBackgroundResource(R.drawable.tv_gray_style);
            tvMoreGive.setBackgroundResource(R.drawable.tv_pink_style);
        }


        /**
         * Swaps both the row background and the extra-text background to the selected style.
         */
        public void setSelectedStyle() {
            mItemView.setBackgroundResource(R.drawable.tv_red_pink_style);
            tvMoreGive.setBackgroundResource(R.drawable.bg_pink_style);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_recharge;
        }
    }
}
