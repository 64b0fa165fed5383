/*
 * Shows one book's detail page, selected by the "book_id" intent extra. preInit reads that id and
 * picks a random background, and initView then calls loadBookDetail. When the detail arrives, it
 * fills the header, tags and intro and then chains to loadComments and loadRelatedBooks, which
 * fill the comment and recommendation lists. Clicks go through one onClick switch that starts
 * reading, toggles the shelf, shares, expands the intro, opens the catalog or comments, or pages
 * the recommendations. The fields inShelf, collectNum, bookDetail and relatedPage are shared state
 * that the network callbacks update on the main thread.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.BookItemAdapter;
import com.zalratec.qmzs.free.adapter.CommentsAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.BookDetailEntity;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.BookRelatedEntity;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.CommentListEntity;
import com.zalratec.qmzs.free.bean.CommentsBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.AddCommentDialog;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.LabelUtils;
import com.zalratec.qmzs.free.utils.NetWorkUtils;
import com.zalratec.qmzs.free.utils.ShareUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailsActivity extends BaseActivity {

    /**
     * Drawables for the page background; preInit picks one index into this array per activity
     * instance, so the background stays fixed across reloads.
     */
    private static final int[] BACKGROUND_IMAGES = {R.drawable.background, R.drawable.background_hill, R.drawable.background_house, R.drawable.background_leaf,R.drawable.background_street};
    /**
     * Line limit for the collapsed intro, used both to decide whether the expand button appears
     * and to detect the collapsed state in toggleShortInfo.
     */
    public static final int SHORT_INFO_MAX_LINES = 4;
    private List<BookItemBean> likeBookList, authorBookList;
    private String bookId;
    /**
     * Whether the book is on the user's shelf; set from the server's isShelve flag on each detail
     * load and flipped locally by toggleShelf.
     */
    private boolean inShelf;
    /**
     * Collect count shown as "N人收藏"; seeded from the detail and then adjusted by one locally after
     * each successful shelf update, without refetching.
     */
    private int collectNum;
    /**
     * Null until the first successful detail load; several click handlers and both follow-up
     * requests read it.
     */
    private BookDetailEntity.DataBean bookDetail;
    private List<CommentsBean> commentList;
    private List<CommentsBean> hotCommentList;

    /**
     * relatedPage is the next page to request for "like" recommendations and starts at 1;
     * shortInfoLineCount caches the intro's measured line count.
     */
    private int shortInfoLineCount,relatedPage;
    private boolean shortInfoExpandable;
    private int backgroundIndex;

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.emptyLayout_book_detail)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_book_title)
    TextView mTitleTv;
    @BindView(R.id.iv_bookpic)
    ImageView mCoverImg;
    @BindView(R.id.tv_words_number)
    TextView mBookStateTv;
    @BindView(R.id.tv_category_num)
    TextView mCategoryNumTv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.tv_short_info)
    TextView mShortInfoTv;
    @BindView(R.id.tv_author_other)
    TextView mAuthorOtherTv;
    @BindView(R.id.detail_recyclerview_author_other)
    RecyclerView mAuthorRecycler;
    @BindView(R.id.tv_all_comments)
    TextView mAllComments;
    @BindView(R.id.detail_recyclerview_hot)
    RecyclerView mLikeRecycler;
    @BindView(R.id.refresh_third_comments)
    SmartRefreshLayout mRefreshComments;
    @BindView(R.id.tv_write_comments)
    View mWriteComments;
    @BindView(R.id.rl_book_detail)
    View mBookDetailRl;

    @BindView(R.id.iv_text_open)
    TextView textUp;
    @BindView(R.id.detail_foot_tab)
    View detailFootTab;
    @BindView(R.id.iv_no_commentd)
    View ivNoCommentd;
    @BindView(R.id.tv_add_shelf)
    TextView tvAddShelf;
    @BindView(R.id.iv_head_collection)
    ImageView ivHeadCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.rl_detail_hot_comment)
    RelativeLayout rlDetailHotComment;
    @BindView(R.id.recycler_hot_comments)
    RecyclerView recyclerHotComments;
    @BindView(R.id.recycler_third_comments)
    RecyclerView recyclerThirdComments;
    @BindView(R.id.recycler_labels)
    RecyclerView recyclerLabels;
    @BindView(R.id.tv_like_other) TextView tvLikeOther;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Guards the label grid decoration so repeated detail loads do not stack extra spacing
     * decorations on recyclerLabels.
     */
    private boolean labelDecorationAdded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_details;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields; the base class's initView runs later, and it dereferences
        // those views.
        ButterKnife.bind(this);
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        likeBookList = new ArrayList<>();
        authorBookList = new ArrayList<>();
        // Page 1 is the only page on which the author's other books are shown.
        relatedPage = 1;
        this.shortInfoLineCount = 0;
        this.shortInfoExpandable = false;
        // nextInt(5) gives an index from 0 to 4, always within BACKGROUND_IMAGES.
        this.backgroundIndex = new Random().nextInt(BACKGROUND_IMAGES.length);
        if (getIntent() != null) {
            // bookId stays null if the extra is absent, and it is passed as is to the detail,
            // comment-dialog and catalog requests.
            bookId = getIntent().getStringExtra("book_id");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Comments here are a fixed preview, so pull-up loading is turned off; the full list lives
        // in CommentsActivity.
        mRefreshComments.setEnableLoadMore(false);
        ivBackground.setImageResource(BACKGROUND_IMAGES[backgroundIndex]);
        // The container takes focus itself on start instead of leaving focus to whichever child
        // would get it.
        mBookDetailRl.setFocusable(true);
        mBookDetailRl.setFocusableInTouchMode(true);
        mBookDetailRl.requestFocus();
        // These two grid decorations are added once here, since initView runs once, while the
        // recyclers themselves are rebuilt on every load.
        mLikeRecycler.addItemDecoration(new GridSpacingItemDecoration(context, 3));
        mAuthorRecycler.addItemDecoration(new GridSpacingItemDecoration(context, 3));
        loadBookDetail();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getMsgId()) {
            case EventBusMessage.COLLECT_STATUS_CHANGE:
                loadBookDetail();
                break;
            case EventBusMessage.BACK_SHELF:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_read, R.id.iv_head_back, R.id.tv_add_shelf, R.id.iv_share, R.id.iv_bookpic, R.id.tv_change,
            R.id.tv_write_comments, R.id.tv_write_hot_comments, R.id.iv_head_collection, R.id.lin_book_info, R.id.detail_center_catalog, R.id.emptyLayout_book_detail,
            R.id.tv_all_comments})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_read:
            case R.id.iv_bookpic:
                // Reading needs a loaded detail and a network type other than -1; otherwise only
                // the no-network toast appears.
                if (bookDetail != null && NetWorkUtils.getNetworkType() != -1) {

                    CollBookBean collBookBean = new CollBookBean();
                    collBookBean.set_id(bookDetail.getBookId());
                    collBookBean.setAuthor(bookDetail.getAuthor());
                    collBookBean.setCover(bookDetail.getCover());
                    collBookBean.setTitle(bookDetail.getTitle());
                    collBookBean.setShortIntro(bookDetail.getDesc());
                    // isEnd == 1 marks a finished book, so it is flagged as not updating; any
                    // other value counts as still updating.
                    if (bookDetail.getIsEnd() == 1) {
                        collBookBean.setIsUpdate(false);
                    } else {
                        collBookBean.setIsUpdate(true);
                    }
                    // Passes the shelf flag and raw tag string along so the reader knows the
                    // book's shelf state and tags.
                    ReadActivity.launch(context, collBookBean, inShelf, bookDetail.getTag());
                } else {
                    ToastUtil.show("当前无网络");
                }

                break;
            case R.id.iv_head_back:

                finish();
                break;
            case R.id.tv_add_shelf:
                toggleShelf();
                break;
            case R.id.iv_share:
                // Sharing is skipped silently until the detail has loaded, since the cover, title
                // and description come from it.
                if (bookDetail != null) {
                    MobclickAgent.onEvent(context, "bookdetail_share_to_friend");
                    UMImage thumb = new UMImage(BookDetailsActivity.this, bookDetail.getCover());
                    // The shared page is addressed by the book id only.
                    UMWeb web = new UMWeb("http://books.example/newDetails.html?bid=" + bookDetail.getBookId());
                    web.setTitle(bookDetail.getTitle());//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription(bookDetail.getDesc());//描述
                    ShareUtils.shareWeb(this, web);
                }

                break;

            case R.id.iv_head_collection:
                MobclickAgent.onEvent(context, "bookdetail_collection");
                // The header icon and the add-to-shelf button behave the same; only the header
                // icon logs an analytics event first.
                toggleShelf();
                break;

            case R.id.lin_book_info:
                toggleShortInfo();
                break;
            case R.id.detail_center_catalog:
                Intent intent = new Intent(context, BookCategoryActivity.class);
                intent.putExtra("book_id", bookId);
                intent.putExtra("is_shelve", inShelf);
                // Same finished-book rule as the read branch, sent as the "is_update" extra to the
                // catalog.
                if (bookDetail.getIsEnd() == 1) {
                    intent.putExtra("is_update", false);
                } else {
                    intent.putExtra("is_update", true);
                }
                intent.putExtra("tag_book_list", bookDetail.getTag());
                startActivity(intent);
                break;
            case R.id.emptyLayout_book_detail:
                // Tapping the error layout retries the detail load.
                loadBookDetail();
                break;
            case R.id.tv_write_comments:
            case R.id.tv_write_hot_comments:
                // The type argument 1 and the book id go to the dialog for both write buttons.
                new AddCommentDialog(context, 1, bookId).show();
                break;
            case R.id.tv_change:
                MobclickAgent.onEvent(context, "bookdetail_change");
                // Each tap requests the next recommendation page, because loadRelatedBooks
                // advances relatedPage after a non-empty page.
                loadRelatedBooks();
                break;
            case R.id.tv_all_comments:
                Intent allComments = new Intent(context, CommentsActivity.class);
                allComments.putExtra(CommentsActivity.topTitleTypeKey, CommentsActivity.allCommentsLabel);
                allComments.putExtra(CommentsActivity.otherMessageKey, bookId);
                startActivity(allComments);
                break;
            default:
                break;
        }
    }


    /**
     * 获取书籍详情数据
     */
    private void loadBookDetail() {
        // Clears any previous error state before retrying; the null check covers a call before the
        // views are bound.
        if (mEmptyLayout != null)
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        RetrofitHelper.getBookService().getBookDetail(SystemUtils.getUid(), bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookDetailEntity>(context, TAG) {
                    @Override
                    public void onSuccess(BookDetailEntity entity) {
                        super.onSuccess(entity);
                        // bookDetail is assigned before the destroyed check, so the field holds
                        // the latest response even when the UI is not touched.
                        bookDetail = entity.getData();
                        if (isDestroyed()) {
                            return;
                        }
                        if (bookDetail != null) {
                            mTitleTv.setText(bookDetail.getTitle());
                            mAuthorTv.setText(bookDetail.getAuthor());
                            mShortInfoTv.setText(bookDetail.getDesc());

                            collectNum=bookDetail.getCollectNum();

                            // Formats the count into the "N人收藏" label; an int count goes through
                            // %s as its decimal text.
                            String collectText =String.format("%s人收藏", collectNum) ;
                            tvCollection.setText(collectText);
                            String numText =null;
                            // Counts of 10000 or more are shown in units of ten thousand: for an
                            // integer count, 25000 / 10000 gives 2 and the label reads "2万字",
                            // while 9800 stays "9800字".
                            if (bookDetail.getWords() >= 10000) {
                                numText = String.format("%s万字", bookDetail.getWords()/10000);
                            } else {
                                numText =String.format("%s字", bookDetail.getWords()) ;
                            }
                            mBookStateTv.setText(numText);
                           // Only the value 1 means the book is on the shelf; the button text,
                           // colour and header icon are then set to match.
                           inShelf= bookDetail.getIsShelve()==1;
                            if(inShelf){

                                tvAddShelf.setText(R.string.string_bookcollection);
                                tvAddShelf.setTextColor(getResources().getColor(R.color.seek_bar_night));
                                ivHeadCollection.setImageResource(R.drawable.iscollection);

                            }else{

                                tvAddShelf.setText(R.string.string_bookintoshelf);
                                tvAddShelf.setTextColor(getResources().getColor(R.color.top_red));
                                ivHeadCollection.setImageResource(R.drawable.collect);
                            }
                            List<String> labels = new ArrayList<>();

                            if (bookDetail.getTag() != null) {
                                // Tags arrive as one ';'-separated string; empty pieces from
                                // doubled or trailing separators are dropped, so "a;;b;" yields
                                // [a, b].
                                String[] labelsStr = bookDetail.getTag().split(";");
                                for (String str : labelsStr) {
                                    if (!StringUtils.isEmpty(str)) {
                                        labels.add(str);
                                    }
                                }
                                if (!labelDecorationAdded) {
                                    // The column count is the label count of the first load only,
                                    // because later loads skip this branch once the flag is set.
                                    recyclerLabels.addItemDecoration(new GridSpacingItemDecoration(context, labels.size()));
                                    labelDecorationAdded = true;
                                }

                                if (labels != null && labels.size() > 0) {
                                    // Lays all labels out in a single row (span equals label
                                    // count) tagged as coming from the book detail page.
                                    LabelUtils.setupLabels(context, recyclerLabels, labels, labels.size(), 1, Constants.fromBookDetailKey);
                                }
                            }
                            mCategoryNumTv.setText(String.format("共%s章", bookDetail.getChapterNum()));
                            Glide.with(context).load(bookDetail.getCover()).into(mCoverImg);
                            // The scroll content and foot tab become visible only after a
                            // successful load; the error paths hide them again.
                            scroll.setVisibility(View.VISIBLE);
                            detailFootTab.setVisibility(View.VISIBLE);
                            // Comments and related books are requested only now because both
                            // requests need bookDetail's id, and related books also need its
                            // author and type.
                            loadComments();
                            if (!StringUtils.isEmpty(bookDetail.getAuthor())) {
                                // A fresh detail load restarts recommendations from page 1, so the
                                // author section is shown again.
                                relatedPage=1;
                                loadRelatedBooks();
                            }
                        } else {
                            // An empty data payload counts as a failure: the error state is shown,
                            // a toast appears and the page closes.
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                            scroll.setVisibility(View.GONE);
                            detailFootTab.setVisibility(View.GONE);
                            Toast.makeText(context, "书本错误", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        // shortInfoExpandable is only ever set to true, and only in measureShortInfo.
                        // Once the intro is known to be long, later reloads skip measuring again
                        // and keep the user's expanded or collapsed state.
                        if (!shortInfoExpandable) {
                            measureShortInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isDestroyed()) {
                            return;
                        }
                        // Any request error closes the page after switching to the error state; no
                        // retry is offered here.
                        mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                        scroll.setVisibility(View.GONE);
                        detailFootTab.setVisibility(View.GONE);
                        finish();
                    }
                });
    }

    private void loadRelatedBooks() {
        // Requests by book id, author, type and current page; the caller must have loaded
        // bookDetail first, as every call path here does.
        RetrofitHelper.getBookService().getRelatedBooks(SystemUtils.getUid(), bookDetail.getBookId(), bookDetail.getAuthor(), bookDetail.getType(),relatedPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BookRelatedEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BookRelatedEntity relatedEntity) {
                        // Late responses after the activity is destroyed are dropped before
                        // touching views.
                        if (isDestroyed()) {
                            return;
                        }
                        if (relatedEntity != null && relatedEntity.getData() != null) {
                            authorBookList = relatedEntity.getData().getAuthorBookList();
                            likeBookList = relatedEntity.getData().getTypeBookList();
                            // Author books fill their section only on page 1, so paging through
                            // recommendations leaves that section as first shown.
                            if (authorBookList != null && authorBookList.size() > 0&&relatedPage==1) {
                                setupBookRecycler(mAuthorRecycler, authorBookList);
                                mAuthorOtherTv.setVisibility(View.VISIBLE);
                                mAuthorRecycler.setVisibility(View.VISIBLE);
                            }
                            if (likeBookList != null && likeBookList.size() > 0) {
                                setupBookRecycler(mLikeRecycler, likeBookList);
                                tvLikeOther.setVisibility(View.VISIBLE);
                                tvChange.setVisibility(View.VISIBLE);
                                mLikeRecycler.setVisibility(View.VISIBLE);
                                // Advances only after a non-empty page, so the next tap on
                                // "change" asks for the following page.
                                relatedPage++;
                            }else if (relatedPage > 1) {
                                // past the last page: start again from the first one
                                relatedPage=1;
                                // Restarting from page 1 happens only when relatedPage > 1, so an
                                // empty first page ends here instead of looping.
                                loadRelatedBooks();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void updateShelfState() {

        // The server receives 1 or 0 from inShelf as it is at call time; toggleShelf calls this
        // before flipping the flag.
        int isShelf;
        if(inShelf){
            isShelf=1;
        }else{
            isShelf=0;
        }
        RetrofitHelper.getBookService().updateShelf(SystemUtils.getUid(), bookDetail.getBookId(),isShelf)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReadTimeEntity>(context, TAG, false) {
                    @Override
                    public void onSuccess(ReadTimeEntity readTimeEntity) {
                        if (isDestroyed()) {
                            return;
                        }
                        // Only a bus code of "0" counts as success; anything else shows the
                        // failure toast and leaves the labels and count as they were.
                        if (readTimeEntity != null && "0".equals(readTimeEntity.getBusCode())) {
                            // Tells other screens that the shelf changed from this page; this
                            // message id differs from COLLECT_STATUS_CHANGE, which onEvent here
                            // handles by reloading.
                            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.COLLECT_STATUS_CHANGE_FROM_BOOK_DETAIL));
                        // The callback runs after toggleShelf has flipped inShelf, so this branch
                        // shows the new state: joining the shelf adds one to the count and leaving
                        // takes one off, e.g. 120 becomes 121.
                        if(inShelf){
                            tvAddShelf.setText(R.string.string_bookcollection);
                            tvAddShelf.setTextColor(getResources().getColor(R.color.seek_bar_night));
                            ivHeadCollection.setImageResource(R.drawable.iscollection);
                            collectNum++;

                        }else{
                            tvAddShelf.setText(R.string.string_bookintoshelf);
                            tvAddShelf.setTextColor(getResources().getColor(R.color.top_red));
                            ivHeadCollection.setImageResource(R.drawable.collect);
                            collectNum--;
                        }
                            String collectText =String.format("%s人收藏", collectNum) ;
                            tvCollection.setText(collectText);
                        } else {
                            ToastUtil.show("失败");
                        }

                    }

                });


    }

    /**
     * 加入或移除书架 UI更新
     */
    private void toggleShelf() {
        // The toast shows at once, before the server answers; the flag flips right after the
        // request is built, so the request carries the old state and the response handler sees the
        // new one.
        if (inShelf) {
            ToastUtil.show("已移出书架");
            updateShelfState();
            inShelf = false;
        } else {
            ToastUtil.show("已加入书架");
            updateShelfState();
            inShelf = true;
        }
    }

    /**
     * 获取简介的行数, 超过四行显示展开按钮,否则不显示。
     */
    public void measureShortInfo() {
        //post的内容会在ui layout结束后才执行
        mShortInfoTv.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so getLineCount reflects the full intro text rendered at the
                // view's current width.
                shortInfoLineCount = mShortInfoTv.getLineCount();
                //超过4行显示展开按钮，否则不显示
                if (shortInfoLineCount <= SHORT_INFO_MAX_LINES) {
                    textUp.setVisibility(View.GONE);
                    //清除ellipsize属性才能显示完全
                    mShortInfoTv.setEllipsize(null);
                } else {
                    textUp.setVisibility(View.VISIBLE);
                    mShortInfoTv.setMaxLines(SHORT_INFO_MAX_LINES);
                    mShortInfoTv.setEllipsize(TextUtils.TruncateAt.END);
                    // Only this branch sets the flag, which stops loadBookDetail from measuring
                    // again on later reloads.
                    shortInfoExpandable = true;
                }
            }
        });
    }

    /**
     * 隐藏或显示全部简介内容
     */
    public void toggleShortInfo() {
        // Does nothing unless measureShortInfo found the intro longer than four lines and showed
        // the button.
        if (textUp.getVisibility() == View.VISIBLE) {
            Drawable drawable = null;
            // The laid-out line count tells the state: a collapsed intro shows exactly 4 lines, so
            // any other count means it is expanded and gets collapsed. For example, a 7-line intro
            // shows 4 lines and expands to 7; the next tap sees 7 and collapses it.
            if (mShortInfoTv.getLineCount() != SHORT_INFO_MAX_LINES) {
                mShortInfoTv.setEllipsize(TextUtils.TruncateAt.END);
                mShortInfoTv.setMaxLines(SHORT_INFO_MAX_LINES);
                textUp.setBackgroundResource(R.drawable.tangle);
                drawable = ContextCompat.getDrawable(context, R.drawable.arrow_down);
            } else {
                mShortInfoTv.setEllipsize(null);
                // 50 lines serves as the expanded cap, so an intro longer than 50 lines would
                // still be cut.
                mShortInfoTv.setMaxLines(50);
                textUp.setBackgroundResource(R.color.nothing);
                drawable = ContextCompat.getDrawable(context, R.drawable.arrow_up);
            }
            if (drawable != null) {
                // The arrow has to be given explicit bounds (8×6 dp), because setCompoundDrawables
                // draws a drawable with no bounds set at zero size.
                drawable.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(6));
            }
            textUp.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void setupBookRecycler(RecyclerView recycler, final List<BookItemBean> list) {
        // Three-column grid inside the page's own scroll view, so nested scrolling is turned off
        // and the grid scrolls with the page.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        BookItemAdapter adapter = new BookItemAdapter();
        recycler.setAdapter(adapter);
        adapter.replaceAll(list);
        // The lambda captures this call's list, so a click maps its position to that page's book
        // and opens a new detail page for it.
        adapter.setOnItemClickListener((view, position) ->
                navigateTo(BookDetailsActivity.class, "book_id", list.get(position).getBookId()));
    }

    private void loadComments() {
        // Asks for "book" comments for this book with the arguments 2 and "needhot"; hot and
        // ordinary comments arrive in one list and are told apart by listType.
        RetrofitHelper.getCommentService().getCommentList(SystemUtils.getUid(), bookDetail.getBookId(), "book", 2, "needhot")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<CommentListEntity>(context, TAG) {
                    @Override
                    public void onSuccess(CommentListEntity result) {
                        super.onSuccess(result);
                        if (result != null && result.getCommentList() != null && result.getCommentList().size() > 0) {
                            commentList = result.getCommentList();
                            hotCommentList = new ArrayList<>();
                            for (CommentsBean entity : commentList) {
                                if ("hot".equals(entity.getListType())) {
                                    hotCommentList.add(entity);
                                }
                            }
                            // Removes the hot entries by equality from the main list, so the
                            // ordinary section does not repeat them.
                            commentList.removeAll(hotCommentList);

                            if (hotCommentList.size() > 0) {
                                rlDetailHotComment.setVisibility(View.VISIBLE);
                                mWriteComments.setVisibility(View.GONE);
                                // The last hot comment gets no divider line under it.
                                hotCommentList.get(hotCommentList.size() - 1).setLine(false);
                                setupCommentRecycler(recyclerHotComments, hotCommentList);
                            }

                            int commentSize = commentList.size();
                            // The "all comments" link appears only when more than three ordinary
                            // comments came back.
                            if (commentSize > 3) {
                                mAllComments.setVisibility(View.VISIBLE);
                            }

                            // Trims the ordinary list to three items, clearing the divider on each
                            // current last item before removing it. With 5 items: #5 cleared and
                            // removed, #4 cleared and removed, #3 cleared and the loop stops, so
                            // the kept last item has no divider.
                            for (int i = 0; i < commentSize; i++) {
                                commentList.get(commentList.size() - 1).setLine(false);
                                if (commentList.size() > 3) {
                                    commentList.remove(commentList.size() - 1);
                                } else {
                                    break;
                                }
                            }
                            // May receive an empty list when every comment was hot; the ordinary
                            // section is still made visible.
                            setupCommentRecycler(recyclerThirdComments, commentList);
                            mRefreshComments.setVisibility(View.VISIBLE);
                            ivNoCommentd.setVisibility(View.GONE);
                        } else {
                            // No comments at all shows the empty-comments placeholder instead of
                            // the comment section.
                            mAllComments.setVisibility(View.GONE);
                            mRefreshComments.setVisibility(View.GONE);
                            ivNoCommentd.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    private void setupCommentRecycler(RecyclerView recycler, final List<CommentsBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // Applies whatever shared RecyclerView setup the base class provides, after the layout
        // manager is set.
        setupRecyclerView(recycler);
        CommentsAdapter mCommentsAdapter = new CommentsAdapter();
        recycler.setAdapter(mCommentsAdapter);
        mCommentsAdapter.replaceAll(list);
        // Runs on each call, so the refresh header is reset once for the hot list and once for the
        // ordinary list.
        mRefreshComments.setRefreshHeader(new ClassicsHeader(context));
        // A tap opens the comment detail screen, keyed by that comment's code from the list
        // captured here.
        mCommentsAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, CommentsActivity.class);
            intent.putExtra(CommentsActivity.topTitleTypeKey, "评论详情");
            intent.putExtra(CommentsActivity.otherMessageKey, list.get(position).getCommentCode());
            startActivity(intent);
        });
    }
}
