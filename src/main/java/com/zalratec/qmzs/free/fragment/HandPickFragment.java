/*
 * Shows the featured home page: a sectioned grid built from a homepage request, a gender selector,
 * a rotating search hint and a paged list of more books below the grid. loadHandPickData starts
 * both the hot-words request and the homepage request; pull-to-refresh, the spinner, a click on
 * the empty layout and a personal-type event all run it again. The lower list is filled page by
 * page by pull-up load-more through loadMoreBooks. The gender string, the page counter and
 * bookList are shared by these paths, and a spinner change resets page and bookList before
 * reloading. Views are bound in initBundle before initView and initListener run, because both use
 * them.
 */
package com.zalratec.qmzs.free.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookSearchActivity;
import com.zalratec.qmzs.free.adapter.BookTypeAdapter;
import com.zalratec.qmzs.free.adapter.section.HomeBannerSection;
import com.zalratec.qmzs.free.adapter.section.HomeIconSection;
import com.zalratec.qmzs.free.adapter.section.HomePersonalSection;
import com.zalratec.qmzs.free.adapter.section.HomeRecommendSection;
import com.zalratec.qmzs.free.adapter.section.HomeThemeSection;
import com.zalratec.qmzs.free.adapter.section.HomeTypeSection;
import com.zalratec.qmzs.free.adapter.sectioned.HomeAdapter;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.LazyFragment;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BannerListBean;
import com.zalratec.qmzs.free.bean.BookItemBean;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.HotWordsEntity;
import com.zalratec.qmzs.free.bean.IconItemBean;
import com.zalratec.qmzs.free.bean.NewHandPickEntity;
import com.zalratec.qmzs.free.inface.OnScrollListener;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.zalratec.qmzs.free.widget.FixedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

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

/**
 * <p>
 * 精选
 */
