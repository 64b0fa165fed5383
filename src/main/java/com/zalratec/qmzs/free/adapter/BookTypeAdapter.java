/*
 * Shows book items as list rows, each with a cover, title, description, author and a small grid of
 * tag labels. createViewHolder gives each row a ViewHolder. init binds the holder's views once
 * through ButterKnife and sets up the parts that stay fixed, and bindData then fills them from a
 * BookItemBean on every bind. Each holder keeps one tags list and refills it from the tag string
 * of whichever item it is showing.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.utils.LabelUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BookTypeAdapter extends BaseListAdapter<BookItemBean> {

    /**
     * Passed to LabelUtils.parseTags as its limit for the labels of one item.
     */
    private int labelLimit = 3;

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_content)
        TextView mDesTv;
        @BindView(R.id.tv_author)
        TextView mAuthorTv;
        @BindView(R.id.iv_top_three)
        ImageView ivUpdateTag;
        @BindView(R.id.iv_shadow)
        ImageView ivShadow;
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.recycler_labels)
        RecyclerView recyclerLabels;
        @BindView(R.id.tv_num)
        TextView tvNum;
        private List<String> tags;
        private final int spanCount = 4;
        private int[] rankResources = {R.color.nothing, R.drawable.top1, R.drawable.top2, R.drawable.top3};

        @Override
        public void init() {
            // Must come first, because the view fields used below stay null until this binding
            // fills them from the root view.
            ButterKnife.bind(this, getRootView());

            ivShadow.setVisibility(View.VISIBLE);
            tags = new ArrayList<>();
            // Added here rather than in bindData, because each addItemDecoration call stacks
            // another decoration on the same RecyclerView.
            recyclerLabels.addItemDecoration(new GridSpacingItemDecoration(3, 3));
        }

        @Override
        public void bindData(BookItemBean data, int position) {
            // Cover loads use the application context, so a request is not tied to an activity's
            // lifecycle. The grayword color shows while the image loads and also when the load
            // fails.
            RequestOptions options = new RequestOptions().placeholder(
                    R.color.grayword)
                    .error(R.color.grayword);
            Glide.with(LekuApplication.getAppContext())
                    .load(data.getCover())
                    .apply(options)
                    .into( mCover);
            mTitleTv.setText(data.getTitle());
            mDesTv.setText(data.getDesc());
            mAuthorTv.setText(data.getAuthor());
            // Labels are rebuilt when the tag string is non-empty, and removed when it is empty;
            // the tags list is reused across binds of this holder.
            if (!StringUtils.isEmpty(data.getTag())) {
                LabelUtils.parseTags(tags, data.getTag(), labelLimit);
                LabelUtils.setupLabels(getContext(), recyclerLabels, tags, tags.size(), 3, "");
            } else {
                recyclerLabels.setAdapter(null);
            }

            // Only a line value of 0 touches the divider, making it visible; other values leave
            // its visibility as it is.
            if(data.getLine()==0){
                splitLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_tag;
        }
    }
}
