/*
 * Shows one gender's book library as a list of categories beside a paged list of books in the
 * selected category, filled by two network calls. The tab number comes from the arguments and is
 * mapped to a gender, and that gender's categories are loaded first. When the categories arrive,
 * the first one is selected and page 1 of its books is requested. Category clicks, pull-to-refresh
 * and load-more all set the shared page counter (and, for clicks, classifyType) before calling
 * loadBooks. Its handler replaces or appends bookList, decides whether another page may exist, and
 * switches between the list and the empty view.
 */
package com.zalratec.qmzs.free.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.adapter.BookClassifyAdapter;
import com.zalratec.qmzs.free.adapter.BookClassifyBookListAdpater;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.LazyFragment;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookTagEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 书库子页面
 */

public class BookShopDetailFragment extends LazyFragment {

    /**
     * Key under which newInstance stores the tab number and initData reads it back.
     */
    public static final String TAB_TYPE = "tab_type";

    /**
     * Read from the arguments; initView maps 0 to "male" and 1 to "female".
     */
    private int tabType; // 男频 or 女频

    @BindView(R.id.rv_book_classify)
    RecyclerView mRecyclerViewClassify;

    @BindView(R.id.recycler_book_shop)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_book_shop)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.emptyLayout_shop)
    EmptyLayout mEmptyLayout;

    /**
     * Sent with the category request; it stays null if tabType is neither 0 nor 1.
     */
    private String gender;

    /**
     * One-based page number shared by every book request: category clicks and refresh reset it to
     * 1, and load-more increments it before the request is sent.
     */
    private int page;
    /**
     * Also sets the load-more threshold: after page n, bookList must hold at least n * 20 books
     * for load-more to stay enabled.
     */
    private final int pageSize = 20;

    /**
     * Indexes match the category adapter's positions, so a click position selects the entry at the
     * same index here.
     */
    private List<BookClassifyEntity.TypeListBean> typeList; // 分类列表
    /**
     * Holds books from every page loaded so far for the current category; it is cleared only when
     * a page 1 response is handled.
     */
    private List<BookItemBean> bookList;

    private BookClassifyAdapter classifyAdapter;
    private BookClassifyBookListAdpater bookListAdapter;

    /**
     * The category sent with each book request; loadBooks compares it with the value captured when
     * the request was made, to drop replies for a category the user has left.
     */
    private String classifyType;

    /**
     * Puts the tab number in the arguments Bundle so that a re-created fragment can read it again.
     */
    public static BookShopDetailFragment newInstance(int tabType) { //  0 男频 1 女频
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE, tabType);
        BookShopDetailFragment fragment = new BookShopDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters. initData must fill tabType and the lists before initView reads them,
     * and binding must happen before initView touches the views.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        setContentView(R.layout.fragment_update_detail);
        initData(savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Load-more stays off until a response fills a whole page; see the size check in
        // loadBooks.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        setupClassifyList();
        setupBookList();
        // A tab number other than 0 or 1 leaves gender unset, and the category request is sent
        // with null.
        if (tabType == 0) {
            gender = "male";
        } else if (tabType == 1) {
            gender = "female";
        }
        /*初始化加载数据*/
        loadClassifies();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert getArguments() != null;
        tabType = getArguments().getInt(TAB_TYPE);
        // Both lists are created before the views, adapters or requests exist, so the click and
        // response handlers work on existing, possibly empty lists.
        typeList = new ArrayList<>();
        bookList = new ArrayList<>();
    }

    /* 设置二级分类RecyleView */
    private void setupClassifyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewClassify.setLayoutManager(layoutManager);
        mRecyclerViewClassify.setHasFixedSize(true);
        classifyAdapter = new BookClassifyAdapter();
        mRecyclerViewClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (typeList != null && typeList.get(position) != null) {
                    classifyType = typeList.get(position).getType(); //获取点击后的分类名称
                    MobclickAgent.onEvent(context, "bookshop_classify", classifyType);
                }
                // Every click, including one on the category already selected, restarts at page 1,
                // then moves the highlight to the clicked row and redraws the whole category list.
                page = 1;
                loadBooks();
                classifyAdapter.setSelectedPosition(position);
                classifyAdapter.notifyDataSetChanged();
            }
        });
    }

    /* 设置书籍列表*/
    private void setupBookList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        bookListAdapter = new BookClassifyBookListAdpater();
        mRecyclerView.setAdapter(bookListAdapter);
        // A book with a null or empty id opens nothing; otherwise BookDetailsActivity receives the
        // id under "book_id".
        bookListAdapter.setOnItemClickListener((view, position) -> {
            String bookId = "";
            if (bookList != null && bookList.get(position) != null) {
                bookId = bookList.get(position).getBookId();
                MobclickAgent.onEvent(context, "bookshop_classify_novel", bookList.get(position).getTitle());
            }
            if (bookId != null && bookId.length() > 0) {
                openActivity(BookDetailsActivity.class, "book_id", bookId);
            }
        });
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Both callbacks keep the current category. Refresh goes back to page 1, and load-more
        // advances page before requesting, so page already names the requested page when the reply
        // is handled.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) { //加载
                ++page;
                loadBooks();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) { //刷新
                page = 1;
                loadBooks();
            }

        });
    }

    /* 加载该分类下书籍 */
    private void loadBooks() {
        // Captured when the request is made. If the user picks another category before the reply
        // arrives, classifyType no longer matches and the handler returns early.
        final String requestedType = classifyType;
        RetrofitHelper.getBookService().getBookList(SystemUtils.getUid(), classifyType, page, pageSize)
                .map(new RetrofitHelper.HttpResultFunc<BookTagEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookTagEntity>(context, mCompositeDisposable) {
                    @Override
                    public void onSuccess(BookTagEntity result) {
                        handleBooks(result);
                    }

                    public void handleBooks(BookTagEntity result) {
                        super.onSuccess(result);
                        // A detached fragment, or a reply for a category no longer selected,
                        // ignores the response and leaves bookList and the views unchanged.
                        if (isDetached() || !TextUtils.equals(requestedType, classifyType)) {
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it. The check reads
                        // page when the response arrives, not when the request was sent.
                        if (page == 1) {
                            bookList.clear();
                        }
                        if (result != null && result.getBookList() != null && result.getBookList().size() > 0) {
                            bookList.addAll(result.getBookList());
                        }
                        if (mSmartRefreshLayout == null) {
                            return;
                        }
                        // Example: on page 2, 20 + 20 = 40 books gives 40 < 40 false, so load-more
                        // stays on. 20 + 13 = 33 gives 33 < 40, so load-more turns off.
                        if (bookList.size() < page * pageSize) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The adapter is updated only when there are books. An empty result leaves
                        // its old contents, but the else branch below hides the list.
                        if (bookList != null && bookList.size() > 0) {
                            bookListAdapter.replaceAll(bookList);
                        }
                        if (bookList != null && bookList.size() > 0) {
                            // On page 1, the first books are numbered 1, 2 and 3 with setIndex.
                            // With only two books, just 1 and 2 are set.
                            if (page == 1) {
                                int size;
                                if (bookList.size() >= 3) {
                                    size = 3;
                                } else {
                                    size = bookList.size();
                                }
                                for (int i = 0; i < size; i++) {
                                    bookList.get(i).setIndex(i + 1);
                                }
                            }
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                            mSmartRefreshLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
                        } else {
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                            mRecyclerView.setVisibility(View.GONE);
                            mSmartRefreshLayout.setVisibility(View.GONE);
                            mSmartRefreshLayout.finishRefresh(false);
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same error state as an empty result and ends
                        // refresh and load-more as failed.
                        if (isDetached()) {
                            return;
                        }
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        mRecyclerView.setVisibility(View.GONE);
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    /* 加载书库分类 */
    private void loadClassifies() {
        // Clears any earlier error view before a new category request starts.
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        RetrofitHelper.getBookService().getBookTypes(SystemUtils.getUid(), gender)
                .map(new RetrofitHelper.HttpResultFunc<BookClassifyEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookClassifyEntity>(context, mCompositeDisposable) {
                    @Override
                    public void onSuccess(BookClassifyEntity result) {
                        handleClassifies(result);
                    }

                    public void handleClassifies(BookClassifyEntity bean) {
                        super.onSuccess(bean);
                        if (isDetached()) {
                            return;
                        }
                        if (bean != null) {
                            List<BookClassifyEntity.TypeListBean> typeListBeans = bean.getTypeList();
                            if (typeListBeans != null && typeListBeans.size() > 0) {
                                // The new categories are copied into the existing typeList, so the
                                // click listener and the adapter keep using the same list object.
                                if (typeList != null && typeList.size() > 0) {
                                    typeList.clear();
                                }
                                for (int i = 0; i < typeListBeans.size(); i++) {
                                    if (typeList != null) {
                                        typeList.add(typeListBeans.get(i));
                                    }
                                }
                                classifyAdapter.replaceAll(typeList);
                                mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
                                // Selects the first category automatically and loads page 1 of its
                                // books. This is what starts the first book request after the
                                // fragment opens.
                                if (bookListAdapter != null && typeList != null && typeList.size() > 0) {
                                    classifyType = typeList.get(0).getType();
                                    page = 1;
                                    loadBooks();
                                }
                            } else {
                                // An empty category list shows the empty view; a null response
                                // body shows the error view.
                                ToastUtil.show("书库分类列表为空");
                                mEmptyLayout.setErrorType(EmptyLayout.TYPE_EMPTY);
                            }
                        } else {
                            ToastUtil.show("加载书库分类错误");
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        ToastUtil.show("加载书库分类错误");
                    }
                });
    }

}
