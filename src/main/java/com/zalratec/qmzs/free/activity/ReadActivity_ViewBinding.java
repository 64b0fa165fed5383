/*
 * Looks up the reading screen's views by id, stores them in fields of a ReadActivity, and routes
 * clicks on six views to one handler, onViewClick. That handler receives the tapped view so it can
 * tell them apart. Each lookup throws if its id is absent from the root view, so a layout missing
 * any of these ids fails at construction rather than later. Every clicked view is also held in
 * this object so unbind can detach its listener, including four that have no activity field.
 * unbind nulls the activity's view fields, then clears the listeners, and a second call throws.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.page.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the already-unbound flag.
     */
    private ReadActivity target;

    /**
     * One reference per clickable view, each set once in the constructor and cleared in unbind;
     * only the add-shelf and category-order views also appear as activity fields.
     */
    private View addShelfView;
    private View categoryOrderView;
    private View shareView;
    private View toPayView;
    private View toAdView;
    private View backBookDetailView;

    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadActivity_ViewBinding(final ReadActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string only labels the IllegalStateException raised when the id is missing or
        // its view is not the requested type.
        target.ivMessageRight = Utils.findRequiredViewAsType(source, R.id.iv_message_right, "field 'ivMessageRight'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
        target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
        // The message names both the field and the method, so an error for a missing view points
        // at both places that use it.
        view = Utils.findRequiredView(source, R.id.tv_read_add_shelf, "field 'mAddShelfTv' and method 'onViewClick'");
        target.mAddShelfTv = Utils.castView(view, R.id.tv_read_add_shelf, "field 'mAddShelfTv'", ImageView.class);
        addShelfView = view;
        // Passing clicked lets onViewClick branch on the view; every listener in this constructor
        // calls that same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
        target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
        target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
        target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
        target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
        target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mNoAuthView = Utils.findRequiredView(source, R.id.rl_no_auth, "field 'mNoAuthView'");
        target.mBookChapterPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_book_chapter_price, "field 'mBookChapterPriceTv'", TextView.class);
        target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.tv_to_charge, "field 'mChargeTv'", TextView.class);
        target.tvRemainChance = Utils.findRequiredViewAsType(source, R.id.tv_remain_chance, "field 'tvRemainChance'", TextView.class);
        target.mCoinTv = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mCoinTv'", TextView.class);
        target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mCouponsTv'", TextView.class);
        target.mAutoSubscribeCb = Utils.findRequiredViewAsType(source, R.id.cb_auto_subscribe, "field 'mAutoSubscribeCb'", CheckBox.class);
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_category_order, "field 'ivCategoryOrder' and method 'onViewClick'");
        target.ivCategoryOrder = Utils.castView(view, R.id.iv_category_order, "field 'ivCategoryOrder'", ImageView.class);
        categoryOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // From here on the views serve clicks only: no activity field is set, and only this
        // object's reference remains for unbind.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_pay, "method 'onViewClick'");
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_to_ad, "method 'onViewClick'");
        toAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_book_detail, "method 'onViewClick'");
        backBookDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that still touches these fields gets null, so it must not
        // run once the binding is cleared.
        target.ivMessageRight = null;
        target.tvComment = null;
        target.mDlSlide = null;
        target.mAblTopMenu = null;
        target.mAddShelfTv = null;
        target.mPvPage = null;
        target.mTvPageTip = null;
        target.mLlBottomMenu = null;
        target.mTvPreChapter = null;
        target.mSbChapterProgress = null;
        target.mTvNextChapter = null;
        target.mTvCategory = null;
        target.mTvNightMode = null;
        target.mTvSetting = null;
        target.mNoAuthView = null;
        target.mBookChapterPriceTv = null;
        target.mChargeTv = null;
        target.tvRemainChance = null;
        target.mCoinTv = null;
        target.mCouponsTv = null;
        target.mAutoSubscribeCb = null;
        target.mLvCategory = null;
        target.ivCategoryOrder = null;

        // Each listener captures the activity through target, so clearing the listeners breaks
        // that link; each stored view is then dropped as well.
        addShelfView.setOnClickListener(null);
        addShelfView = null;
        categoryOrderView.setOnClickListener(null);
        categoryOrderView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
        toAdView.setOnClickListener(null);
        toAdView = null;
        backBookDetailView.setOnClickListener(null);
        backBookDetailView = null;
    }
}
