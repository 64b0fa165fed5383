/*
 * Shows a confirm-exit dialog that also promotes content fetched from getQuitPopup: either a popup
 * item or one book from a recommended list. Each show() first recomputes firstShow through
 * CommonUtils.shouldRunDaily, then either fetches the data or reuses the cached response;
 * showContent shows the popup when firstShow is true and otherwise rotates through the books.
 * Tapping the recommendation or the cancel button opens the popup's target or the details of the
 * displayed book. The exit button finishes the hosting MainActivity.
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.MainActivity;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.base.BaseDialog;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.ExitBookEntity;
import com.zalratec.qmzs.free.bean.PopupBean;
import com.zalratec.qmzs.free.constant.IntentConstants;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.constant.SharedPreConstants;
import com.zalratec.qmzs.free.constant.ShowTypeConstants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExitDialog extends BaseDialog {

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_recommended)
    RelativeLayout rlRecommended;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.tv_exit)
    TextView tvExit;

    private PopupBean popup;
    private String showType;
    private boolean firstShow;
    private String bookId;
    /**
     * Index of the book the next showBook call will display; it wraps back to 0 after the last
     * entry.
     */
    private int bookIndex = 0;
    /**
     * Cleared only by a response that contains a popup; until then every show() fetches again.
     */
    private boolean needFetch = true;
    /**
     * Starts out empty rather than null, so the click handlers' null checks depend on popup until
     * a response replaces this list.
     */
    private List<BookItemBean> bookList = new ArrayList<>();

    /**
     * The exit button casts this context to MainActivity, so the dialog must be created with that
     * activity.
     */
    private Context context;

    public ExitDialog(Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit;
    }

    @Override
    protected void initView() {
        setWindowStyle();
    }

    @Override
    public void show() {

        firstShow = CommonUtils.shouldRunDaily(SharedPreConstants.isFirstShowKey);
        // On a fetch, content is filled in asynchronously, so super.show() can display the
        // layout's default views before the data arrives.
        if (needFetch) {
            loadData();
        } else {
            showContent();
        }
        super.show();
    }

    private void showContent() {
        // The popup takes priority; books appear only when firstShow is false and the list is
        // non-empty.
        if (firstShow) {
            showPopup();
        } else if (bookList != null && bookList.size() > 0) {
            showBook();
        }
    }

    private void showPopup() {
        Glide.with(LekuApplication.getAppContext())
                .load(StringUtils.nullToEmpty(popup.getImg()))
                .into(ivCover);
        tvTitle.setText(popup.getTitle());
        tvContent.setText(popup.getDesc());
    }

    /**
     * 轮流显示推荐书籍
     */
    private void showBook() {
        // bookId remembers which book is on screen so the click handlers open that one; with three
        // books, bookIndex goes 0, 1, 2, 0 across successive shows.
        bookId = bookList.get(bookIndex).getBookId();
        Glide.with(LekuApplication.getAppContext())
                .load(StringUtils.nullToEmpty(bookList.get(bookIndex).getCover()))
                .into(ivCover);
        tvTitle.setText(bookList.get(bookIndex).getTitle());
        tvContent.setText(bookList.get(bookIndex).getDesc());
        if (bookIndex < bookList.size() - 1) {
            bookIndex++;
        } else {
            bookIndex = 0;
        }
    }

    private void readTitleText() {
        if (tvTitle != null) {
            String title = tvTitle.getText().toString();
        }
    }

    @Override
    protected void initData() {
        rlRecommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful load popup is null, so tapping the recommendation starts
                // another fetch instead of navigating.
                if (popup == null || bookList == null) {
                    loadData();
                    return;
                }
                readTitleText();
                if (firstShow) {
                    openPopupTarget();
                } else {
                    navigateTo(BookDetailsActivity.class, IntentConstants.bookIdExtra, bookId);
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before data is loaded, cancel does nothing. Afterwards it navigates and
                // dismisses exactly like a tap on the recommendation.
                if (popup == null || bookList == null) {
                    return;
                }
                if (firstShow) {
                    openPopupTarget();
                } else {
                    navigateTo(BookDetailsActivity.class, IntentConstants.bookIdExtra, bookId);
                }
                dismiss();
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) Objects.requireNonNull(context)).finish();
                dismiss();
            }
        });
    }

    @SuppressWarnings({"UnnecessaryBoxing", "UnnecessaryUnboxing"})
    private void openPopupTarget() {
        int code;

        // BK maps to 0 and H5 maps to 1. Any other showType, such as CG or IV, maps to -1 and
        // opens nothing, although the caller still dismisses the dialog.
        switch (showType) {
            case ShowTypeConstants.bkShowType:
                code = 0;
                break;
            case ShowTypeConstants.h5ShowType:
                code = 1;
                break;
            default:
                code = -1;
                break;
        }

        switch (Integer.valueOf(code).intValue()) {
            case 0:
                // BK opens book details using the popup's related id; H5 passes the popup's HTML
                // and title to JumpUtils with jumpType51.
                navigateTo(BookDetailsActivity.class, IntentConstants.bookIdExtra, popup.getRelaId());
                break;
            case 1:
                JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType51, popup.getHtml(), popup.getTitle());
                break;
            default:
                break;
        }
    }

    private void loadData() {
        RetrofitHelper.getBookService().getQuitPopup(SystemUtils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ExitBookEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ExitBookEntity exitBookEntity) {
                        handleExitBook(exitBookEntity);
                    }

                    public void handleExitBook(ExitBookEntity entity) {
                        // A missing body, data or popup leaves needFetch set and the views
                        // unchanged, so the next show or recommendation tap fetches again. onError
                        // ignores failures the same way.
                        if (entity == null || entity.getData() == null || entity.getData().getPopup() == null) {
                            return;
                        }
                        // The popup, its showType and the book list are cached together; bookIndex
                        // keeps its previous value.
                        needFetch = false;
                        popup = entity.getData().getPopup();
                        showType = popup.getShowType();
                        bookList = entity.getData().getBookList();
                        showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
