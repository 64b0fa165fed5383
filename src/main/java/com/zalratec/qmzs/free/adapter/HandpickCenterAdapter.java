/*
 * Shows picked books as rows with a cover, title, keyword line and author, one BookItemBean per
 * row. The adapter only creates holders, and bindData starts the cover load and sets the three
 * texts.
 */
package com.zalratec.qmzs.free.adapter;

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

public class HandpickCenterAdapter extends BaseListAdapter<BookItemBean> {
    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.iv_cover)
        ImageView mCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_author)
        TextView tvAuthor;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(final BookItemBean entity, int position) {
            // The grayword color fills the cover while loading and stays if the load fails. A
            // reused row therefore shows gray rather than a cover image while the new one loads.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.grayword)
                    .error(R.color.grayword);

            // The load is tied to the application context rather than to a screen, so an
            // activity's lifecycle does not pause or clear it.
            Glide.with(LekuApplication.getAppContext())
                    .load(entity.getCover())
                    .apply(requestOptions)
                    .into(mCover);

            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getKeyword());
            tvAuthor.setText(entity.getAuthor());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_handpick_center;
        }
    }
}
