/*
 * Renders each reply of a comment as one line of text. The replier's nick, and for a reply to
 * another user that user's nick too, are drawn in the wordcolor color. CommentsAdapter fills it
 * from a comment's reply list.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.CommentsReplyBean;

public class EasyTextAdapter extends BaseListAdapter<CommentsReplyBean> {


    @Override
    protected IViewHolder<CommentsReplyBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<CommentsReplyBean> {

        @BindView(R.id.tv_easy)
        TextView tvEasy;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(CommentsReplyBean entity, int position) {

            // The "A 回复 B" form is used only when the parent nick is present, non-empty and
            // different from the replier's nick. Otherwise the line reads "A : content".
            if (entity.getpRepUNick() != null && !("").equals(entity.getpRepUNick())) {

                if (!(entity.getRepUNick().equals(entity.getpRepUNick()))) {

                    String showNick = entity.getRepUNick() + " 回复 " + entity.getpRepUNick() + " : " + entity.getContent();
                    SpannableString ss = new SpannableString(showNick);
                    // Span offsets count chars of showNick. Example: A "Li", B "Wu" and content
                    // "hi" give "Li 回复 Wu : hi". repNickLength 3 colors "Li " (0 to 3), and the
                    // second span runs from 5 to 10, coloring " Wu :".
                    int repNickLength = entity.getRepUNick().length() + 1;
                    int pRepNickLength= entity.getpRepUNick().length()+3;

                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.wordcolor)), 0, repNickLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.wordcolor)), repNickLength+2, repNickLength+2+pRepNickLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvEasy.setText(ss);

                }else{

                    String showNick = entity.getRepUNick() + " : " + entity.getContent();
                    SpannableString ss = new SpannableString(showNick);
                    // Adding 2 covers the nick, the space and the colon. Example: "Li : hi" gives
                    // 4 and colors "Li :".
                    int repNickLength = entity.getRepUNick().length() + 2;

                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.wordcolor)), 0, repNickLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvEasy.setText(ss);

                }

            } else {

                String showNick = entity.getRepUNick() + " : " + entity.getContent();
                SpannableString ss = new SpannableString(showNick);
                int repNickLength = entity.getRepUNick().length() + 2;

                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.wordcolor)), 0, repNickLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvEasy.setText(ss);

            }

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_easy;
        }
    }
}
