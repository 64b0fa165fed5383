/*
 * Shows the home page's rotating image carousel as a single row of a sectioned list. The
 * constructor copies each banner's image address into a second list in the same order, so carousel
 * index i always matches banner i. Binding gives those addresses to the carousel with a
 * Glide-based loader and starts it. A click looks up the banner at the clicked index and routes by
 * that banner's show type.
 */
package com.zalratec.qmzs.free.adapter.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.adapter.sectioned.StatelessSection;
import com.zalratec.qmzs.free.bean.BannerListBean;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.GlideImageLoader;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerSection extends StatelessSection {
    private Context mContext;
    private List<String> imageUrls = new ArrayList<>();
    private List<BannerListBean> banners = new ArrayList<>();

    public HomeBannerSection(Context context, List<BannerListBean> bannerListBean) {
        super(R.layout.layout_banner);
        mContext = context;
        // The caller's list is kept by reference. Image addresses are copied from it only here, so
        // items added to it later would not appear in imageUrls.
        this.banners = bannerListBean;
        for (BannerListBean item : bannerListBean) {
            imageUrls.add(item.getImg());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Banner mBanner = ((ItemViewHolder) holder).banner;
        // The carousel advances every 5000 ms.
        mBanner.setDelayTime(5000);
        // The image loader must be set before start, since start is what loads and shows the
        // images.
        mBanner.setImageLoader(new GlideImageLoader()).setImages(imageUrls).start();

        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            // position is the carousel index and is used directly as an index into banners. BK
            // opens book details with relaId as book_id. H5 opens the banner's html through jump
            // type 51. CG and any other type do nothing on click.
            @Override
            public void OnBannerClick(int position) {
                //BK 书籍 H5 页面
                if ("BK".equals(banners.get(position).getShowType())) {
                    CommonUtils.startActivityWithExtra(mContext, BookDetailsActivity.class, "book_id", banners.get(position).getRelaId());
                } else if ("H5".equals(banners.get(position).getShowType())) {
                    JumpUtils.jumpToWebOrType(mContext, JumpConstants.jumpType51, banners.get(position).getHtml(), "福利");
                } else if ("CG".equals(banners.get(position).getShowType())) {

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole carousel takes one row of the section.
        return 1;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        Banner banner;

        ItemViewHolder(View view) {
            super(view);
            // The carousel view must exist in layout_banner under home_banner, or the bind step
            // fails.
            banner = view.findViewById(R.id.home_banner);
        }
    }
}
