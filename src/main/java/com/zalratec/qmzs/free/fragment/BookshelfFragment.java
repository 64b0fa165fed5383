/*
 * Shows the user's bookshelf as a three-column grid loaded page by page from the book service,
 * with a four-column strip of recommended books beside it. From here the user can open a book,
 * pick a local txt file to read, or enter an edit mode to multi-select and delete shelf entries.
 * loadBookshelf is the one loading path. It runs on start, on pull-to-refresh and load-more, on an
 * empty-layout click and on shelf-related bus events, and it rebuilds bookItems so that after each
 * successful load the last item is a synthetic add-book entry. Edit mode is state shared by the
 * click handlers, the adapter's selection and the delete button. A picked local file opens in the
 * reader at once, and if the repository has no record of its path it is uploaded through Qiniu.
 */
package com.zalratec.qmzs.free.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.zalratec.qmzs.free.MainActivity;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.adapter.BookItemOriginalAdapter;
import com.zalratec.qmzs.free.adapter.BookShelfAdapter;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.LazyFragment;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.LocalUploadedBookInfo;
import com.zalratec.qmzs.free.bean.MyCollectionEntity;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.FileUtils;
import com.zalratec.qmzs.free.utils.MD5Utils;
import com.zalratec.qmzs.free.utils.QiniuUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.utils.UriUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs MainActivity as its host: edit mode and the add-book entry cast getActivity() to it to
 * hide or show tabs and to switch to the handpick tab.
 */
public class BookshelfFragment extends LazyFragment {


