/*
 * Connects a BookDetailsActivity to its layout. The constructor looks up each view by resource id
 * and stores it into the activity's fields. Clickable views get a debounced click listener that
 * forwards every click to the activity's single onClick(View). Those clickable views are also kept
 * in this object's own fields, so unbind() can later detach their listeners and clear both sides.
 * Every lookup is required, so the layout must already hold all these ids when the constructor
 * runs, and unbind() may run only once per instance.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * BookDetailsActivity 绑定
 *
 */
public class BookDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private BookDetailsActivity activity;
    /**
     * This and the following view fields keep the clickable views so unbind() can remove their
     * listeners; each listener captures the activity, so a listener left attached keeps the
     * activity reachable through its view.
     */
    private View coverClickView;
    private View addShelfView;
    private View headCollectionView;
    private View changeView;
    private View allCommentsView;
    private View writeCommentsView;
    private View emptyLayoutView;
    private View headBackView;
    private View catalogView;
    private View bookInfoView;
    private View shareView;
    private View readView;
    private View writeHotCommentsView;

    /**
     * Binds against the activity's window decor view, so ids are searched in the whole window
     * hierarchy, which contains the content view once setContentView has run.
     */
    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
        this.activity = target;
        // A required lookup: ButterKnife throws an IllegalStateException naming the quoted field
        // when the id is absent or the view is not of the requested class, so a layout lacking any
        // of these ids fails here rather than later with a null field.
        target.mLikeRecycler = Utils.findRequiredViewAsType(source, R.id.detail_recyclerview_hot, "field 'mLikeRecycler'", RecyclerView.class);
        target.mAuthorRecycler = Utils.findRequiredViewAsType(source, R.id.detail_recyclerview_author_other, "field 'mAuthorRecycler'", RecyclerView.class);
        target.textUp = Utils.findRequiredViewAsType(source, R.id.iv_text_open, "field 'textUp'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast for the field, so the same instance gets the listener; the local variable is reused
        // for each such view below.
        View view = Utils.findRequiredView(source, R.id.iv_bookpic, "field 'mCoverImg' and method 'onClick'");
        target.mCoverImg = Utils.castView(view, R.id.iv_bookpic, "field 'mCoverImg'", ImageView.class);
        coverClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been re-enabled on the main thread, so a fast double tap on this or
        // any other debounced view runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All click targets call the same onClick, so the activity has to tell them apart
                // by v.getId().
                target.onClick(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'mTitleTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
        target.mShortInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_short_info, "field 'mShortInfoTv'", TextView.class);
        target.mBookStateTv = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'mBookStateTv'", TextView.class);
        target.mCategoryNumTv = Utils.findRequiredViewAsType(source, R.id.tv_category_num, "field 'mCategoryNumTv'", TextView.class);
        target.mAuthorOtherTv = Utils.findRequiredViewAsType(source, R.id.tv_author_other, "field 'mAuthorOtherTv'", TextView.class);
        // No class is requested here, so the field receives the found View without a cast; scroll,
        // detailFootTab and ivNoCommentd are bound the same way.
        target.mBookDetailRl = Utils.findRequiredView(source, R.id.rl_book_detail, "field 'mBookDetailRl'");
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
        view = Utils.findRequiredView(source, R.id.tv_add_shelf, "field 'tvAddShelf' and method 'onClick'");
        target.tvAddShelf = Utils.castView(view, R.id.tv_add_shelf, "field 'tvAddShelf'", TextView.class);
        addShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_collection, "field 'ivHeadCollection' and method 'onClick'");
        target.ivHeadCollection = Utils.castView(view, R.id.iv_head_collection, "field 'ivHeadCollection'", ImageView.class);
        headCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.detailFootTab = Utils.findRequiredView(source, R.id.detail_foot_tab, "field 'detailFootTab'");
        target.tvLikeOther = Utils.findRequiredViewAsType(source, R.id.tv_like_other, "field 'tvLikeOther'", TextView.class);
        target.recyclerLabels = Utils.findRequiredViewAsType(source, R.id.recycler_labels, "field 'recyclerLabels'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerThirdComments = Utils.findRequiredViewAsType(source, R.id.recycler_third_comments, "field 'recyclerThirdComments'", RecyclerView.class);
        target.recyclerHotComments = Utils.findRequiredViewAsType(source, R.id.recycler_hot_comments, "field 'recyclerHotComments'", RecyclerView.class);
        target.mRefreshComments = Utils.findRequiredViewAsType(source, R.id.refresh_third_comments, "field 'mRefreshComments'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_comments, "field 'mAllComments' and method 'onClick'");
        target.mAllComments = Utils.castView(view, R.id.tv_all_comments, "field 'mAllComments'", TextView.class);
        allCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivNoCommentd = Utils.findRequiredView(source, R.id.iv_no_commentd, "field 'ivNoCommentd'");
        target.rlDetailHotComment = Utils.findRequiredViewAsType(source, R.id.rl_detail_hot_comment, "field 'rlDetailHotComment'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_write_comments, "field 'mWriteComments' and method 'onClick'");
        // Unlike the other clickable fields, this one is assigned without castView, so
        // mWriteComments receives the plain View.
        target.mWriteComments = view;
        writeCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.emptyLayout_book_detail, "field 'mEmptyLayout' and method 'onClick'");
        target.mEmptyLayout = Utils.castView(view, R.id.emptyLayout_book_detail, "field 'mEmptyLayout'", EmptyLayout.class);
        emptyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        // From here on, views only get a click listener and no activity field; the kept reference,
        // such as headBackView, is the only handle unbind() has on them.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_center_catalog, "method 'onClick'");
        catalogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_book_info, "method 'onClick'");
        bookInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
        readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_hot_comments, "method 'onClick'");
        writeHotCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailsActivity target = this.activity;
        // A second call finds activity already null and throws, because by then the kept view
        // fields are null and setOnClickListener on them would fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the fields lets the views be released even while the activity object itself
        // stays alive.
        target.mLikeRecycler = null;
        target.mAuthorRecycler = null;
        target.textUp = null;
        target.mCoverImg = null;
        target.mTitleTv = null;
        target.mAuthorTv = null;
        target.mShortInfoTv = null;
        target.mBookStateTv = null;
        target.mCategoryNumTv = null;
        target.mAuthorOtherTv = null;
        target.mBookDetailRl = null;
        target.ivBackground = null;
        target.scroll = null;
        target.tvAddShelf = null;
        target.ivHeadCollection = null;
        target.detailFootTab = null;
        target.tvLikeOther = null;
        target.recyclerLabels = null;
        target.tvChange = null;
        target.recyclerThirdComments = null;
        target.recyclerHotComments = null;
        target.mRefreshComments = null;
        target.mAllComments = null;
        target.ivNoCommentd = null;
        target.rlDetailHotComment = null;
        target.mWriteComments = null;
        target.mEmptyLayout = null;
        target.tvCollection = null;

        // Passing null removes the listener that captured the activity, so the view no longer
        // references it; the field is then dropped as well.
        coverClickView.setOnClickListener(null);
        coverClickView = null;
        addShelfView.setOnClickListener(null);
        addShelfView = null;
        headCollectionView.setOnClickListener(null);
        headCollectionView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        allCommentsView.setOnClickListener(null);
        allCommentsView = null;
        writeCommentsView.setOnClickListener(null);
        writeCommentsView = null;
        emptyLayoutView.setOnClickListener(null);
        emptyLayoutView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;
        catalogView.setOnClickListener(null);
        catalogView = null;
        bookInfoView.setOnClickListener(null);
        bookInfoView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        readView.setOnClickListener(null);
        readView = null;
        writeHotCommentsView.setOnClickListener(null);
        writeHotCommentsView = null;
    }
}
