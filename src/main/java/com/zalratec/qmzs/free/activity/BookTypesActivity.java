/*
 * Lists books for a type key or a tag key from the launching intent, pages through them with
 * pull-to-refresh and load-more, and opens a book's details on tap. The type key takes precedence
 * when both keys are set, and a tag request also sends a gender string derived from an int extra.
 * initView builds one SingleObserver that all requests share. Whether a response replaces or
 * extends bookList is therefore decided in onEntityLoaded from the current page. Each tap also
 * records a Umeng event keyed by the tag.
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
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookListEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookTypesActivity extends BaseActivity {

    private BookTypeAdapter adapter;
    /**
     * Type key; when non-empty it takes precedence over tagBookList in both setup and loading.
     */
    private String typeBookList;
    private int page;
    /**
     * Items per page; onEntityLoaded also uses it to judge whether a further page can exist.
     */
    private final int pageSize=20;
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

    /**
     * Single observer reused for every request, so responses from both endpoints pass through the
     * same paging logic.
     */
    private SingleObserver<BookListEntity> observer;
    /**
     * Reused parameter map for the click event; because it is keyed by the tag, each tap
     * overwrites the previous title.
     */
    private Map<String, String> eventParams;
    private String tagBookList;
    /**
     * Read from the type_name_num extra with a default of 0; loadByTag turns it into the gender
     * string.
     */
    private int gender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_typebooks;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        page = 1;
        bookList = new ArrayList<>();
        eventParams = new HashMap<>();
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        if(getIntent() != null){
            mTitleTv.setText(getIntent().getStringExtra("type_name"));
            typeBookList = getIntent().getStringExtra("type_book_list");
            tagBookList = getIntent().getStringExtra("tag_book_list");
            gender = getIntent().getIntExtra("type_name_num", 0);
        }

        observer = new SingleObserver<BookListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BookListEntity bookListEntity) {
                onEntityLoaded(bookListEntity);
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the list and the refresh layout and show the error state, which is
                // tappable for a retry; the null check skips this once the views are unbound.
                if(mEmptyLayout !=null){
                    mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                    mRecyclerView.setVisibility(View.GONE);
                    Toast.makeText(context,"加载失败",Toast.LENGTH_SHORT).show();
                    mRefreshType.setVisibility(View.GONE);
                    mRefreshType.finishRefresh(false);
                    mRefreshType.finishLoadMore(false);
                }
            }

            public void onEntityLoaded(BookListEntity bookListEntity) {

                // A result that arrives after the activity is destroyed is dropped before it
                // touches the list.
                if(isDestroyed()){
                    return;
                }

                // First-page results replace the list, and later pages append to it.
                if(page==1){
                    bookList.clear();
                }
                // A null entity, data or list, or an empty list, adds nothing, but the load-more
                // flag and the finish calls below still run.
                if(bookListEntity!=null && bookListEntity.getData()!=null && bookListEntity.getData().getBookList()!=null && bookListEntity.getData().getBookList().size()>0){
                    bookList.addAll(bookListEntity.getData().getBookList());
                }
                //mRefreshType为空，该Activity被销毁时会为空。
                if(mRefreshType==null) return;

                // For example, on page 3 with 20 per page, 50 books is under 60, so load-more
                // turns off; 60 books would keep it on.
                if(bookList.size()<page*pageSize){
                    mRefreshType.setEnableLoadMore(false);
                }else {
                    mRefreshType.setEnableLoadMore(true);
                }

                // On a first-page load the leading items are ranked, up to three: five books get
                // 1, 2, 3 and one book gets only 1.
                if(page ==1){
                    for(int i=0 ,length = (bookList.size()<3)?bookList.size():3; i< length;i++){
                        bookList.get(i).setIndex(i+1);
                    }
                }
                // The adapter is refilled with the whole accumulated list, not just the new page.
                adapter.replaceAll(bookList);
                mRefreshType.finishRefresh();
                mRefreshType.finishLoadMore();
                mRefreshType.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        };
        setupBookList();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this,R.color.top_red,true,0.0F);
    }

    private void setupBookList(){
        if(!StringUtils.isEmpty(typeBookList)){
            // Both keys lead to the same list setup; when both are empty, mRecyclerView never gets
            // an adapter.
            setupRecyclerView(3);
        }else if(!StringUtils.isEmpty(tagBookList)){
            setupRecyclerView(3);
        }
    }

    private void setupRecyclerView(int type) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new BookTypeAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.replaceAll(bookList);
        adapter.setOnItemClickListener((itemView, position) -> {
          // The event value is the book title, or an empty string when that slot holds null.
          String id = bookList.get(position)!=null ?bookList.get(position).getTitle() : "";
          // The tag key names the event parameter, so every tap overwrites the same map entry.
          eventParams.put(tagBookList,id);
          MobclickAgent.onEvent(context,"tag_novel_click",eventParams);
          navigateTo(BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
        });

        mRefreshType.setRefreshHeader(new ClassicsHeader(context));
        mRefreshType.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and the shared observer appends the result.
                page = page + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 so the response replaces the list.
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
                // Tapping the error view retries from the first page.
                page = 1;
                loadData();
                break;
            default:
                break;
        }
    }

    private void loadData(){
        if(mEmptyLayout != null){
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        // Same precedence as setupBookList, so a request goes out only when the adapter exists.
        if(!StringUtils.isEmpty(typeBookList)){
            loadByTypeBookList();
        }else if(!StringUtils.isEmpty(tagBookList)){
          loadByTag(gender);
        }
    }
    private void loadByTypeBookList(){
        // Type-key requests send no gender value.
        RetrofitHelper.getBookService().getBookTypeList(SystemUtils.getUid(),typeBookList,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                .subscribe(observer);
    }
    private void loadByTag(int gender){
      // Gender 0 becomes "male" and any other value becomes "female".
      String genderStr = gender==0 ? "male" : "female";
      // For the one tag compared here, an empty string is sent in place of the gender.
      if("出版".equals(tagBookList)){
        RetrofitHelper.getBookService().getTagBooks(SystemUtils.getUid(),tagBookList,"",page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                .subscribe(observer);
      }else {
        RetrofitHelper.getBookService().getTagBooks(SystemUtils.getUid(),tagBookList,genderStr,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                .subscribe(observer);
      }
    }

}
