/*
 * Shows books as small items, each with a cover image and a title. Each row's holder binds its two
 * views through Butter Knife in init and fills them from a BookItemBean in bindData.
 */
package com.zalratec.qmzs.free.adapter;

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
import com.zalratec.qmzs.free.utils.StringUtils;

/**
 * 类描述： 书籍的小列表
 */
public class BookItemAdapter extends BaseListAdapter<BookItemBean> {

    @Override
    protected IViewHolder<BookItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookItemBean> {
        @BindView(R.id.book_item_image)
        ImageView bookItemImage;
        @BindView(R.id.book_item_name)
        TextView bookName;


        @Override
        public void init() {
            // Must run before bindData, which uses both bound fields.
            ButterKnife.bind(this, getRootView());
        }

        @Override
        public void bindData(BookItemBean dataBean, int position) {
            // The title goes through StringUtils.nullToEmpty before display, and ImageUtils loads
            // the cover into the bound image.
            bookName.setText(StringUtils.nullToEmpty(dataBean.getTitle()));
            ImageUtils.loadImage(dataBean.getCover(), bookItemImage);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.book_item;
        }
    }

}
