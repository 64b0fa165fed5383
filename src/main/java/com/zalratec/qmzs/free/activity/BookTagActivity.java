/*
 * Shows a paged, pull-to-refresh list of books for a type or tag passed in the launching intent,
 * and opens a book's details on tap. initView reads the extras, builds the list and adapter, then
 * fires the first request. Refresh, the empty-layout retry and load-more all set page and call
 * loadData. The shared bookList is cleared on page 1 and extended on later pages, and the adapter
 * is refilled with the whole list each time. Taps also send a Umeng analytics event whose name is
 * chosen by the screen title.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.BookTypeAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookTagEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookTagActivity extends BaseActivity {

    private BookTypeAdapter adapter;
    /**
     * Title shown in the header and used to pick the analytics event name; it stays null if the
     * intent lacks the extra.
     */
    private String typeName;
    /**
     * The tag key and the type key are both sent with every request; either may be null when its
     * extra is missing.
     */
    private String tagBookList;
    private String typeBookList;
    /**
     * One-based page number: 1 means a fresh load that replaces the list, and higher values append
     * to it.
     */
    private int page;
    /**
     * Items requested per page; also used to judge whether another page can exist.
     */
    private final int pageSize=20;
    /**
     * Backing list shared with the adapter and the click handler; adapter positions index straight
     * into it.
     */
    private List<BookItemBean> bookList;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_type)
    SmartRefreshLayout mRefreshType;
    @BindView(R.id.recyclerview_type)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout_type)
    EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typebooks;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        // Starting at page 1 makes the first loadData replace rather than append.
        page = 1;
        bookList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        if(getIntent() != null){
            typeName = getIntent().getStringExtra("type_name");
            tagBookList = getIntent().getStringExtra("tag_book_list");
            typeBookList = getIntent().getStringExtra("type_book_list");
        }
        mTitleTv.setText(typeName);
        setupBookList();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this,R.color.top_red,true,0.0F);
    }

    private void setupBookList(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new BookTypeAdapter();
        mRecyclerView.setAdapter(adapter);
        // The list is still empty here; rows appear when the first response arrives.
        adapter.replaceAll(bookList);
        adapter.setOnItemClickListener((itemView, position) -> {
          // The event value is the book title, not its id, and an empty string is sent when the
          // list holds null at that position.
          String id = bookList.get(position)!=null ? bookList.get(position).getTitle() : "";
          // Four fixed titles each map to their own event name; any other title, null included,
          // falls back to the generic event.
          if("废柴逆袭".equals(typeName)){
            MobclickAgent.onEvent(context,"choice_excellent_novel_fcnx",id);
          }else if("通天彻地".equals(typeName)){
            MobclickAgent.onEvent(context,"choice_excellent_novel_ttcd",id);
          }else if("等一座城".equals(typeName)){
            MobclickAgent.onEvent(context,"choice_excellent_novel_dyzc",id);
          }else if("海枯石烂".equals(typeName)){
            MobclickAgent.onEvent(context,"choice_excellent_novel_hksl",id);
          }else {
            MobclickAgent.onEvent(context,"choice_excellent_novel",id);
          }
          navigateTo(BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });

        mRefreshType.setRefreshHeader(new ClassicsHeader(context));
        mRefreshType.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the next page, and onSuccess appends it to bookList.
                page = page + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that the response replaces the whole list.
                page = 1;
                loadData();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.emptyLayout_type})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                 finish();
                break;
            case R.id.emptyLayout_type:
                // After an error the empty layout acts as a retry button and reloads from the
                // first page.
                page = 1;
                loadData();
                break;
        }
    }

    private void loadData(){
        // Hides any earlier error state before the new request; the null check covers a call after
        // the views are unbound.
        if(mEmptyLayout != null){
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        // The request runs on the io scheduler and the result is delivered on the main thread;
        // HttpResultFunc turns the response into the BookTagEntity the subscriber takes.
        RetrofitHelper.getBookService().getTypeBooks(SystemUtils.getUid(),typeBookList,tagBookList,page,pageSize)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                .subscribe(new BaseSubscriber<BookTagEntity>(context,TAG){
                    @Override
                    public void onSuccess(BookTagEntity bookTag) {
                        super.onSuccess(bookTag);
                        // A page-1 result drops the old items first, so a refresh does not
                        // duplicate them.
                        if(page==1){
                            bookList.clear();
                        }
                        if(bookTag!=null && bookTag.getBookList()!=null && bookTag.getBookList().size()>0){
                            bookList.addAll(bookTag.getBookList());
                        }
                        //mRefreshType为空，该Activity被销毁时会为空。
                        if(mRefreshType==null) return;

                        // Load-more stays enabled only while every requested page came back full.
                        // For example, on page 2 with pageSize 20, 35 books gives 35 < 40, so
                        // load-more turns off, while 40 books keeps it on.
                        if(bookList.size()<page*pageSize){
                            mRefreshType.setEnableLoadMore(false);
                        }else {
                            mRefreshType.setEnableLoadMore(true);
                        }

                        // Only after a first-page load are the leading items numbered, up to
                        // three: five books get 1, 2, 3 and two books get 1 and 2.
                        if(page ==1){
                            for(int i=0 ,length = (bookList.size()<3)?bookList.size():3; i< length;i++){
                                bookList.get(i).setIndex(i+1);
                            }
                        }
                        adapter.replaceAll(bookList);
                        // Both finish calls are made because the same callback serves refresh and
                        // load-more.
                        mRefreshType.finishLoadMore();
                        mRefreshType.finishRefresh();

                        mRefreshType.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and the refresh layout are hidden and the empty
                        // layout shows its tappable error state; the null check skips all of this
                        // once the views are unbound.
                        super.onError(e);
                        if(mEmptyLayout !=null){
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                            mRecyclerView.setVisibility(View.GONE);
                            Toast.makeText(context,"加载失败",Toast.LENGTH_SHORT).show();
                            mRefreshType.setVisibility(View.GONE);
                            mRefreshType.finishLoadMore(false);
                            mRefreshType.finishRefresh(false);
                        }
                    }
                });
    }

}
