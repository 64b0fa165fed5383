/*
 * Lists recommended books, one row per BookItemBean with cover, title, keyword and description.
 * createViewHolder hands out a new ViewHolder for every view type; its init binds the fields and
 * bindData fills them.
 */
package com.zalratec.qmzs.free.adapter;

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

public class BookRecommendAdapter extends BaseListAdapter<BookItemBean> {
    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // Adds nothing to the base click handling; it only forwards.
        super.onItemClick(v, position);
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.img_book_cover)
        ImageView mCoverImg;
        @BindView(R.id.tv_book_title)
        TextView mTitleTv;
        @BindView(R.id.tv_keyword)
        TextView mKeywordTv;
        @BindView(R.id.tv_book_des)
        TextView mDesTv;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(BookItemBean bean, int position) {
            // Title, keyword and description go in as returned, with no null-to-empty step as in
            // the shelf adapters.
            mTitleTv.setText(bean.getTitle());
            mKeywordTv.setText(bean.getKeyword());
            mDesTv.setText(bean.getDesc());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.grayword)
                    .error(R.color.grayword);
            // The cover is loaded with the application context, showing grey while loading and
            // when the load fails.
            Glide.with(LekuApplication.getAppContext())
                    .load(bean.getCover())
                    .apply(options)
                    .into(mCoverImg);

        }


        @Override
        protected int getLayoutId() {
            // Row layout, which must hold every id bound above.
            return R.layout.item_book_good;
        }
    }

}