public class HandPickFragment extends LazyFragment {

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.home_recyclerView)
    FixedRecyclerView mRecyclerView;

    @BindView(R.id.emptyLayout_hand_pick)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.home_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.rv_home_more)
    RecyclerView rvHomeMore;

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mScrollView;

    /**
     * Holds the home sections that addSections rebuilds; it is created in initData so that
     * initHomeRecycler can attach it.
     */
    private HomeAdapter homeAdapter;
    private BookTypeAdapter bookTypeAdapter;
    /**
     * Books shown in rvHomeMore. Item clicks read it by adapter position, so every change must
     * also be passed to bookTypeAdapter.replaceAll to keep the two lists aligned.
     */
    List<BookItemBean> bookList;

    private static final String GENDER_MALE = "male";
    private static final String GENDER_FEMALE = "female";
    /**
     * Sent as the gender parameter of every request. It defaults to GENDER_MALE when the stored
     * "preference" value is null or empty.
     */
    private String gender;
    private int genderType; //男女频类型(0:男; 1:女)
    /**
     * Spinner entries. applySavedGender and onItemSelected map index 0 to GENDER_FEMALE and index
     * 1 to GENDER_MALE, so the order of the two adds in initData must stay as it is.
     */
    private List<String> genderLabels;

    /**
     * Last page asked of getInterestBooks. It is 0 after a reset and is incremented before each
     * load-more, so the first load-more asks for page 1.
     */
    private int page;

    /**
     * Hot words joined with ";" for the search screen; loadHotWords resets it to an empty string
     * on every call.
     */
    private String hotWords;
    /**
     * Running sum of vertical scroll deltas of mRecyclerView; the header alpha is derived from it.
     */
    private int scrollOffset;
    private OnScrollListener scrollListener;
    private final int pageSize = 15;

    private List<String> titleList;
    private Handler hintHandler;
    /**
     * Written by the rotation thread and by onHotWords; handleMessage only reads the copy carried
     * in arg1.
     */
    private int hintIndex = 0;
    /**
     * Loop condition of the hint rotation thread; only startHintRotation sets it to true.
     */
    private boolean hintRotating = false;

    public static HandPickFragment newInstance(boolean isFemale) {
        Bundle args = new Bundle();
        HandPickFragment fragment = new HandPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HandPickFragment() {
        // A Handler built with no Looper argument uses the constructing thread's Looper, so
        // handleMessage runs on that thread and may set the hint. The background rotation thread
        // hands indices to it instead of touching tvSearch itself.
        hintHandler = new Handler(){

            @Override
            public void handleMessage(Message message) {
                int shownIndex = message.arg1;
                if (titleList != null) {
                    tvSearch.setHint(titleList.get(shownIndex));
                }
            }
        };
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The content view must exist before ButterKnife.bind can find the views; initData touches
        // no views, so it may run first.
        setContentView(R.layout.fragment_handpick);
        initData(bundle);
        // Fills the @BindView fields. initView and initListener come after it because they
        // dereference those fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView(bundle);
        initListener(bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        homeAdapter = new HomeAdapter();
        page = 0;
        genderType = 0;
        gender = SharedPreUtils.getInstance().getString("preference");
        if (gender == null || gender.length() == 0) {
            gender = GENDER_MALE;
        }
        bookList = new ArrayList<>();
        genderLabels = new ArrayList<>();
        genderLabels.add("女频");
        genderLabels.add("男频");
    }

    /**
     * Moves the spinner to the stored gender and sets genderType to match. Any value other than
     * the two constants changes neither.
     */
    private void applySavedGender() {
        if (GENDER_FEMALE.equals(gender)) {
            spinner.setSelection(0, true);
            genderType = 1;
        } else if (GENDER_MALE.equals(gender)) {
            spinner.setSelection(1, true);
            genderType = 0;
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.layout_text, genderLabels);
        adapter.setDropDownViewResource(R.layout.layout_spinner_text);
        spinner.setAdapter(adapter);
        // Runs before the item-selected listener below is attached.
        applySavedGender();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the female entry, giving genderType 1; position 1 is the male
                // entry, giving genderType 0.
                if (position == 0) {
                    gender = GENDER_FEMALE;
                    genderType = 1;
                } else if (position == 1) {
                    gender = GENDER_MALE;
                    genderType = 0;
                }
                MobclickAgent.onEvent(context, "choice_spinner", gender);
                SharedPreUtils.getInstance().putString("preference", gender);
                // A gender change restarts paging: page goes back to 0 and load-more is enabled
                // again.
                page = 0;
                mSmartRefreshLayout.setEnableLoadMore(true);
                // Clears the old gender's books and hides rvHomeMore; onHandPickLoaded shows the
                // list again once new data arrives.
                if (bookList != null && bookList.size() > 0) {
                    bookList.clear();
                    if (bookTypeAdapter != null) {
                        bookTypeAdapter.replaceAll(bookList);
                    }
                    if (rvHomeMore != null) {
                        rvHomeMore.setVisibility(View.GONE);
                    }
                }
                loadHandPickData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The home grid and the book list are set up before the first load so that their adapters
        // are attached when results come in.
        initHomeRecycler();
        initBookTypeList();
        loadHandPickData();

        // 轮换搜索框的提示词
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is checked before the first pass, so the thread returns at once if
                // hintRotating is still false when it starts.
                while (hintRotating) {
                    Message message = new Message();
                    if (titleList != null) {
                        // Advances cyclically. With three titles the index goes 0, 1, 2 and then
                        // back to 0.
                        if (hintIndex < titleList.size() - 1) {
                            hintIndex = hintIndex + 1;
                        } else {
                            hintIndex = 0;
                        }
                        message.arg1 = hintIndex;
                        hintHandler.sendMessage(message);
                    }

                    try {
                        // Waits 2800 ms between hint changes; an interrupt is only logged and the
                        // loop goes on.
                        Thread.sleep(2800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Being sticky, it also receives an event posted before this fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(EventBusMessage eventBusMessage) {
        if (eventBusMessage == null) {
            return;
        }
        switch (eventBusMessage.getMsgId()) {
            case EventBusMessage.PERSONAL_TYPE:
                // Another screen has changed the stored preference; it is re-read, the spinner is
                // synced, and the page reloads.
                gender = SharedPreUtils.getInstance().getString("preference");
                applySavedGender();
                loadHandPickData();
                break;
            case EventBusMessage.SEND_CHOICE_SCROLL:
                if (mScrollView != null) {
                    // fling(0) stops any fling in progress, so the jump to the top is not carried
                    // on by leftover momentum.
                    mScrollView.fling(0);
                    mScrollView.scrollTo(0, 0);
                }
                // Only the scroll event is removed, so a later registration does not scroll the
                // page to the top again.
                EventBus.getDefault().removeStickyEvent(eventBusMessage);
                break;
        }
    }

    @Override
    protected void initListener(Bundle bundle) {
        tvSearch.setOnClickListener( v -> {
            // Falls back to an empty string when tvSearch or its hint is null.
            String searchHint = "";
            if (tvSearch != null && tvSearch.getHint() != null) {
                searchHint = tvSearch.getHint().toString();
            }
            Intent intent = new Intent(context, BookSearchActivity.class);
            intent.putExtra(BookSearchActivity.HOTWORDS_KEY, hotWords);
            intent.putExtra(BookSearchActivity.CONTENT_KEY, searchHint);
            context.startActivity(intent);
        });
        // Lets the user retry after the error state has been shown.
        mEmptyLayout.setOnClickListener(v -> loadHandPickData());
    }

    @Override
    protected void startHintRotation() {
        //开始滚动
        super.startHintRotation();
        // Must run before the rotation thread's first check of hintRotating for the hint to
        // rotate.
        hintRotating = true;
    }

    private void loadHotWords() {
        // Starting from an empty string means a failed or empty response leaves no stale words;
        // errors are ignored.
        hotWords = "";
        RetrofitHelper.getBookService()
                .getHotWords(SystemUtils.getUid(), gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HotWordsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(HotWordsEntity hotWordsEntity) {
                        onHotWords(hotWordsEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onHotWords(HotWordsEntity entity) {
                        if (entity != null && entity.getData() != null && entity.getData().getWordList() != null) {
                            List<String> hotList = entity.getData().getWordList();
                            // Joins with ";" and no trailing separator; ["a","b","c"] becomes
                            // "a;b;c".
                            for (int i = 0; i < hotList.size(); i++) {
                                if (i != hotList.size() - 1) {
                                    hotWords = hotWords + hotList.get(i) + ";";
                                } else {
                                    hotWords = hotWords + hotList.get(i);
                                }
                            }
                            // Without titles the hint and its rotation stay as they were.
                            if (entity.getData().getTitleList() != null && entity.getData().getTitleList().size() > 0) {
                                titleList = entity.getData().getTitleList();
                                Random random = new Random();
                                // Starts the rotation at a random title instead of always at the
                                // first.
                                hintIndex = random.nextInt(titleList.size());
                                tvSearch.setHint(titleList.get(hintIndex));
                            }
                        }
                    }
                });
    }

    private void initBookTypeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeMore.setLayoutManager(layoutManager);
        bookTypeAdapter = new BookTypeAdapter();
        rvHomeMore.setAdapter(bookTypeAdapter);
        // The list scrolls with its enclosing NestedScrollView instead of on its own.
        rvHomeMore.setNestedScrollingEnabled(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the request, and loadMoreBooks undoes it when the
                // request fails.
                page ++;
                loadMoreBooks();
            }
        });

        bookTypeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View v, int pos) {
                if (bookList != null && bookList.get(pos) != null) {
                    MobclickAgent.onEvent(context, "choice_more_booklist_novel", bookList.get(pos).getTitle());
                    String bookId = bookList.get(pos).getBookId();
                    openActivity(BookDetailsActivity.class, "book_id", bookId);
                }
            }
        });
    }

    private void loadHandPickData() {
        // Hot words are requested even when gender is empty and the homepage request below is
        // skipped.
        loadHotWords();

        if (gender == null || gender.length() == 0) {
            return;
        }
        if (mEmptyLayout != null) {
            // Hides any earlier error state before the new request.
            mEmptyLayout.setErrorType(EmptyLayout.TYPE_HIDDEN);
        }
        RetrofitHelper.getBookService()
                .getHomepage(SystemUtils.getUid(), gender)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NewHandPickEntity>(context, TAG) {
                    @Override
                    public void onSuccess(NewHandPickEntity newHandPickEntity) {
                        onHandPickLoaded(newHandPickEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Views are null once the fragment's view is unbound.
                        if (mEmptyLayout != null) {
                            mEmptyLayout.setErrorType(EmptyLayout.TYPE_ERROR);
                            // finishRefresh(false) ends the pull-to-refresh animation as a failed
                            // refresh.
                            mSmartRefreshLayout.finishRefresh(false);
                        }
                    }

                    public void onHandPickLoaded(NewHandPickEntity entity) {
                        super.onSuccess(entity);
                        // Shows the list again after a spinner change hid it.
                        if (rvHomeMore != null && rvHomeMore.getVisibility() == View.GONE) {
                            rvHomeMore.setVisibility(View.VISIBLE);
                        }

                        // Sections are rebuilt only when both the theme cards and the banner are
                        // present; icons may be null.
                        if (entity != null && entity.getThemeCard() != null && entity.getBanner() != null) {
                            addSections(entity.getThemeCard(), entity.getBanner(), entity.getIcon());
                        }
                        // Ends the pull-to-refresh animation that may have started this load.
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void loadMoreBooks() {
        RetrofitHelper.getBookService()
                .getInterestBooks(SystemUtils.getUid(), gender, page, pageSize)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NewHandPickEntity>(context, TAG) {
                    @Override
                    public void onSuccess(NewHandPickEntity newHandPickEntity) {
                        onMoreBooks(newHandPickEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("网络出错了");
                        // The next pull asks for the same page again.
                        page--;
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    public void onMoreBooks(NewHandPickEntity entity) {
                        super.onSuccess(entity);
                        MobclickAgent.onEvent(context, "pull_up_loading", gender);
                        // Page 1 is the first page after a reset, so it replaces the list rather
                        // than being appended to it.
                        if (page == 1) {
                            bookList.clear();
                        }
                        if (entity != null && entity.getBookList() != null && entity.getBookList().size() > 0) {
                            bookList.addAll(entity.getBookList());
                        }

                        // Load-more stays on only while every page so far came back full. At page
                        // 2, 15 + 12 = 27 books is under 30, so it is turned off; 30 books keeps
                        // it on.
                        if (bookList.size() < page * pageSize) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // An empty result leaves the adapter's current rows unchanged.
                        if (bookList != null && bookList.size() > 0) {
                            bookTypeAdapter.replaceAll(bookList);
                        }
                        // Both animations are ended, since either a refresh or a load-more may be
                        // in progress.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void addSections(List<NewHandPickEntity.ThemeListBean> themeCardList, List<BannerListBean> bannerList, List<IconItemBean>icons) {
        // When there are no theme cards, the old sections are kept and any banner or icon sections
        // are appended after them.
        if (themeCardList.size() > 0) {
            homeAdapter.removeAllSections();
        }
        if (bannerList.size() > 0) {
            homeAdapter.addSection(new HomeBannerSection(context, bannerList), 6);
        }
        if (icons != null && icons.size() > 0) {
            homeAdapter.addSection(new HomeIconSection(context, icons, genderType), 6);
        }

        for (int i = 0; i < themeCardList.size(); i++) {
            // Puts the personal section before the third card from the end. With 5 cards it goes
            // before index 2; with fewer than 3 cards no index matches and it is left out.
            if (i == themeCardList.size() - 3) {
                homeAdapter.addSection(new HomePersonalSection(context), 6);
            }
            NewHandPickEntity.ThemeListBean themeBean = themeCardList.get(i);
            // Types 1 to 3 become theme sections and types 4 and 5 become recommend sections, each
            // carrying its type; type 6 becomes a type section. Any other type adds nothing.
            if(themeBean.getType() == 1) {
                homeAdapter.addSection(new HomeThemeSection(context, 1, themeBean), 6);
            } else if (themeBean.getType() == 2) {
                homeAdapter.addSection(new HomeThemeSection(context, 2, themeBean), 6);
            } else if (themeBean.getType() == 3) {
                homeAdapter.addSection(new HomeThemeSection(context, 3, themeBean), 6);
            } else if (themeBean.getType() == 4) {
                homeAdapter.addSection(new HomeRecommendSection(context, 4, themeBean), 6);
            } else if (themeBean.getType() == 5) {
                homeAdapter.addSection(new HomeRecommendSection(context, 5, themeBean), 6);
            } else if (themeBean.getType() == 6) {
                homeAdapter.addSection(new HomeTypeSection(context, themeBean), 6);
            }
        }
        // The whole grid is redrawn, because sections may have been removed and re-added in a
        // different number.
        homeAdapter.notifyDataSetChanged();
    }

    private void initHomeRecycler() {
        // The grid has 6 spans; the SpanSizeLookup below decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(homeAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHandPickData();
            }
        });
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items whose section view type is 0 or 1 take all 6 spans; every other item takes
                // the span size its section reports.
                int type = homeAdapter.getSectionItemViewType(position);
                switch (type) {
                    case 0:
                        return 6;
                    case 1:
                        return 6;
                    default:
                        return homeAdapter.getSpanSizeAt(position);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                // The fade runs over the first 64 dp of scrolling, converted to pixels.
                int height = DensityUtil.dp2px(64.0F);
                if (scrollOffset <= height) {
                    // The cast makes the division floating point. If 64 dp is 192 px, an offset of
                    // 48 gives 48 / 192 × 255 = 63.75. Integer division would give 0 for any
                    // offset below the height.
                    float alpha = (float) scrollOffset / height * 255;
                    if (scrollListener != null) {
                        scrollListener.onScrolled(alpha);
                    }
                } else {
                    // Past the fade range only onScrollTop is called. As in the branch above,
                    // nothing is reported while scrollListener is null.
                    if (scrollListener != null) {
                        scrollListener.onScrollTop();
                    }

                }
            }
        });
    }
}
