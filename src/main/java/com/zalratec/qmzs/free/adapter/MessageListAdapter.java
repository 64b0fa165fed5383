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
import com.zalratec.qmzs.free.bean.MessageBean;
import com.zalratec.qmzs.free.utils.StringUtils;

/**
 * Message list. Each row has a title, a detail line and an optional icon.
 */
public class MessageListAdapter extends BaseListAdapter<MessageBean> {

    @Override
    protected IViewHolder<MessageBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<MessageBean> {
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_detail)
        TextView tvMessageDetail;
        @BindView(R.id.iv_consume_icom)
        ImageView ivConsumeIcom;

        @Override
        protected int getLayoutId() {
            return R.layout.item_message_list;
        }

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(MessageBean messageBean, int position) {
            // Message text holds the title and the detail separated by "##"
            String[] msg = messageBean.getMsg().split("##", -1);
            // For "A##B", msg is {"A","B"}; for "A##" or "##" the empty parts are kept, so msg[0]
            // always exists. For "A" it is {"A"}.
            tvMessageTitle.setText(StringUtils.nullToEmpty(msg[0]));
            // With no detail part, the detail view is emptied.
            if (msg.length > 1) {
                tvMessageDetail.setText(StringUtils.nullToEmpty(msg[1]));
            } else {
                tvMessageDetail.setText("");
            }
            // Any image value other than the empty string is converted and loaded.
            if (!"".equals(messageBean.getMsgImg())) {
                Glide.with(LekuApplication.getAppContext())
                        .load(StringUtils.nullToEmpty(messageBean.getMsgImg()))
                        .into(ivConsumeIcom);
            }
        }
    }
}
