/*
 * Shows a ranked book list loaded from the book service and filtered by a gender derived from the
 * intent's type number. preInit creates the empty books list and sets page to 1. initView reads
 * the extras, builds the RecyclerView and pull-to-refresh header, and starts the first load. Each
 * response is merged into books, and the whole list is then handed to the adapter. Tapping a row
 * logs an analytics event and opens BookDetailsActivity with that book's id.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.ClickListAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookListEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClickListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.emptyLayout_type)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_click_book_list)
    RecyclerView rvClickList;
    @BindView(R.id.refresh_click_list)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent as the page size on every rank request.
     */
    private final int pageSize = 20;
    private int typeNum;
    private ClickListAdapter adapter;
    /**
     * Holds the rows accumulated across loads; item clicks look up books by adapter position in
     * this list.
     */
    private List<BookItemBean> books;
    private String title;
    /**
     * A 1-based page index; while it is 1, each response clears books before adding the new rows.
     */
    private int page;
    /**
     * Sent to the rank service; derived from typeNum in initView.
     */
    private String gender;


    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        // books must exist before any load callback runs, because handleBookList clears it and
        // adds to it.
        books = new ArrayList<>();
        page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title_name");
            typeNum = getIntent().getIntExtra("type_name_num", 0);
            // A type number of 0, which is also the default when the extra is missing, selects
            // "male"; any other value, for example 1 or 2, selects "female".
            if (typeNum == 0){
                gender = "male";
            }else {
                gender = "female";
            }
            // The header is styled only when an intent exists; the list is set up and loaded
            // either way.
            mTitleTv.setText(title);
            mTitleTv.setTextColor(getResources().getColor(R.color.white));
            ivBack.setVisibility(View.VISIBLE);
        }
        // Setup must come before the first load, because the response handler calls
        // adapter.replaceAll and the refresh layout's finish methods.
        setupBookList();
        loadBookList();

    }

    private void setupBookList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClickList.setLayoutManager(mLinearLayoutManager);
        // Fixed size tells RecyclerView that adapter changes don't alter its own dimensions, so it
        // can skip a relayout; nested scrolling is turned off for the list.
        rvClickList.setHasFixedSize(true);
        rvClickList.setNestedScrollingEnabled(false);
        adapter = new ClickListAdapter("");
        rvClickList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // bookId stays empty when there is no item at that position, and an empty or null
                // id never opens the details screen.
                String bookId = "";
                if (books != null && books.get(position) != null) {
                    bookId = books.get(position).getBookId();
                }
                MobclickAgent.onEvent(context, "choice_rank_list_novel", books.get(position).getTitle());
                if (bookId != null && bookId.length() > 0) {
                    navigateTo(BookDetailsActivity.class, "book_id", bookId);
                }
            }
        });


        smartRefreshLayout.setRefreshHeader((new ClassicsHeader(context)));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh request repeats the same page; with page at 1, the list is
                // cleared and refilled rather than appended.
                loadBookList();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this, R.color.top_red, true, 0.0F);
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadBookList() {

        // The request runs on the IO scheduler, and its callbacks run on the main thread, where
        // views can be touched.
        RetrofitHelper.getBookService()
                .getRankBooks(SystemUtils.getUid(), gender, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookListEntity>(context, TAG){
                    @Override
                    public void onSuccess(BookListEntity bookListEntity) {
                        handleBookList(bookListEntity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // The response can arrive after the activity is destroyed; its views are
                        // left alone in that case.
                        if (isDestroyed()) {
                            return;
                        }
                        // On failure the empty layout shows its error state, the list and refresh
                        // layout are hidden, and both refresh and load-more end with a failed
                        // status.
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        rvClickList.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }

                    public void handleBookList(BookListEntity bookListBean) {
                        // BaseSubscriber's own success handling runs first, before this activity's
                        // list handling.
                        super.onSuccess(bookListBean);
                        if (isDestroyed()) {
                            return;

                        }
                        // Clearing on page 1 keeps a refresh from appending a second copy of the
                        // same rows.
                        if (page == 1) {
                            books.clear();
                        }
                        if (bookListBean != null) {
                            // A missing or empty book list adds nothing, but the list that is
                            // already held is still shown and the refresh still finishes.
                            if ( bookListBean.getData() != null
                            && bookListBean.getData().getBookList()!=null
                            &&bookListBean
                            .getData().getBookList().size() > 0) {
                                books.addAll(bookListBean.getData().getBookList());
                            }
                            // When the refresh layout field is null, the view bindings are gone
                            // and no view is updated.
                            if (smartRefreshLayout == null){
                                return;
                            }
                            // The adapter always receives the whole accumulated list, not just the
                            // rows from this response.
                            adapter.replaceAll(books);
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            rvClickList.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                            rvClickList.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_click_list;
    }
}
