/*
 * Shows a list of book types, each as a rounded image with the type's name. The holder finds its
 * two views by id in init, and bindData fills them from the BookTypeBean at that position.
 */
package com.zalratec.qmzs.free.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.base.adapter.IViewHolder;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;
import com.zalratec.qmzs.free.bean.BookTypeBean;
import com.zalratec.qmzs.free.utils.ImageUtils;

public class HomeTagAdapter extends BaseListAdapter<BookTypeBean> {

    @Override
    protected IViewHolder<BookTypeBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<BookTypeBean> {

        private TextView typeNameTv;
        private ImageView typeIcon;
        @Override
        public void bindData(BookTypeBean data, int position) {
            // ImageUtils does the image loading and rounding; typeIcon must already have been set
            // by init.
            ImageUtils.loadRoundedImage(data.getImg(),typeIcon);
            typeNameTv.setText(data.getTypeName());

        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_tag_bookshop;
        }


        @Override
        public void init() {
            typeNameTv = (TextView)findView(R.id.tv_shop_type);
            typeIcon = (ImageView)findView(R.id.iv_shop_type);
        }
    }
}
