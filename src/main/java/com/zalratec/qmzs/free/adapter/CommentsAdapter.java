/*
 * Fills the rows of a comment list: each row shows one CommentsBean with its author, time, text,
 * reply and praise counts, and a nested list of its replies. The adapter only creates ViewHolder
 * objects. Each holder's init binds the row's views, then bindData copies the bean into them,
 * wires click handlers through bindClickListeners and, when replies exist, builds a nested
 * EasyTextAdapter in showReplyList. Tapping the praise count calls praiseComment. It sends the
 * request on an I/O thread and, on a reply with bus code "0", flips the holder's praise state and
 * redraws the count and icon on the main thread.
 */
package com.zalratec.qmzs.free.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.CommentsActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.CommentsBean;
import com.zalratec.qmzs.free.bean.CommentsReplyBean;
import com.zalratec.qmzs.free.bean.EditReplyCommentEntity;
import com.zalratec.qmzs.free.dialog.AddCommentDialog;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.DateUtils;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.ImageUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentsAdapter extends BaseListAdapter<CommentsBean>{

    @Override
    protected IViewHolder<CommentsBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    /**
     * One holder is reused for many rows, so bindData resets the reply and praise views before
     * filling them with the new bean's values.
     */
    public class ViewHolder extends ViewHolderImpl<CommentsBean> {
        @BindView(R.id.iv_head_portrait)
        CircleImageView ivHeadPortrait;
        @BindView(R.id.tv_nick_name)
        TextView tvNick;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_comment_second)
        TextView tvCommentSecond;
        @BindView(R.id.tv_comment_support)
        TextView tvCommentSupport;
        @BindView(R.id.lv_comments)
        RecyclerView lvComments;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.rl_comments)
        RelativeLayout rlComments;
        @BindView(R.id.tv_other_comments)
        TextView tvOtherComments;

        /**
         * Code of the comment bound last. The nested reply click handler in showReplyList reads it
         * when a reply is tapped.
         */
        private String commentCode;

        /**
         * Local praise state. bindData loads it from the bean (unpraised and 0 when the bean's
         * count is 0), and only a confirmed server reply flips it afterwards.
         */
        private boolean praised;
        private int praiseNum;
        /**
         * Replies of the current bean. The same handler also reads this list to find the tapped
         * reply by position.
         */
        private List<CommentsReplyBean> replyList;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(final CommentsBean commentsBean, int position) {

            commentCode = commentsBean.getCommentCode();
            ImageUtils.loadImage(commentsBean.getHeader(), ivHeadPortrait);
            tvNick.setText(commentsBean.getNick());
            tvDate.setText(DateUtils.formatMillis(commentsBean.getAddTime()));
            tvComments.setText(commentsBean.getContent());

            // With 0 replies the count text stays empty and the "remaining" link hidden.
            tvCommentSecond.setText("");
            tvOtherComments.setVisibility(View.GONE);
            if (commentsBean.getReplyNum() > 0) {
                String num = String.format("%s", commentsBean.getReplyNum());
                tvCommentSecond.setText(num);
                // The remaining-replies link appears only when more than two replies exist and the
                // bean carries fewer than all of them, and it counts replyNum minus 2. Example:
                // replyNum 5 with a list of 2 shows 查看剩余3条回复......, while replyNum 5 with all 5 in
                // the list shows no link.
                if (commentsBean.getReplyNum() > 2 && commentsBean.getReplyList().size() < commentsBean.getReplyNum()) {
                    tvOtherComments.setVisibility(View.VISIBLE);
                    tvOtherComments.setText(String.format("查看剩余%s条回复......", commentsBean.getReplyNum() - 2));
                }
            }

            // A comment without praises shows no count and no icon, as a new row does.
            tvCommentSupport.setText("");
            tvCommentSupport.setCompoundDrawables(null, null, null, null);
            praised = false;
            praiseNum = 0;
            // praised and praiseNum keep the reset values above unless the count is at least one.
            // So a bean with isPraise true but a count of 0 still starts unpraised.
            if (commentsBean.getPraiseNum() > 0) {
                String num = String.format("%s", commentsBean.getPraiseNum());
                tvCommentSupport.setText(num);
                praised = commentsBean.isPraise();
                praiseNum = commentsBean.getPraiseNum();
                Drawable drawable;
                if (praised) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_good_support);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_good);
                }
                drawable.setBounds(0, 0, DensityUtil.dp2px(12.0f), DensityUtil.dp2px(12.0f));//这一步必须要做,否则不会显示.
                tvCommentSupport.setCompoundDrawables(drawable, null, null, null);
            }

            bindClickListeners(commentsBean);

            // The divider is hidden for a bean whose isLine is false.
            if (!commentsBean.isLine()) {

                line.setVisibility(View.GONE);

            }

            replyList = commentsBean.getReplyList();

            // A null or empty reply list hides the whole nested block instead of showing an empty
            // list.
            if (replyList != null && replyList.size() > 0) {

                showReplyList();

            } else {
                rlComments.setVisibility(View.GONE);
            }


        }

        /**
         * Handlers are set again on every bind and replace those of the previous bean, so each
         * click acts on the bean now shown.
         */
        private void bindClickListeners(final CommentsBean commentsBean) {

            tvCommentSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the reply count opens the comment dialog with the value 2 and this
                    // comment's code; tapping the comment text below does the same.
                    AddCommentDialog addCommentDialog = new AddCommentDialog(getContext(),
                            2, commentsBean.getCommentCode());

                    addCommentDialog.show();


                }
            });

            tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AddCommentDialog addCommentDialog = new AddCommentDialog(getContext(),
                            2, commentsBean.getCommentCode());

                    addCommentDialog.show();

                }
            });

            tvOtherComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens CommentsActivity titled 评论详情, passing the comment code under its
                    // other-message key.
                    Intent intentComment = new Intent(getContext(), CommentsActivity.class);
                    intentComment.putExtra(CommentsActivity.topTitleTypeKey, "评论详情");
                    intentComment.putExtra(CommentsActivity.otherMessageKey, commentsBean.getCommentCode());
                    getContext().startActivity(intentComment);

                }
            });

            tvCommentSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The type follows the current local state: 1 when the row is praised and 0
                    // when it is not. The state itself changes only after the server confirms.
                    if (praised) {
                        praiseComment(commentsBean.getCommentCode(), 1);
                    } else {
                        praiseComment(commentsBean.getCommentCode(), 0);
                    }

                }
            });

        }

        /**
         * A new layout manager and a new EasyTextAdapter are made on each call, so the nested list
         * never keeps the previous bean's adapter.
         */
        private void showReplyList() {

            rlComments.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvComments.setLayoutManager(linearLayoutManager);

            EasyTextAdapter easyTextAdapter = new EasyTextAdapter();
            lvComments.setAdapter(easyTextAdapter);
            easyTextAdapter.replaceAll(replyList);
            easyTextAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The dialog gets the comment code and the tapped reply. Both are read from
                    // the holder fields at click time, so they belong to the bean bound most
                    // recently.
                    new AddCommentDialog(getContext(), commentCode, replyList.get(position)).show();

                }
            });

        }

        /**
         * Sends one praise request for commentCode with the given type and updates the row only on
         * success. On a null result or any other bus code, the count and icon stay as they were.
         */
        private void praiseComment(String commentCode, int type) {
            // subscribeOn puts the network call on the I/O scheduler. observeOn moves the result,
            // including the HttpResultFunc mapping, to the main thread, where onSuccess can touch
            // the views.
            RetrofitHelper.getCommentService()
                    .praiseComment(SystemUtils.getUid(), commentCode, type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new RetrofitHelper.HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<EditReplyCommentEntity>(getContext(), TAG) {
                        @Override
                        public void onSuccess(EditReplyCommentEntity editReplyCommentEntity) {
                            super.onSuccess(editReplyCommentEntity);
                            if (editReplyCommentEntity != null && "0".equals(editReplyCommentEntity.getBusCode())) {

                                Drawable drawable;

                                // The update moves the count by one from the holder's own state.
                                // Example: praised with praiseNum 3 becomes unpraised with 2 and
                                // the ic_good icon; unpraised with 0 becomes praised with 1 and
                                // ic_good_support.
                                if (praised) {
                                    praiseNum--;
                                    praised = !praised;
                                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_good);
                                } else {
                                    praiseNum++;
                                    praised = !praised;
                                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_good_support);
                                }


                                // A count of 0 clears the text instead of showing "0", as bindData
                                // shows no count for zero.
                                if (praiseNum == 0) {
                                    tvCommentSupport.setText("");
                                } else {
                                    String num = String.format("%s", praiseNum);
                                    tvCommentSupport.setText(num);
                                }

                                drawable.setBounds(0, 0, DensityUtil.dp2px(12.0f), DensityUtil.dp2px(12.0f));//这一步必须要做,否则不会显示.
                                tvCommentSupport.setCompoundDrawables(drawable, null, null, null);
                            }
                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_comments;
        }
    }
}
