/*
 * Shows a book's name and whether it is still being written, then fills a three-column grid with
 * books that share the first tag from the launching intent, one row per request. preInit reads the
 * intent extras; initView sets the labels, builds the grid and starts the first request. Each
 * successful non-empty response replaces the grid contents and advances page, so the change button
 * shows the next row. Tapping a book opens BookDetailsActivity with its id, and the shelf button
 * posts a BACK_SHELF event before closing.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.BookItemAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookListEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 未完结书籍页，展示同类型书籍，可换一换
 */
public class BookNotEndActivity extends BaseActivity {
    public static final String EXTRA_IS_UPDATE = "is_update";
    public static final String EXTRA_BOOK_NAME = "book_name";
    @BindView(R.id.recycler_same_type)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_is_update)
    TextView tvIsUpdate;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Page number for the next tag request, starting at 1; only a non-empty response advances it,
     * and an empty later page resets it to 1.
     */
    private int page;
    private String bookName;
    private String tagBookList;
    private boolean isUpdate;
    private BookItemAdapter adapter;
    /**
     * The last non-empty page received; the adapter is given exactly this list, so item click
     * positions index it directly.
     */
    private List<BookItemBean> bookList;
    /**
     * Serves as both the grid's column count and the page size sent with each request, so each
     * request asks for one row of 3 books.
     */
    private final int spanCount = 3;


    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        page = 1;
        bookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
        // Defaults to true, so a missing extra shows the book as still being written.
        isUpdate = getIntent().getBooleanExtra(EXTRA_IS_UPDATE, true);
        tagBookList = getIntent().getStringExtra("tag_book_list");
        // Keeps only the first tag: a value "a;b" becomes "a", and a value without ';' is kept
        // whole.
        tagBookList = tagBookList.split(";")[0];
    }

    @Override
    protected void initView() {
        super.initView();
        tvBookName.setText(String.format("《%s》", bookName));
        if (isUpdate)
            tvIsUpdate.setText("作者码字中");
        else
            tvIsUpdate.setText("已完结");
        // setupRecycler creates the adapter, so it must run before loadTagBooks starts the request
        // whose result fills that adapter.
        setupRecycler(mRecyclerView);
        loadTagBooks();
    }

    @OnClick({R.id.iv_back, R.id.tv_back_shelf, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back_shelf:
                // Unlike iv_back, this path notifies EventBus subscribers with BACK_SHELF before
                // the page closes.
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.BACK_SHELF));
                finish();
                break;
            // Repeats the request with the current page, which already points past the shown row,
            // so each tap moves on to the next row.
            case R.id.tv_change:
                loadTagBooks();
                break;
        }
    }

    private void setupRecycler(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(10, spanCount));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new BookItemAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from bookList rather than the adapter; that matches because replaceAll
                // only ever receives bookList. The id is passed under the key "book_id".
                navigateTo(BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
            }
        });
    }

    // 按标签加载下一页书籍，没有更多时从第一页重新加载
    private void loadTagBooks() {
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // handleBookList needs because it updates the adapter. A failed request reaches onError,
        // which does nothing, so the grid and page stay unchanged.
        RetrofitHelper.getBookService()
                .getTagBooks(SystemUtils.getUid(), tagBookList, "", page, spanCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BookListEntity entity) {
                        handleBookList(entity);
                    }


                    public void handleBookList(BookListEntity entity) {
                        // A null entity, data or book list changes nothing: neither page nor the
                        // grid.
                        if (entity == null) return;
                        if (!(entity.getData() == null || entity.getData().getBookList() == null)) {
                            if (entity.getData().getBookList().size() > 0) {
                                bookList = entity.getData().getBookList();
                                page += 1;
                            } else if (page > 1) {
                                // An empty later page means the listing ran out, so it restarts
                                // from page 1 and requests again. bookList still holds the
                                // previous page, which is shown again until new books arrive. An
                                // empty first page means the tag has no books, and ends here.
                                page = 1;
                                loadTagBooks();
                            }
                            // Guards the first load: until a non-empty page has arrived, bookList
                            // is null and the adapter is left untouched.
                            if (bookList != null && bookList.size() > 0)
                                adapter.replaceAll(bookList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_end;
    }
}
