/*
 * Book search screen. Before a search, it shows hot-word labels split on ";" from an intent extra,
 * plus past keywords kept in SharedPreferences as one comma-joined string. A search can start from
 * the keyboard action, the search icon, a history row or a tap on the empty view. Each sets
 * keyword and calls search, which moves the keyword to the front of the saved history, resets page
 * to 1 and requests results. showSearchResult merges each page into bookList, which backs the
 * adapter, and a single match on page 1 goes to the adapter's header instead of the rows.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.SearchAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookSearchEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.LabelUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookSearchActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.sv_search_content)
    EditText svSearchContent;
    @BindView(R.id.layout_before_search)
    View layoutBeforeSearch;
    @BindView(R.id.recycler_labels)
    RecyclerView recyclerLabels;

    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.refresh_search)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.emptyLayout_search)
    EmptyLayout mEmptyLayout;
    /**
     * Keywords as loaded when the screen was created; searches made here are saved to preferences
     * but not added to this list.
     */
    private List<String> historyList;
    private List<String> hotWords;
    /**
     * Term for the current request; it stays set for load-more and refresh.
     */
    private String keyword;
    private String hintText;
    /**
     * Rows shown below the header across all pages loaded.
     */
    private List<BookItemBean> bookList;
    private int page;
    private final int pageSize = 10;
    private SearchAdapter searchAdapter;
    /**
     * Used both as the preferences file name and as the key inside it.
     */
    public static final String HISTORY_KEY = "search_history";
    public static final String HOTWORDS_KEY = "search_hotwords";
    public static final String CONTENT_KEY = "search_content";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_search;
    }

    @Override
    protected void preInit(Bundle bundle) {
        super.preInit(bundle);
        String hotWordsText = getIntent().getStringExtra(HOTWORDS_KEY);
        hintText = getIntent().getStringExtra(CONTENT_KEY);
        bookList = new ArrayList<>();
        hotWords = new ArrayList<>();
        if (hotWordsText != null) {
            // For example, "a;b" gives the labels "a" and "b".
            String[] hotWordArray = hotWordsText.split(";");
            hotWords.addAll(Arrays.asList(hotWordArray));
        }
        page = 1;
        searchAdapter = new SearchAdapter();
        historyList = loadHistory();
    }


    private void saveHistory(String keyword) {

        // Moves the keyword to the front of the stored list and removes its earlier entry if there
        // is one. For example, stored "b,a," splits to [b, a]; searching "a" removes index 1,
        // inserts "a" at 0 and writes "a,b,".
        SharedPreferences sharedPreferences = getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);

        String result = sharedPreferences.getString(HISTORY_KEY, "");
        String[] historyDataArray = result.split(",");
        List<String> history = new ArrayList<>(Arrays.asList(historyDataArray));
        if (history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                // Only the first equal entry is removed, because the loop stops there.
                if (keyword.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, keyword);
        }


        if (history.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                stringBuilder.append(history.get(i));
                // Each entry is followed by a comma. The trailing one is dropped on read, because
                // split discards trailing empty strings.
                stringBuilder.append(",");
            }
            sharedPreferences.edit().putString(HISTORY_KEY, stringBuilder.toString()).apply();
        } else {
            sharedPreferences.edit().putString(HISTORY_KEY, keyword + ",").apply();
        }

    }

    private List<String> loadHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
        String result = sharedPreferences.getString(HISTORY_KEY, "");
        // Splits on the commas that saveHistory writes.
        String[] historyDataArray = result.split(",");
        return new ArrayList<>(Arrays.asList(historyDataArray));
    }

    private void clearHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
        // Empties both the stored string and the on-screen list; a new adapter on the emptied list
        // refreshes the ListView.
        sharedPreferences.edit().putString(HISTORY_KEY, "").apply();
        historyList.clear();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, historyList);
        listview.setAdapter(arrayAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        LabelUtils.setupLabels(context, recyclerLabels, hotWords,
                5, 2, Constants.fromSearchKey);
        svSearchContent.setHint(hintText);

        svSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // An empty box falls back to the hint, which is also written into the box so the
            // searched term is visible. Returning false leaves the editor action unconsumed.
            if (StringUtils.isEmpty(svSearchContent.getText().toString())) {
                keyword = svSearchContent.getHint().toString();
                svSearchContent.setText(svSearchContent.getHint());
            } else {
                keyword = svSearchContent.getText().toString();
            }
            search();
            return false;
        });
        initRecyclerView(recyclerViewSearch, bookList);

       final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, historyList);
        listview.setAdapter(arrayAdapter);
        // A history row fills the box and searches for that keyword.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            svSearchContent.setText(historyList.get(position));
            keyword = historyList.get(position);
            search();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this, R.color.top_red, true, 0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void search() {
        // The pre-search panel hides on every attempt. With an empty keyword, no history is saved
        // and no request is made.
        layoutBeforeSearch.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(keyword)) {
            saveHistory(keyword);
            page = 1;
            // A new keyword restarts paging and scrolls back to the top.
            recyclerViewSearch.scrollToPosition(0);
            loadSearchResults();
        }
    }

    @OnClick({R.id.emptyLayout_search, R.id.iv_back, R.id.tv_clearlist,
            R.id.iv_search_cancle, R.id.iv_search})
    void onClick(View view) {
        switch (view.getId()) {
            // Retry takes the box text as it is, without the hint fallback.
            case R.id.emptyLayout_search:
                keyword = svSearchContent.getText().toString();
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Same hint fallback as the keyboard action, with the cursor moved to the end of
                // the filled-in text.
                if (StringUtils.isEmpty(svSearchContent.getText().toString())) {
                    keyword = svSearchContent.getHint().toString();
                    svSearchContent.setText(svSearchContent.getHint());
                    svSearchContent.setSelection(svSearchContent.getHint().length());
                } else {
                    keyword = svSearchContent.getText().toString();
                }
                search();
                break;
            case R.id.iv_search_cancle:
                // Clears the box only; results and history stay.
                svSearchContent.setText("");
                break;
            case R.id.tv_clearlist:
                clearHistory();
                break;
        }
    }

    private void initRecyclerView(RecyclerView recyclerView, List<BookItemBean> bookItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(searchAdapter);
        // bookItems is the same list as bookList, so a tap reads the row from the current
        // contents.
        searchAdapter.setOnItemClickListener((itemView, position) ->
                navigateTo(BookDetailsActivity.class, "book_id", bookItems.get(position).getBookId()));

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadSearchResults();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // Clears the list before the request; showSearchResult clears it again for page 1.
                bookList.clear();
                loadSearchResults();
            }
        });
    }

    private void loadSearchResults() {
        // Hides the empty or error view while waiting.
        if (mEmptyLayout != null) {
            // loading state
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        RetrofitHelper.getBookService()
                .searchBooks(SystemUtils.getUid(), keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookSearchEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BookSearchEntity entity) {
                        showSearchResult(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // error state
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        // Failure hides the list and ends both refresh and load-more as failed.
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });

    }

    public void showSearchResult(BookSearchEntity entity) {
        if (isDestroyed()) {
            return;
        }
        // A first page starts a new result set, so the rows are cleared and the header removed.
        if (page == 1) {
            bookList.clear();
            searchAdapter.hideHeader();
        }
        // The list is shown before the reply is checked; the no-data branch below may hide it
        // again.
        mSmartRefreshLayout.setVisibility(View.VISIBLE);

        if (entity != null && entity.getData() != null) {
            if (entity.getData().getBookList() != null && entity.getData().getBookList().size() > 0) {
                // One match on page 1 goes to the header, and only the "more" list fills rows.
                if (entity.getData().getBookList().size() == 1 && page == 1) {
                    searchAdapter.showHeader(entity.getData().getBookList().get(0));
                    bookList.addAll(entity.getData().getMoreList());
                } else {
                    if (entity.getData().getBookList().size() > 1 || page > 1) {
                        // Several matches on page 1 become the first rows, setLine(1) is applied
                        // to the last of them, and the "more" list follows. On later pages only
                        // the "more" list is appended, and the reply's book list is not added.
                        if (page == 1) {
                            bookList.addAll(entity.getData().getBookList());
                            bookList.get(bookList.size() - 1).setLine(1);
                        }
                        bookList.addAll(entity.getData().getMoreList());
                    }
                }
            } else {
                // With no matches, the "more" list alone fills the rows. If that is empty too on page
                // 1, the list is hidden and the no-data state shown; a later empty page ends paging.
                if (entity.getData().getMoreList() != null && entity.getData().getMoreList().size() > 0) {

                    bookList.addAll(entity.getData().getMoreList());
                } else if (page == 1) {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    // no data state
                    mEmptyLayout.setErrorType(EmptyLayout.TYPE_EMPTY);
                }
            }
        }
        // Counts rows only, not the header. Page 1 with 3 matches and 10 more holds 13 rows, and
        // 13 ≥ 10 keeps load-more on; one header match plus 6 more leaves 6 < 10 and turns it off.
        if (bookList.size() < page * pageSize) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }

        // Refills the adapter, then ends whichever indicator started the request.
        searchAdapter.replaceAll(bookList);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

}