    @BindView(R.id.emptyLayout_book_shelf)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerview_bookshelf)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_bookshelf)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview_original)
    RecyclerView mOriginalRecyclerView;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.tv_recommend)
    TextView recommend;
    @BindView(R.id.hot_book)
    View rlCreateHot;
    @BindView(R.id.toolbar_detail)
    Toolbar toolbar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.complete)
    TextView complete;

    private BookShelfAdapter shelfAdapter;
    private BookItemOriginalAdapter originalAdapter;
    /**
     * True while shelf items are selectable for deletion; click handlers branch on it and the
     * adapter mirrors it through setEditMode.
     */
    private boolean editMode = false;
    /**
     * Semicolon-joined ids of the books being deleted; deleteSelectedBooks rebuilds it from empty
     * and deleteBooksRemotely sends it.
     */
    private String deleteBookIds;
    /**
     * Selected positions in bookItems, usually the list returned by
     * shelfAdapter.getSelectedPositions, so changes made here are passed back with
     * setSelectedPositions.
     */
    private List<Integer> selectedPositions;
    /**
     * 1-based page number for getShelfBooks; set to 1 for refreshes and reloads, incremented for
     * load-more.
     */
    private int page;
    /**
     * Also used in loadBookshelf's success path to decide whether another page may exist.
     */
    private final int pageSize = 20;

    /**
     * Shelf contents in display order; after a successful load the final element is the add-book
     * placeholder, not a real book.
     */
    private List<BookItemBean> bookItems;
    /**
     * Books for the recommendation strip, replaced on every successful load; item clicks index
     * into it.
     */
    private List<BookItemBean> recommendItems;
    private BookItemBean recommendBook;
    private boolean hasMenu = false;

    /**
     * Stores the has_menu flag that initBundle reads to decide whether the toolbar gets the import
     * and batch-manage menu.
     */
    public static BookshelfFragment newInstance(boolean hasMenu) {
        Bundle args = new Bundle();
        args.putBoolean("has_menu", hasMenu);
        BookshelfFragment fragment = new BookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        setContentView(R.layout.fragment_book_shelf);
        setHasOptionsMenu(true);
        initData(savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initView(savedInstanceState);
        hasMenu = getArguments().getBoolean("has_menu");
        if (hasMenu) {
            toolbar.inflateMenu(R.menu.book_shelf);//设置右上角的填充菜单
            // Called directly so that the reflection step in onPrepareOptionsMenu also makes this
            // toolbar menu's icons visible.
            onPrepareOptionsMenu(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(menuItemClickListener);
        }
    }

    /**
     * Upload token kept after the first successful fetch, so later imports skip the token request.
     */
    private String qiniuToken;
    /**
     * Filesystem path of the last picked txt file; the token callback reads it to start the
     * upload.
     */
    private String localFilePath;
    private List<CollBookBean> collBooks;
    private CollBookBean collBook;
    /**
     * Set while an import is being checked or uploaded and set back to null when no upload is
     * needed; upload success writes its record only if this is still set.
     */
    private BookRepository bookRepository;
    private List<LocalUploadedBookInfo> localBooks;

    /**
     * Items are matched by their displayed title text, so changing a title in the menu resource
     * stops its action from firing here.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item == null || item.getTitle() == null) {
                return false;
            }

            if ("导入本地书籍".equals(item.getTitle())) {
                ToastUtil.show("小主，请选择需要阅读的txt文件");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/plain"); // 选择文本文件
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1 starts the file pick; the chosen file arrives in
                // onActivityResult.
                startActivityForResult(intent, 1);
                return true;
            }

            if ("批量管理书籍".equals(item.getTitle())) {
                toggleEditMode();
                return true;
            }

            return false;
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recommendBook = new BookItemBean();
        deleteBookIds = "";
        page = 1;
        selectedPositions = new ArrayList<>();
        bookItems = new ArrayList<>();
        recommendItems = new ArrayList<>();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
        if (event == null) {
            return;
        }

        switch (event.getMsgId()) {
            case EventBusMessage.COLLECT_STATUS_CHANGE:
            case EventBusMessage.CHANGE_ACCOUNT:
            case EventBusMessage.BOOK_SHELF_SORT:
            case EventBusMessage.COLLECT_STATUS_CHANGE_FROM_BOOK_DETAIL:
                page = 1;
                loadBookshelf();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupShelfRecycler(mRecyclerView);
        setupOriginalRecycler(mOriginalRecyclerView);
        loadBookshelf();
    }

    private void setupOriginalRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        originalAdapter = new BookItemOriginalAdapter();
        recyclerView.setAdapter(originalAdapter);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(context, 4));
        // Opens the detail screen for the recommended book at the clicked position in
        // recommendItems.
        originalAdapter.setOnItemClickListener((v, pos) -> {
            openActivity(BookDetailsActivity.class, "book_id",
                    recommendItems.get(pos).getBookId());
        });
    }

    /**
     * Sets up the shelf grid, its click handling, and the refresh and load-more callbacks that
     * drive paging.
     */
    private void setupShelfRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        shelfAdapter = new BookShelfAdapter();
        recyclerView.setAdapter(shelfAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(context, 3));
        shelfAdapter.setOnItemClickListener((v, pos) -> {
            // Outside edit mode the last position is the add-book placeholder, so that click
            // switches MainActivity to the handpick tab instead of opening a book.
            if (!editMode) {
                if (pos == bookItems.size() - 1) {
                    ((MainActivity) Objects.requireNonNull(getActivity())).selectHandpickTab();
                } else {
                    // Builds a reader record from the shelf item; a finished book (isEnd == 1) is
                    // marked as not updating, and anything else as updating.
                    CollBookBean shelfBook = new CollBookBean();
                    shelfBook.set_id(bookItems.get(pos).getBookId());
                    shelfBook.setAuthor(bookItems.get(pos).getAuthor());
                    shelfBook.setCover(bookItems.get(pos).getCover());
                    shelfBook.setTitle(bookItems.get(pos).getTitle());
                    shelfBook.setShortIntro(bookItems.get(pos).getDesc());
                    if (bookItems.get(pos).getIsEnd() == 1) {
                        shelfBook.setIsUpdate(false);
                    } else {
                        shelfBook.setIsUpdate(true);
                    }
                    ReadActivity.launch(Objects.requireNonNull(getContext()), shelfBook, true,
                            bookItems.get(pos).getTag());
                }
            } else {
                // In edit mode a click only changes the selection; the delete button gets top_red
                // when nothing is selected and the delete_shadow drawable otherwise.
                selectedPositions = shelfAdapter.getSelectedPositions();
                int background = selectedPositions.size() == 0 ? R.color.top_red
                        : R.drawable.delete_shadow;
                tvDelete.setBackgroundResource(background);
            }
        });

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; loadBookshelf appends it instead of clearing because
                // page is no longer 1.
                page = page + 1;
                loadBookshelf();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadBookshelf();
            }
        });
    }

    @OnClick({R.id.emptyLayout_book_shelf, R.id.edit, R.id.tv_recommend, R.id.tv_delete, R.id.complete, R.id.tv_local_file})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.complete:
                exitEditMode();
                break;
            case R.id.edit:
                toggleEditMode();
                break;
            case R.id.emptyLayout_book_shelf:
                page = 1;
                loadBookshelf();
                break;
            case R.id.tv_delete:
                // Deletes first so the selection is read before exitEditMode switches the mode
                // off.
                deleteSelectedBooks();
                exitEditMode();
                break;
            case R.id.tv_local_file:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/plain"); // 选择文本文件
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void requestQiniuToken() {
        // On success this caches the token and uploads the pending localFilePath; on failure it
        // only shows a toast and leaves localFilePath pending.
        QiniuUtils.fetchUploadToken(new QiniuUtils.TokenListener() {
            @Override
            public void onTokenSuccess(String token) {
                qiniuToken = token;
                if (localFilePath != null && localFilePath.length() > 0) {
                    uploadLocalBook(localFilePath);
                }
            }

            @Override
            public void onTokenFailure() {
                ToastUtil.show("Get Qiniu Token Failed");
            }
        }, context);
    }

    private void uploadLocalBook(String fileUri) {
        String device = SystemUtils.getUid();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        MD5Utils.md5(device + date + "android");
        File file = new File(fileUri);
        // Uploads with the cached token; on success it records the path in the repository so the
        // same file is not uploaded again on a later import, and failure is ignored.
        QiniuUtils.uploadPic(file, fileUri, qiniuToken, new QiniuUtils.UploadPicListener() {
            @Override
            public void onUploadSuccess(String fileKey) {
                if (bookRepository != null) {
                    LocalUploadedBookInfo book = new LocalUploadedBookInfo();
                    book.setLocalBookPath(fileUri);
                    bookRepository.saveUploadedBook(book);
                }
            }

            @Override
            public void onUploadFailure(ResponseInfo info) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = intent.getData();
            // 将选择的Uri转换为文件路径
            String uriString = UriUtils.getPath(context, uri);
            // Only paths ending in .txt are accepted; any other file gets a toast and nothing
            // more.
            if (uriString.endsWith(".txt")) {
                localFilePath = uriString;
                File backupFile = new File(localFilePath);
                List<File> backupFiles = new ArrayList<>();
                backupFiles.add(backupFile);
                // The single file is converted into reader records, and the first opens in the
                // reader right away, before any upload work.
                collBooks = FileUtils.convertToCollBooks(backupFiles);
                if (collBooks != null && collBooks.size() > 0) {
                    collBook = collBooks.get(0);
                    ReadActivity.launch(context, collBook, true, null);
                }
                bookRepository = BookRepository.getInstance();
                if (bookRepository != null) {
                    // An empty record list means this path was never uploaded, so an upload
                    // starts, fetching a token first if none is cached; a null or non-empty list
                    // drops the repository reference and skips the upload.
                    localBooks = bookRepository.getUploadedBooks(localFilePath);
                    if (localBooks != null && localBooks.size() == 0) {
                        if (TextUtils.isEmpty(qiniuToken)) {
                            requestQiniuToken();
                        } else {
                            if (localFilePath != null && localFilePath.length() > 0) {
                                uploadLocalBook(localFilePath);
                            } else {
                                bookRepository = null;
                                localBooks = null;
                            }
                        }
                    } else {
                        bookRepository = null;
                        localBooks = null;
                    }
                } else {
                    bookRepository = null;
                }
            } else {
                ToastUtil.show("小主，目前仅支持txt格式的文件哦");
            }
        }
    }

    /**
     * Hides the complete and delete controls, restores the edit label, shows the MainActivity tabs
     * and updates the adapter; the selection itself is not cleared here.
     */
    private void exitEditMode() {
        editMode = false;
        complete.setVisibility(View.GONE);
        edit.setText(R.string.string_bookshelfedit);
        tvDelete.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).showTabs();
        shelfAdapter.setEditMode(editMode);
    }

    /**
     * Positions are sorted in descending order so each removal leaves the lower indices valid.
     * With selection [1, 4], index 4 is removed and then index 1; removing 1 first would shift the
     * old index 4 down to 3. The ids therefore join in descending order, for example "id4;id1".
     */
    private void deleteSelectedBooks() {
        selectedPositions = shelfAdapter.getSelectedPositions();
        if (deleteBookIds != null && deleteBookIds.length() > 0) {
            deleteBookIds = "";
        }
        if (selectedPositions.size() != 0) {
            Collections.sort(selectedPositions);
            Collections.reverse(selectedPositions);
            for (int k : selectedPositions) {
                if ("".equals(deleteBookIds)) {
                    deleteBookIds += bookItems.get(k).getBookId();
                } else {
                    deleteBookIds += ";" + bookItems.get(k).getBookId();
                }
                // k is an int, so this calls List.remove(int index) and not removal by value.
                bookItems.remove(k);
            }
            // The local list and adapter update right away, whatever the server answers; the
            // answer only chooses the toast.
            deleteBooksRemotely();
            shelfAdapter.replaceAll(bookItems);
            selectedPositions.clear();
            shelfAdapter.setSelectedPositions(selectedPositions);
        }
    }

    /**
     * The first call enters edit mode with an empty selection and hides the tabs; later calls
     * toggle select-all. If fewer than half the items are selected, every index except the last
     * (the add-book placeholder) is selected; otherwise the selection is cleared. Example: 7 items
     * with 2 selected, 7 / 2 = 3 and 2 < 3, so indices 0 to 5 become selected.
     */
    private void toggleEditMode() {
        if (!editMode) {
            selectedPositions.clear();
            complete.setVisibility(View.VISIBLE);
            edit.setText(R.string.string_bookshelfall);
            tvDelete.setVisibility(View.VISIBLE);
            ((MainActivity) Objects.requireNonNull(getActivity())).hideTabs();
            editMode = true;
        } else {
            selectedPositions = shelfAdapter.getSelectedPositions();
            if (selectedPositions.size() < bookItems.size() / 2) {
                for (int i = 0; i < bookItems.size() - 1; i++) {
                    if (!selectedPositions.contains(i)) {
                        selectedPositions.add(i);
                    }
                }
                shelfAdapter.setSelectedPositions(selectedPositions);
            } else {
                selectedPositions.clear();
                shelfAdapter.setSelectedPositions(selectedPositions);
            }
        }
        int background = selectedPositions.size() == 0 ?
                R.color.top_red : R.drawable.delete_shadow;
        tvDelete.setBackgroundResource(background);
        shelfAdapter.setEditMode(editMode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception ignored) {

            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 界面是否处于编辑状态中
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Returns false every time, since exitEditMode has just cleared editMode.
     */
    public boolean cancelEditMode() {
        exitEditMode();
        return editMode;
    }

    /**
     * Hides the empty and error layout, then requests one page of shelf data for this device's uid
     * on the io scheduler, with results delivered on the main thread.
     */
    private void loadBookshelf() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        RetrofitHelper.getBookService()
                .getShelfBooks(SystemUtils.getUid(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MyCollectionEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MyCollectionEntity collections) {
                        // Skips all UI work if the fragment has been detached by the time the
                        // response arrives.
                        if (isDetached()) {
                            return;
                        }
                        // Page 1 replaces the shelf list and later pages append to it;
                        // recommendations are replaced every time.
                        if (page == 1) {
                            bookItems.clear();
                        }
                        recommendItems.clear();
                        if (collections != null && collections.getData() != null
                                && collections.getData().getRecomList() != null
                                && collections.getData().getRecomList().size() > 0) {
                            if (rlCreateHot != null) {
                                rlCreateHot.setVisibility(View.VISIBLE);
                            }
                            recommendItems.addAll(collections.getData().getRecomList());
                            originalAdapter.replaceAll(recommendItems);
                        } else {
                            if (rlCreateHot != null) {
                                rlCreateHot.setVisibility(View.GONE);
                            }
                        }
                        // 移除末尾的添加书籍入口
                        if (bookItems.size() > 0) {
                            // Dropping the placeholder first lets the new page land after the real
                            // books before the placeholder is added back.
                            bookItems.remove(bookItems.size() - 1);
                        }
                        if (collections != null && collections.getData() != null
                                && collections.getData().getBookList() != null
                                && collections.getData().getBookList().size() > 0) {
                            bookItems.addAll(collections.getData().getBookList());
                            // recommendBook is replaced only when the book list is non-empty and
                            // the response carries one.
                            if (collections.getData().getRecomBook() != null) {
                                recommendBook = collections.getData().getRecomBook();
                            }
                        }

                        BookItemBean bookItem = new BookItemBean();
                        // The placeholder is recognised by the adapter's ADD_BOOK_COVER constant
                        // and an empty title.
                        bookItem.setCover(BookShelfAdapter.ADD_BOOK_COVER);// Android本地资源图片
                        bookItem.setTitle("");
                        bookItems.add(bookItem);

                        // The placeholder counts here, so load-more stays on only while the shelf
                        // holds at least page * pageSize items: on page 1, 20 books give 21 items
                        // and keep it on, while 15 books give 16 items and turn it off.
                        if (bookItems.size() < page * pageSize) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        shelfAdapter.replaceAll(bookItems);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh area is hidden and the error layout is shown;
                        // clicking that layout reloads page 1.
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        mSmartRefreshLayout.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    private void deleteBooksRemotely() {
        // Sends deleteBookIds to updateShelf with flag 1, unwrapped through HttpResultFunc; a bus
        // code of "0" counts as success.
        RetrofitHelper.getBookService()
                .updateShelf(SystemUtils.getUid(), deleteBookIds, 1)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReadTimeEntity>(context, TAG, false) {
                    @Override
                    public void onSuccess(ReadTimeEntity data) {
                        if (data != null && "0".equals(data.getBusCode())) {
                            ToastUtil.show("删除成功");
                        } else {
                            ToastUtil.show("删除失败");
                        }
                    }
                });
    }
}
