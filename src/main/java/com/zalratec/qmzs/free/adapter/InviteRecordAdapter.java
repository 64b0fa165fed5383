/*
 * Lists the friends a user invited, one row each with name, avatar, coupon state and invite date.
 * The holder binds its views through ButterKnife in init. bindData then copies each field of the
 * UserListBean into holder fields and from there into the views. Because rows are reused, name,
 * avatar and coupon text are set on every bind, while the date is written only when a usable time
 * exists.
 */
package com.zalratec.qmzs.free.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.InviteFriendRecordEntity;
import com.zalratec.qmzs.free.utils.DateUtils;

public class InviteRecordAdapter extends BaseListAdapter<InviteFriendRecordEntity.DataBean.UserListBean> {

    @Override
    protected IViewHolder<InviteFriendRecordEntity.DataBean.UserListBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<InviteFriendRecordEntity.DataBean.UserListBean> {

        @BindView(R.id.tv_invite_name)
        TextView tvNickName;
        @BindView(R.id.tv_invite_detail)
        TextView tvCouponDetail;
        @BindView(R.id.tv_invite_date)
        TextView tvInviteDate;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        /**
         * Hold the values of the entry bound last; each bindData call overwrites them, and nothing
         * else in this class reads them.
         */
        String userName;
        String  avatarUrl;
        int status;
        String couponText;
        long inviteTime;

        @Override
        protected int getLayoutId() {
            return R.layout.item_invite_record;
        }

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(InviteFriendRecordEntity.DataBean.UserListBean userListBean, int position) {
            if(userListBean != null){
                userName = userListBean.getName();
                // Name and avatar are set when non-empty; otherwise the row shows no name and
                // the default avatar, not those of the friend it showed before.
                if(userName != null && userName.length() > 0){
                    tvNickName.setText(userName);
                }else{
                    tvNickName.setText("");
                }
                avatarUrl = userListBean.getHeader();
                if(avatarUrl != null && avatarUrl.length()>0){
                    Glide.with(LekuApplication.getAppContext())
                            .load(avatarUrl)
                            .into(ivIcon);
                }else{
                    // Clearing first cancels any pending Glide load for this reused view, so a
                    // late image from a previous row cannot replace the default circle.
                    Glide.with(LekuApplication.getAppContext()).clear(ivIcon);
                    ivIcon.setImageResource(R.drawable.circle);
                }
                status = userListBean.getStatus();
                // Status 1 shows the claimed amount: a coupon of 50 gives 已领取：50书券. Any other
                // status shows the pending text.
                if(status == 1){
                    couponText = String.format("已领取：%s书券",userListBean.getCoupon());
                    tvCouponDetail.setText(couponText);
                }else {
                    tvCouponDetail.setText("书券待领取");
                }
                inviteTime = userListBean.getTime();
                // A time of 0 or less, or a formatted text that comes back empty, leaves the date
                // view unchanged.
                if(inviteTime > 0){
                    String timeText = DateUtils.formatMillis(inviteTime);
                    if(timeText.length() > 0){
                        tvInviteDate.setText(timeText);
                    }
                }
            }
        }
    }

}
