/*
 * Lists the user's reading records from the book service ten at a time, opens a record's book
 * details on tap, and offers an edit mode for deleting several records at once. loadRecords
 * requests the page held in page, and showRecords merges the reply into bookList, the one backing
 * list that the adapter is refilled from and that item positions index into. Pull-to-refresh
 * resets page to 1 and load-more advances it, so showRecords clears bookList only for page 1. Edit
 * mode is entered through toggleEdit and left through cancelEdit or the back key, and
 * deleteSelected removes rows locally before sending their ids to the server.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.ReadRecordAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.EditReplyEntity;
import com.zalratec.qmzs.free.bean.ReadRecordsEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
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
import java.util.Collections;
import java.util.List;

public class BookReadRecordsActivity extends BaseActivity {

    @BindView(R.id.iv_list_back)
    ImageView ivListBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerview_read_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_read_record)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.emptyLayout_read_record)
    EmptyLayout mEmptyLayout;
    private ReadRecordAdapter adapter;
    /**
     * Positions selected in the adapter during edit mode; re-read from
     * adapter.getSelectedPositions() before each use.
     */
    private List<Integer> checkedPositions;
    /**
     * Records loaded so far across all pages, in display order; adapter positions index straight
     * into this list.
     */
    private List<BookItemBean> bookList;
    /**
     * Book ids for the current delete request, joined with ";".
     */
    private String deleteIds;
    private boolean editMode = false;
    /**
     * 1-based page number sent with the next request.
     */
    private int page;
    private final int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_read_record;
    }

    @Override
    protected void preInit(Bundle bundle) {
        super.preInit(bundle);
        checkedPositions = new ArrayList<>();
        bookList = new ArrayList<>();
        deleteIds = "";
        page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        loadRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this, R.color.top_red, true, 0);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ReadRecordAdapter();
        mRecyclerView.setAdapter(adapter);
        // Starts the adapter on the same, still empty, list that showRecords later fills.
        adapter.replaceAll(bookList);
        adapter.setOnItemClickListener((itemView, position) -> {
            // Outside edit mode a tap opens the record's book details. In edit mode the tap only
            // changes the selection, and the delete button's background follows it: the redcancel
            // color when nothing is selected, the delete_shadow drawable otherwise.
            if (!editMode && bookList != null) {
                navigateTo(BookDetailsActivity.class, "book_id", bookList.get(position).getBookId());
            } else {
                checkedPositions = adapter.getSelectedPositions();
                int background = (checkedPositions.size() == 0) ? R.color.redcancel : R.drawable.delete_shadow;
                tvDelete.setBackgroundResource(background);
            }
        });
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // showRecords appends when page is above 1, so this request adds the next ten
                // records below those already held.
                page++;
                loadRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes showRecords clear bookList before adding, so a refresh replaces the
                // whole list.
                page = 1;
                loadRecords();
            }
        });
    }

    @OnClick({R.id.iv_list_back, R.id.tv_edit, R.id.tv_complete, R.id.tv_delete, R.id.emptyLayout_read_record})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_list_back:
                finish();
                break;
            // Tapping the empty or error view retries with the current page.
            case R.id.emptyLayout_read_record:
                loadRecords();
                break;
            case R.id.tv_edit:
                toggleEdit();
                break;
            case R.id.tv_complete:
                cancelEdit();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    private void loadRecords() {
        // Hides the empty or error view while the request runs.
        if (mEmptyLayout != null) {
            // loading state
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        RetrofitHelper.getBookService()
                .getReadRecords(SystemUtils.getUid(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ReadRecordsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ReadRecordsEntity entity) {
                        showRecords(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reply can arrive after the activity is gone, and its views are then
                        // left untouched.
                        if (isDestroyed()) {
                            return;
                        }
                        // error state
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        // Failure hides the list and ends both refresh and load-more as failed.
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    public void showRecords(ReadRecordsEntity entity) {
        if (isDestroyed()) {
            return;
        }
        // A first page replaces what is held; later pages append.
        if (page == 1) {
            bookList.clear();
        }
        if (entity != null && entity.getData() != null && entity.getData().getBookList() != null &&
                entity.getData().getBookList().size() > 0) {
            bookList.addAll(entity.getData().getBookList());
        } else if (bookList.isEmpty()) {
            // no data state, when no records are held
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_EMPTY);
        }
        // Load-more stays on only while every page so far came back full. For example, after page
        // 2, holding 20 records keeps it on, while holding 15 (15 < 2 * 10) turns it off.
        if (bookList.size() < page * pageSize) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
        // Refills the adapter, then ends whichever of refresh or load-more started this request.
        adapter.replaceAll(bookList);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 取消编辑
     */
    private void cancelEdit() {
        // Shows the back arrow and the edit label again, hides the complete and delete buttons,
        // and switches the adapter out of edit mode last.
        editMode = false;
        ivListBack.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        tvEdit.setText(R.string.string_bookrecordedit);
        tvDelete.setVisibility(View.GONE);
        checkedPositions = adapter.getSelectedPositions();
        adapter.setEditMode(editMode);
    }

    /**
     * 删除已选中
     */
    private void deleteSelected() {
        // Reads the selection from the adapter. With nothing selected, the method returns before
        // building ids or sending a request.
        checkedPositions = adapter.getSelectedPositions();
        if (checkedPositions.size() == 0) {
            return;
        }
        // Each delete sends only the ids chosen for it.
        deleteIds = "";
        // Sorting and then reversing gives descending positions, so each remove drops a row above
        // every position still to be handled and none of them shift. For example, positions [1, 3]
        // become [3, 1]: index 3 goes first, and deleteIds becomes the id at 3, then ";" and the
        // id at 1.
        Collections.sort(checkedPositions);
        Collections.reverse(checkedPositions);
        for (int position : checkedPositions) {
            if (deleteIds.equals("")) {
                deleteIds += bookList.get(position).getBookId();
            } else {
                deleteIds += ";" + bookList.get(position).getBookId();
            }
            // position is an unboxed int, so this removes by index, not by value.
            bookList.remove(position);
        }
        // The rows are already gone from bookList before the server answers; the request sends the
        // deleteIds built above.
        deleteRecords();
        adapter.replaceAll(bookList);
        // Passes an empty selection back so that no rows stay marked after the list shrinks.
        checkedPositions.clear();
        adapter.setSelectedPositions(checkedPositions);
    }


    /**
     * 切换编辑状态
     */
    private void toggleEdit() {
        // The first tap enters edit mode and swaps the edit label to string_bookshelfall; later
        // taps act as a select-all toggle.
        if (!editMode) {
            checkedPositions.clear();
            ivListBack.setVisibility(View.GONE);
            tvComplete.setVisibility(View.VISIBLE);
            tvEdit.setText(R.string.string_bookshelfall);
            tvDelete.setVisibility(View.VISIBLE);
            editMode = true;
        } else {
            checkedPositions = adapter.getSelectedPositions();
            // With fewer than half selected, every row becomes selected; otherwise all are
            // cleared. Integer division applies: with 10 records, 3 selected becomes all 10 and 5
            // selected becomes none; with 7 records (7 / 2 = 3), 3 selected becomes none.
            if (checkedPositions.size() < bookList.size() / 2) {
                // select all without keeping earlier picks twice
                checkedPositions.clear();
                for (int i = 0; i < bookList.size(); i++) {
                    checkedPositions.add(i);
                }
                adapter.setSelectedPositions(checkedPositions);
            } else {
                checkedPositions.clear();
                adapter.setSelectedPositions(checkedPositions);
            }
        }

        // The delete button background reflects whether anything is selected after the toggle.
        int background = (checkedPositions.size() == 0) ? R.color.redcancel : R.drawable.delete_shadow;
        tvDelete.setBackgroundResource(background);
        adapter.setEditMode(editMode);

    }

    /**
     * 删除阅读记录
     */
    private void deleteRecords() {
        // A reply goes to onDeleteResult; a failed request shows no message.
        RetrofitHelper.getBookService()
                .deleteReadRecord(SystemUtils.getUid(), deleteIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EditReplyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(EditReplyEntity entity) {
                        onDeleteResult(entity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void onDeleteResult(EditReplyEntity entity) {
        // busCode "0" counts as success. A null reply, null data or any other code shows the
        // failure toast.
        if (entity != null && entity.getData() != null && "0".equals(entity.getData().getBusCode())) {
            ToastUtil.show("删除成功");
        } else {
            ToastUtil.show("删除失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while editing leaves edit mode instead of closing the screen; returning false
        // without calling super skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            cancelEdit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
