/*
 * Shows the books of one category as rows with a cover, title, description, an author line that
 * may carry up to two tags, and a rank badge for the top entries. Each holder binds its fields
 * through Butter Knife in init and keeps one tag list that bindData hands to LabelUtils for every
 * book.
 */
package com.zalratec.qmzs.free.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.utils.ImageUtils;
import com.zalratec.qmzs.free.utils.LabelUtils;
import com.zalratec.qmzs.free.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍分类
 */
public class BookClassifyBookListAdpater extends BaseListAdapter<BookItemBean> {

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }
    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        // 图书标签
        private List<String> tags;

        @BindView(R.id.iv_top_three)
        ImageView ivUpdateTag;
        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_content)
        TextView tvDesc;
        @BindView(R.id.tv_author)
        TextView mAuthorTv;


        /**
         * Equals the length of rankIcons, so every index from 0 to 3 has an icon entry.
         */
        private final int maxRankCount=4 ; // 图书顶部排名的总数
        /**
         * Indexed by the book's index: 0 maps to a plain colour, and 1 to 3 map to the top-three
         * badges.
         */
        private int[] rankIcons = new int[]{
                R.color.nothing,
                R.drawable.top1small,
                R.drawable.top2small,
                R.drawable.top3small
        };

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_shop_detail;
        }

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
            tags = new ArrayList<>();
        }

        @Override
        public void bindData(BookItemBean dataBean, int position) {
            ImageUtils.loadImage(dataBean.getCover(), mCover);
            mTitleTv.setText(dataBean.getTitle());
            tvDesc.setText(dataBean.getDesc());
            String author = dataBean.getAuthor();
            if (!StringUtils.isEmpty(dataBean.getTag())) {
                // Asks for at most two tags, and only a list size of one or two adds to the author
                // line. For example, author A with tags x and y becomes "A · x · y".
                LabelUtils.parseTags(tags, dataBean.getTag(), 2);
                if (tags.size() == 2) {
                    author += " · " + tags.get(0) + " · " + tags.get(1);
                } else if (tags.size() == 1) {
                    author += " · " + tags.get(0);
                }
            }
            mAuthorTv.setText(author);

            // For example, index 2 shows top2small, index 0 shows the badge view with the plain
            // colour, and index 4 or higher hides it.
            if (dataBean.getIndex() < maxRankCount) {
                ivUpdateTag.setVisibility(View.VISIBLE);
                ivUpdateTag.setImageResource(rankIcons[dataBean.getIndex()]);
            } else {
                ivUpdateTag.setVisibility(View.GONE);
            }

        }

    }


}
