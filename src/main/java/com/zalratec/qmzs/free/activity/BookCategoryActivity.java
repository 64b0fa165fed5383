/*
 * Shows a book's chapter list and opens the reader at a tapped chapter. preInit reads the book id
 * and flags from the intent, and each onResume rebuilds the adapter and requests the chapters from
 * the book service for the current uid, book id and order. The response is handled on the main
 * thread and replaces the title, the chapter list and the adapter rows. A tap checks the chapter's
 * auth value, saves a reading record and launches ReadActivity. The header order icon flips the
 * order and reloads, and a BACK_SHELF event closes the screen.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.BookCategoryAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookChapterListEntity;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.ChapterBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.utils.local.BookRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书籍目录
 */
public class BookCategoryActivity extends BaseActivity {

    /**
     * Read from the "book_id" extra; if it is null or empty, onResume shows an error toast and
     * finishes.
     */
    private String bookId;

    /**
     * Stays null until a load succeeds, then is passed to the reader inside the CollBookBean.
     */
    private String bookTitle;

    /**
     * Passed unchanged to ReadActivity.launch.
     */
    private Boolean isShelve;

    private Boolean isUpdate;

    /**
     * Replaced by each successful load; click positions index into it, so it must be the same list
     * given to the adapter.
     */
    private List<ChapterBean> chapters;

    private String tagBookList;

    private BookCategoryAdapter adapter;

    /**
     * Either "" or "desc", and sent as-is to the chapter service.
     */
    private String order;

    private int orderIcon;

    @BindView(R.id.recycler_category)
    RecyclerView recyclerView;

    @BindView(R.id.iv_head_order)
    ImageView ivHeadOrder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booklist;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        // Starts empty and with order "", so the first request uses the default order.
        chapters = new ArrayList<>();
        order = "";
        // With no intent the fields stay null, and onResume then finishes because bookId is empty.
        if (getIntent() != null) {
            bookId = getIntent().getStringExtra("book_id");
            isShelve = getIntent().getBooleanExtra("is_shelve", false);
            isUpdate = getIntent().getBooleanExtra("is_update", false);
            tagBookList = getIntent().getStringExtra("tag_book_list");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.string_bookalllist);
        ivHeadOrder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this, R.color.top_red, true,0);
        // Runs on every resume, so returning from the reader rebuilds the adapter and fetches
        // fresh read flags.
        if (!StringUtils.isEmpty(bookId)) {
            setupChapterList();
            loadChapters();
        } else {
            ToastUtil.show("书籍错误");
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
        if (event == null)
            return;
        switch (event.getMsgId()) {
            case EventBusMessage.BACK_SHELF:
                finish();
                break;
            default:
                break;
        }
    }

    private void setupChapterList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new BookCategoryAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the first ";"-separated part of auth matters: "1" opens the chapter, any
                // other value shows an upgrade toast, and an empty split result does nothing.
                List<String> authParts = StringUtils.splitToList(chapters.get(position).getAuth(), ";");
                if (authParts != null && authParts.size() > 0) {
                    if ("1".equalsIgnoreCase(authParts.get(0))) {
                        BookRecordBean bookRecordBean = new BookRecordBean();
                        bookRecordBean.setBookId(bookId);
                        // Stores getOrder() minus one, so a chapter with order 5 is saved as
                        // chapter 4, with the page reset to 0.
                        bookRecordBean.setChapter(chapters.get(position).getOrder() - 1);
                        bookRecordBean.setPagePos(0);
                        BookRepository.getInstance().saveBookRecord(bookRecordBean);
                        CollBookBean collBookBean = new CollBookBean();
                        collBookBean.setIndex(-1);
                        collBookBean.set_id(bookId);
                        collBookBean.setIsUpdate(isUpdate);
                        collBookBean.setTitle(bookTitle);
                        ReadActivity.launch(context, collBookBean, isShelve, tagBookList);
                    } else {
                        ToastUtil.show("请升级到最新版本");
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_head_order})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head_order:
                // Toggles "" to "desc" and "desc" back to "", so each tap reverses the list.
                order = "desc".equals(order) ? "" : "desc";
                orderIcon = "desc".equals(order) ? R.drawable.iv_listup_white : R.drawable.iv_listdown_white;
                ivHeadOrder.setImageResource(orderIcon);
                loadChapters();
                break;
            default:
                break;
        }
    }

    private void loadChapters() {
        // The request runs on the io scheduler and the result is delivered on the main thread. The
        // Disposable is not kept, so the callbacks check isDestroyed themselves.
        RetrofitHelper.getBookService().
                getBookChapters(SystemUtils.getUid(), bookId, order)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<BookChapterListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BookChapterListEntity bookChapterListEntity) {
                        handleChapterList(bookChapterListEntity);
                    }

                    private void handleChapterList(BookChapterListEntity bookChapterListEntity) {
                        // The response can arrive after the activity is gone; returning here
                        // avoids touching destroyed views.
                        if (isDestroyed()) return;
                        if (bookChapterListEntity != null && bookChapterListEntity.getData() != null) {
                            bookTitle = bookChapterListEntity.getData().getTitle();
                            chapters = bookChapterListEntity.getData().getChapterList();
                            if (chapters != null && chapters.size() > 0) {
                                adapter.replaceAll(chapters);
                                // This jumps to the top first, then the loop scrolls for each
                                // unread chapter in non-desc order, and the last one wins. For
                                // example, unread chapters at indexes 2 and 10 end at position 16.
                                recyclerView.scrollToPosition(0);
                                for (int i = 0; i < chapters.size(); i++) {
                                    if (chapters.get(i).getRead() == 0 && !"desc".equals(order)) {
                                        recyclerView.scrollToPosition(i + 6);
                                    }
                                }
                            } else {
                                // No chapters: no rows are left for a click to index.
                                adapter.replaceAll(Collections.emptyList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current rows stay as they are, and only a toast is shown.
                        if (isDestroyed()) return;
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
