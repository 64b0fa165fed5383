/*
 * Shows a list of icon entries, each as an image loaded from a URL with a title beneath. The
 * holder from createViewHolder names its layout, binds its two views in init through ButterKnife,
 * and then bindData fills them from the entry at that position. A null entry hides both views
 * instead of filling them.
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
import com.zalratec.qmzs.free.bean.IconItemBean;

public class HomeIconItemAdapter extends BaseListAdapter<IconItemBean> {

    @Override
    protected IViewHolder<IconItemBean> createViewHolder(int viewType) {
        return new ViewHolder();
    }


    public class ViewHolder extends ViewHolderImpl<IconItemBean> {
        @BindView(R.id.iv_icon)
        ImageView iconImageView;
        @BindView(R.id.tv_icon_name)
        TextView iconName;


        @Override
        public void init() {
            // Must run before bindData, because the view fields stay null until this binding sets
            // them.
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_icon;
        }

        @Override
        public void bindData(IconItemBean iconItemBean, int position) {
            if (iconItemBean != null) {
                iconImageView.setVisibility(View.VISIBLE);
                iconName.setVisibility(View.VISIBLE);
                // The image is requested only for a non-empty URL; while it loads, or if it fails,
                // Glide shows the grayword color.
                if (iconItemBean.getImg() != null && iconItemBean.getImg().length() > 0) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.color.grayword)
                            .error(R.color.grayword);
                    // Load failures, including running out of memory, are printed and swallowed,
                    // so one bad icon does not stop the rest of the row from being bound.
                    try {
                        Glide.with(LekuApplication.getAppContext())
                                .load(iconItemBean.getImg())
                                .apply(options)
                                .into(iconImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                }
                if (iconItemBean.getTitle() != null && iconItemBean.getTitle().length() > 0) {
                    iconName.setText(iconItemBean.getTitle());
                }
            } else {
                // Guards against a holder whose views are not yet bound, in which case there is
                // nothing to hide.
                if (iconImageView != null && iconName != null) {
                    iconImageView.setVisibility(View.GONE);
                    iconName.setVisibility(View.GONE);
                }
            }

        }
    }

}
