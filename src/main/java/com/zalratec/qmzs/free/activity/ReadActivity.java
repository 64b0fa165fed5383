/*
 * Runs the book reader screen. It takes a book from the launching intent and hands it to a
 * PageLoader obtained from the PageView. Chapter lists and contents are fetched through the
 * presenter, and its showChapters, showChapterLoaded, showChapterError and showPayPopup callbacks
 * feed the results back into the loader and the menus. Taps on the page open top and bottom menus,
 * a chapter drawer and a settings dialog, while battery and clock broadcasts and system brightness
 * changes are passed to the loader or BrightnessUtils. A locked chapter shows a pay panel, and
 * buying it with coins or after an ad-reward event reloads only that chapter. Call order matters:
 * initView builds the loader, dialog and adapter before initData wires listeners to them, and
 * onDestroy tears the loader down last and sets it to null.
 */
package com.zalratec.qmzs.free.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.CategoryAdapter;
import com.zalratec.qmzs.free.base.BaseMVPActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookChapterBuyEntity;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntityForPayPopup;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.EditReplyCommentEntity;
import com.zalratec.qmzs.free.bean.EditReplyEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.ReadTimeEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.AddShelfDialog;
import com.zalratec.qmzs.free.dialog.ReadSettingDialog;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.presenter.ReadContract;
import com.zalratec.qmzs.free.presenter.ReadPresenter;
import com.zalratec.qmzs.free.utils.BrightnessUtils;
import com.zalratec.qmzs.free.utils.CacheUtil;
import com.zalratec.qmzs.free.utils.DateUtils;
import com.zalratec.qmzs.free.utils.LogUtils;
import com.zalratec.qmzs.free.utils.NotchScreenUtils;
import com.zalratec.qmzs.free.utils.RxUtils;
import com.zalratec.qmzs.free.utils.ScreenUtils;
import com.zalratec.qmzs.free.utils.ShareUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StatusBarUtil;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemBarUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.utils.local.ReadSettingManager;
import com.zalratec.qmzs.free.widget.page.PageLoader;
import com.zalratec.qmzs.free.widget.page.PageView;
import com.zalratec.qmzs.free.widget.page.TxtChapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view half of ReadContract; createPresenter supplies a ReadPresenter, and the
 * presenter field used throughout is the one it returns.
 */
public class ReadActivity extends BaseMVPActivity<ReadContract.Presenter> implements ReadContract.View {
    /**
     * Request code checked in onActivityResult; when a result with this code comes back, the
     * full-screen preference is read again and the bottom menu margin and navigation bar are
     * adjusted to match.
     */
    public static final int REQUEST_SETTINGS = 1;
    /**
     * Intent extra keys written by launch and read back in preInit; both sides must use the same
     * strings.
     */
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    /**
     * What codes for mHandler; onDestroy removes both before setting the loader to null, because
     * handleMessage dereferences mPageLoader for either code.
     */
    private static final int MSG_SET_SELECTION = 1;
    private static final int MSG_REFRESH_PAGE = 2;
    /**
     * Daily cap on ad watches. showPayPopup shows the remainder (after 3 watches, 4 - 3 = 1 chance
     * left), and grantFreeReadChapters posts the limit event once the count reaches it.
     */
    private static final int MAX_AD_WATCH_COUNT = 4;
    /**
     * Touch gaps longer than this many seconds are treated as idle and left out of mTotalReadTime;
     * for example, a 90 second gap counts, while a 150 second gap adds nothing.
     */
    private static final int MAX_READ_GAP_SECONDS = 120;
    /**
     * Settings URIs for brightness mode, brightness value and auto-brightness adjustment.
     * registerBrightnessObserver watches all three, and mBrightnessObserver compares the changed
     * URI against each to decide how to react.
     */
    private final Uri mBrightnessModeUri = Settings.System
            .getUriFor("screen_brightness_mode");
    private final Uri mBrightnessUri = Settings.System.getUriFor("screen_brightness");
    private final Uri mBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Page widget that draws the book; initView gets the PageLoader from it, and its touch
     * listener drives the menus and the read-time count.
     */
    @BindView(R.id.read_pv_page)
    PageView mPvPage;
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.read_tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView mTvNextChapter;
    @BindView(R.id.read_tv_category)
    TextView mTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView mTvSetting;
    /**
     * Holds the chapter list drawer; initView locks it closed so a swipe cannot open it, while the
     * openDrawer and closeDrawer calls in code still work under that lock mode.
     */
    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    /**
     * Chapter list in the drawer. Row positions equal chapter indexes only while mCategoryReversed
     * is false; when it is true, index = size - position - 1.
     */
    @BindView(R.id.read_iv_category)
    ListView mLvCategory;
    /**
     * Shows "page/total" while the seek bar is dragged with the bottom menu open; it is hidden
     * when dragging stops, when the menu closes and when chapters load.
     */
    @BindView(R.id.read_tv_page_tip)
    TextView mTvPageTip;

    @BindView(R.id.tv_remain_chance)
    TextView tvRemainChance;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Pay panel for a locked chapter; showPayPopup shows it, and a null popup or a successful
     * purchase hides it.
     */
    @BindView(R.id.rl_no_auth)
    View mNoAuthView;

    /**
     * Recharge prompt, shown by showPayPopup only when the popup status is 0 (coins plus coupons
     * below the price) and hidden on status 1 or after payment.
     */
    @BindView(R.id.tv_to_charge)
    TextView mChargeTv;

    @BindView(R.id.tv_book_chapter_price)
    TextView mBookChapterPriceTv;
    @BindView(R.id.tv_coin)
    TextView mCoinTv;

    @BindView(R.id.tv_coupons)
    TextView mCouponsTv;
    @BindView(R.id.iv_category_order)
    ImageView ivCategoryOrder;
    @BindView(R.id.iv_message_right)
    TextView ivMessageRight;

    @BindView(R.id.cb_auto_subscribe)
    CheckBox mAutoSubscribeCb;

    @BindView(R.id.tv_read_add_shelf)
    ImageView mAddShelfTv;
    /**
     * Book passed in by launch; mBookId is copied from it in preInit and stays null when the extra
     * is absent.
     */
    private CollBookBean mCollBook;
    private String mBookId;
    private CategoryAdapter mCategoryAdapter;
    private Animation mSlideTopIn;
    private Animation mSlideTopOut;
    private Animation mSlideBottomIn;
    private Animation mSlideBottomOut;
    private PowerManager.WakeLock mWakeLock;
    private boolean mIsCollected = false; // 是否已经收藏
    private boolean mIsNightMode = false;
    private boolean mIsFullScreen = false;
    private boolean mIsObserverRegistered = false; // 是否注册了 brightness 观察者

    private ReadSettingDialog mSettingDialog;
    /**
     * Engine that paginates and draws chapters. Created in initView and set to null at the end of
     * onDestroy, so callbacks that fire after that must not reach it.
     */
    private PageLoader mPageLoader;
    private String mBookListTag;
    /**
     * Start of the current reading interval in milliseconds, reset in onResume and on every page
     * touch.
     */
    private long mLastResumeTime;
    private SingleObserver<EditReplyEntity> mCollectObserver;
    /**
     * Set only by the add-to-shelf button of the back-press dialog, so that toggleCollect's result
     * callback closes the reader once the shelf request finishes.
     */
    private boolean mExitAfterCollect;
    private long mTouchTime;
    /**
     * Accumulated reading time in milliseconds, built from whole seconds; a 45.8 second interval
     * adds 45000. uploadReadTime resets it to 0 after a successful upload.
     */
    private long mTotalReadTime;
    /**
     * True while the drawer list shows chapters in reverse; every conversion between list position
     * and chapter index must mirror through size - 1 while it is set.
     */
    private boolean mCategoryReversed;
    private AddShelfDialog mAddShelfDialog;
    private int mRemainCoin;
    private int mRemainCoupon;
    /**
     * Most recent pay-panel data, stored by showPayPopup or the NEED_SHOW_AUTH_DIALOG event and
     * read by the pay button and the purchase events. Status 1 means the balance covers the price;
     * status 0 means it does not.
     */
    private BookChapterDetailEntityForPayPopup mPayPopup;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, the
     * main thread, so both messages touch views and the loader on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_SELECTION:
                    // Scrolls the drawer list to the current chapter index, which matches the row
                    // only when the list is not reversed.
                    mLvCategory.setSelection(mPageLoader.getChapterPos());
                    break;
                case MSG_REFRESH_PAGE:
                    // Reopens the current chapter so contents fetched by the presenter are
                    // paginated and drawn.
                    mPageLoader.openChapter();
                    break;
                default:
                    break;
            }
        }
    };

    // 接收电池信息和时间更新的广播
    private BroadcastReceiver mBatteryTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Battery broadcasts carry the charge percentage in the "level" extra, and a missing
            // extra reads as 0. Time-tick broadcasts arrive once a minute and only make the loader
            // redraw its clock.
            if (Objects.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                // 获取当前电量
                int level = intent.getIntExtra("level", 0);
                // 表示电池
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // 时间变化
                mPageLoader.updateTime();
            }

        }
    };

    /**
     * Delivers callbacks through a Handler made on the main thread. It reacts only to changes made
     * by other apps and only while the reader's own brightness setting is on automatic.
     */
    private ContentObserver mBrightnessObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Older platforms call this one-argument form; it is routed to the URI form with a
            // null URI, which matches none of the three URIs and ends in the final logging branch.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (!selfChange) {
                // With the reader on manual brightness, its own level stays in force and system
                // changes are ignored.
                if (!mSettingDialog.isBrightnessAuto()) {
                    return;
                }
                if (mBrightnessModeUri.equals(uri)) {
                    Log.d(TAG, "亮度模式改变");
                } else if (mBrightnessUri.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                    Log.d(TAG, "亮度模式为手动模式 值改变");
                    int brightness = BrightnessUtils
                            .getScreenBrightness(ReadActivity.this);
                    BrightnessUtils.setBrightness(ReadActivity.this, brightness);
                } else if (mBrightnessAdjUri.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                    Log.d(TAG, "亮度模式为自动模式 值改变");
                    BrightnessUtils.setDefaultBrightness
                            (ReadActivity.this);
                } else {
                    Log.d(TAG, "亮度调整 其他");
                }
            }
        }
    };

    @Override
    protected ReadContract.Presenter createPresenter() {
        return new ReadPresenter();
    }

    /**
     * Starts the reader. The book must be Parcelable because preInit reads it with
     * getParcelableExtra, and the list tag is stored under "tag_book_list", the same key preInit
     * reads.
     */
    public static void launch(Context context, CollBookBean collBook,
                              boolean isCollected, String bookListTag) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBook)
                .putExtra("tag_book_list", bookListTag));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        mIsCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        mIsNightMode = ReadSettingManager.getInstance().isNightMode();
        mIsFullScreen = ReadSettingManager.getInstance().isFullScreen();
        if (mCollBook != null) {
            mBookId = mCollBook.get_id();
        }
        mBookListTag = getIntent().getStringExtra("tag_book_list");
        mCollectObserver = new SingleObserver<EditReplyEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EditReplyEntity replyEntity) {
                if (replyEntity != null && replyEntity.getData() != null && "0".equals(replyEntity.getData().getBusCode())) {
                    if (mIsCollected) {
                        ToastUtil.show("收藏成功");
                    } else {
                        ToastUtil.show("取消收藏成功");
                    }
                } else {
                    if (mIsCollected) {
                        ToastUtil.show("收藏失败");
                    } else {
                        ToastUtil.show("取消收藏失败");
                    }
                }
                if (mExitAfterCollect) {
                    exitReader();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mIsCollected) {
                    ToastUtil.show("收藏失败");
                } else {
                    ToastUtil.show("取消收藏失败");
                }
                if (mExitAfterCollect) {
                    exitReader();
                }
            }
        };
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.back));
        toolbar.setTitle(mCollBook.getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_read_back);
        SystemBarUtils.transparentStatusBar(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarEnabled(false);
        // 低版本系统使用软件绘制
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The icon is chosen from the collected flag passed in the intent, using the same drawable
        // pairing that the shelf button click handler applies when it flips the flag.
        int resId = R.drawable.read_page_collect;
        if (mIsCollected) {
            resId = R.drawable.read_page_discollect;
        }
        mAddShelfTv.setImageResource(resId);
        // 初始化PageLoader
        mPageLoader = mPvPage.getPageLoader(mCollBook);
        mPageLoader.setBookListTag(mBookListTag);

        // 左右侧栏封闭
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        // 初始化Dialog
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
        // 目录数据初始化
        initCategoryAdapter();
        // 初始化主题颜色
        applyReadTheme();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Registered once here and unregistered in onDestroy, so the two calls stay paired across
        // the activity's life.
        registerReceiver(mBatteryTimeReceiver, intentFilter);
        // 初始化屏幕亮度
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            int brightness = ReadSettingManager.getInstance().getBrightness();
            BrightnessUtils.setBrightness(this, brightness);
        }
        // 初始化电源锁，保持屏幕常亮
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");
        }

        // Posted so the bars are hidden after the page view is attached and laid out, rather than
        // while the window is still being set up.
        mPvPage.post(this::hideSystemBars);

        adjustTopMenuPadding();
        adjustBottomMargin();
    }

    /**
     * On KitKat and later, pads the top menu by the status bar height so its content sits below
     * the status bar that onToolbarReady made transparent.
     */
    private void adjustTopMenuPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * In full-screen mode the navigation bar can overlay the bottom menu, so the menu is lifted by
     * the navigation bar height; otherwise the margin returns to 0. onActivityResult calls this
     * again when the setting changes.
     */
    private void adjustBottomMargin() {
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    /**
     * Restyles the menus for mIsNightMode. It sets the night button text and icon, the text colour
     * of the six menu buttons, the toolbar and drawer backgrounds and the status bar icon style,
     * and makes adapter items checkable only in night mode.
     */
    private void applyReadTheme() {
        if (mIsNightMode) {
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_morning));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_morning);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            int color = ContextCompat.getColor(this, R.color.bottom_text_base_color);
            mTvPreChapter.setTextColor(color);
            mTvNextChapter.setTextColor(color);
            mTvNightMode.setTextColor(color);
            mTvCategory.setTextColor(color);
            mTvSetting.setTextColor(color);
            tvComment.setTextColor(color);

            findViewById(R.id.toolbar_read).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            findViewById(R.id.toolbar_detail).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            findViewById(R.id.read_abl_top_menu).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            StatusBarUtil.setDarkStatusBar(this);

            findViewById(R.id.read_ll_bottom_menu).setBackgroundColor(ContextCompat.getColor(this, R.color.nb_category_font_night));
            findViewById(R.id.ll_side_category).setBackgroundResource(R.color.nb_category_font_night);
            TextView categoryTitle = findViewById(R.id.tv_category_title);
            categoryTitle.setTextColor(ContextCompat.getColor(this, R.color.nb_read_font_night));
            mCategoryAdapter.setCheckable(true);
        } else {
            mTvNightMode.setText(StringUtils.getString(R.string.nb_mode_night));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_night);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            int color = ContextCompat.getColor(this, R.color.wordcolor);
            mTvPreChapter.setTextColor(color);
            mTvNextChapter.setTextColor(color);
            mTvNightMode.setTextColor(color);
            mTvCategory.setTextColor(color);
            mTvSetting.setTextColor(color);
            tvComment.setTextColor(color);

            findViewById(R.id.toolbar_read).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            findViewById(R.id.toolbar_detail).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            findViewById(R.id.read_abl_top_menu).setBackgroundColor(ContextCompat.getColor(this, R.color.white));

            StatusBarUtil.setLightStatusBar(this);
            findViewById(R.id.read_ll_bottom_menu).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            findViewById(R.id.ll_side_category).setBackgroundResource(R.drawable.theme_leather_bg);

            TextView categoryTitle = findViewById(R.id.tv_category_title);
            categoryTitle.setTextColor(ContextCompat.getColor(this, R.color.wordcolor));

            mCategoryAdapter.setCheckable(false);
        }
    }

    private void initCategoryAdapter() {
        mCategoryAdapter = new CategoryAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
    }

    /**
     * The mIsObserverRegistered flag keeps repeated onStart calls from registering twice, and
     * unregistering first clears any earlier registration. Each URI is watched without
     * descendants, and any failure is logged rather than thrown.
     */
    private void registerBrightnessObserver() {
        try {
            if (mBrightnessObserver != null && !mIsObserverRegistered) {
                ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(mBrightnessObserver);
                resolver.registerContentObserver(mBrightnessModeUri, false, mBrightnessObserver);
                resolver.registerContentObserver(mBrightnessUri, false, mBrightnessObserver);
                resolver.registerContentObserver(mBrightnessAdjUri, false, mBrightnessObserver);
                mIsObserverRegistered = true;
            }
        } catch (Throwable e) {
            LogUtils.error(TAG, "register mBrightObserver error! " + e);
        }
    }

    /**
     * Does nothing unless the flag says the observer is registered, so an onStop without a
     * matching successful registration is harmless.
     */
    private void unregisterBrightnessObserver() {
        try {
            if (mBrightnessObserver != null) {
                if (!mIsObserverRegistered) {
                    return;
                }
                getContentResolver().unregisterContentObserver(mBrightnessObserver);
                mIsObserverRegistered = false;
            }
        } catch (Throwable e) {
            Log.e(TAG, "unregister BrightnessObserver error! " + e);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                mCategoryAdapter.setSelectedPosition(pos);
            }

            @Override
            public void requestChapters(List<TxtChapter> chapters) {
                if (chapters != null && chapters.size() > 0) {
                    if (chapters.get(0).getAuth() != null && "1".equalsIgnoreCase(chapters.get(0).getAuth())) {
                        presenter.loadChapterContents(mBookId, chapters);
                        // Moves the drawer selection through the handler, so it runs after the
                        // current callback returns.
                        mHandler.sendEmptyMessage(MSG_SET_SELECTION);
                        mTvPageTip.setVisibility(View.GONE);
                        mNoAuthView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.show("请升级到最新版本");
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                mCategoryAdapter.replaceItems(chapters);
            }

            @Override
            public void onPageCountChange(int count) {
                mSbChapterProgress.setMax(Math.max(0, count - 1));
                mSbChapterProgress.setProgress(0);
                // Seeking is disabled while the loader is loading or has failed.
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING ||
                        mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    mSbChapterProgress.setEnabled(false);
                } else {
                    mSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageChange(final int progress) {
                // Posted to the seek bar's message queue, so the progress is applied on the UI
                // thread after the current work.
                mSbChapterProgress.post(() -> {
                    if (mSbChapterProgress != null) {
                        mSbChapterProgress.setProgress(progress);
                    }
                });
            }
        });
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tip is 1-based against the page count: progress 4 with a maximum of 11 shows
                // "5/12".
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    String pageText = (progress + 1) + "/" + (mSbChapterProgress.getMax() + 1);
                    mTvPageTip.setText(pageText);
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The loader jumps only when the released position differs from the current page,
                // so letting go where the drag began turns no page.
                int pagePos = mSbChapterProgress.getProgress();
                if (pagePos != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(pagePos);
                }
                mTvPageTip.setVisibility(View.GONE);
            }
        });
        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // 累计阅读时长，间隔超过限定秒数的不计入
                mTouchTime = System.currentTimeMillis();
                long seconds = (mTouchTime - mLastResumeTime) / 1000;
                if (seconds > MAX_READ_GAP_SECONDS) {
                    mLastResumeTime = mTouchTime;
                } else {
                    mTotalReadTime += seconds * 1000;
                    mLastResumeTime = mTouchTime;
                }
                return !handleMenuBack();
            }

            @Override
            public void center() {
                toggleMenu(true);
            }

            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }
        });
        // Maps the tapped row back to a chapter index: with 50 chapters in reverse order, row 0
        // opens chapter 49.
        mLvCategory.setOnItemClickListener((adapterView, view, position, id) -> {
            int size = mPageLoader.getChapterCategory().size();
            mDlSlide.closeDrawer(Gravity.START);
            // 跳转到选中的章节
            if (mCategoryReversed) {
                mPageLoader.skipToChapter(size - position - 1);
            } else {
                mPageLoader.skipToChapter(position);
            }
        });
        mTvCategory.setOnClickListener(
                view -> {
                    if (!mIsNightMode) {
                        findViewById(R.id.ll_side_category).setBackgroundResource(mPageLoader.getPageStyle().getBgColor());
                    }

                    if (mCategoryAdapter.getCount() > 0) {
                        int size = mPageLoader.getChapterCategory().size();
                        if (mCategoryReversed) {
                            ivCategoryOrder.setImageResource(R.drawable.iv_listup);
                            mLvCategory.setSelection(size - mPageLoader.getChapterPos() - 1);
                        } else {
                            ivCategoryOrder.setImageResource(R.drawable.iv_listdown);
                            mLvCategory.setSelection(mPageLoader.getChapterPos());
                        }
                    }
                    toggleMenu(true);
                    mDlSlide.openDrawer(Gravity.START);
                }
        );
        // 显示高级菜单
        mTvSetting.setOnClickListener(view -> {
            toggleMenu(false);
            mSettingDialog.show();
        });
        mTvPreChapter.setOnClickListener(view -> {
            // The drawer highlight follows only when the loader reports that it moved to another
            // chapter.
            if (mPageLoader.skipPreChapter()) {
                mCategoryAdapter.setSelectedPosition(mPageLoader.getChapterPos());
            }
        });
        mTvNextChapter.setOnClickListener(view -> {
            if (mPageLoader.skipNextChapter()) {
                mCategoryAdapter.setSelectedPosition(mPageLoader.getChapterPos());
            }
        });
        mTvNightMode.setOnClickListener(view -> {
            // The loader redraws the page for the new mode, and applyReadTheme restyles the menus
            // to match.
            mIsNightMode = !mIsNightMode;
            mPageLoader.setNightMode(mIsNightMode);
            applyReadTheme();
        });
        mSettingDialog.setOnDismissListener(dialog -> hideSystemBars());
    }

    /**
     * Sticky, so the last sticky event of this type posted before registration is delivered too.
     * PAY_SUCCESS is the only case that removes its sticky event, which stops it from being
     * delivered again on a later registration.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getMsgId()) {
            // After phone binding or payment, the popup is marked purchasable, the recharge prompt
            // and pay panel are hidden, and the loader unlocks the chapter; nothing happens when
            // no popup has been stored.
            case EventBusMessage.BIND_PHONE_SUCCESS:
                if (mPayPopup != null) {
                    mPayPopup.setStatus(1);
                    mChargeTv.setVisibility(View.GONE);
                    showPayPopup(null);
                    if (mPageLoader != null) {
                        mPageLoader.setChapterLocked(false);
                    }
                }
                break;
            case EventBusMessage.BACK_SHELF:
                finish();
                break;
            // Reward for a watched ad: buys the stored popup's chapter with pay source "free",
            // which buyChapter then turns into the daily free-chapter grant.
            case EventBusMessage.TOUTIAO_AD_VERIFY_SUCCESS_FREE:
                buyChapter(mPayPopup, "free");
                break;
            case EventBusMessage.PAY_SUCCESS:
                if (mPayPopup != null) {
                    mPayPopup.setStatus(1);
                    mChargeTv.setVisibility(View.GONE);
                    showPayPopup(null);
                    if (mPageLoader != null) {
                        mPageLoader.setChapterLocked(false);
                    }
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            // Only stores the popup data; the panel itself is shown by showPayPopup.
            case EventBusMessage.NEED_SHOW_AUTH_DIALOG:
                mPayPopup = (BookChapterDetailEntityForPayPopup) event.getData();
                break;
            case EventBusMessage.NEED_HIDDEN_SHOW_AUTH_DIALOG: //隐藏PayWindow
                showPayPopup(null);
                break;

            default:
                break;
        }

    }

    @OnClick({R.id.iv_back_book_detail, R.id.iv_category_order, R.id.ll_to_pay, R.id.tv_read_add_shelf, R.id.tv_share, R.id.tv_comment})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_book_detail:
                Intent bookDetailIntent = new Intent(context, BookDetailsActivity.class);
                bookDetailIntent.putExtra("book_id", mBookId);
                startActivity(bookDetailIntent);
                break;
            case R.id.iv_category_order:
                toggleCategoryOrder();
                break;
            case R.id.ll_to_pay:
                // Status 0 (balance too low) opens the recharge screen for this book, status 1
                // buys the chapter with pay source "cost", and with no stored popup the tap does
                // nothing.
                if (mPayPopup != null && mPayPopup.getStatus() == 0) {
                    navigateTo(RechargeActivity.class, "book_id", mBookId);
                } else if (mPayPopup != null && mPayPopup.getStatus() == 1) {
                    buyChapter(mPayPopup, "cost");
                }
                break;
            case R.id.tv_read_add_shelf:
                // toggleCollect reads mIsCollected before the flag is flipped, so the request's
                // operation type comes from the state before the tap, while its result toast reads
                // the flipped value.
                int resId = R.drawable.read_page_collect;
                if (mIsCollected) {
                    toggleCollect();
                    mIsCollected = false;
                } else {
                    resId = R.drawable.read_page_discollect;
                    toggleCollect();
                    mIsCollected = true;
                }
                mAddShelfTv.setImageResource(resId);
                break;
            case R.id.tv_share:
                // Shares a web page for this book, using the cover as thumbnail and the title and
                // short intro as text.
                UMImage image = new UMImage(this, mCollBook.getCover());
                UMWeb web = new UMWeb("http://books.example/newDetails.html?bid=" + mCollBook.get_id());
                web.setTitle(mCollBook.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(mCollBook.getShortIntro());//描述
                ShareUtils.shareWeb(this, web);
                break;

            default:
                break;
        }
    }

    /**
     * Records today as the last ad day and raises the daily count, posting the limit event when it
     * reaches MAX_AD_WATCH_COUNT; a stored 3 becomes 4 and triggers it. It then reloads the
     * chapter list so the newly granted chapters are fetched.
     */
    private void grantFreeReadChapters() {
        int today = DateUtils.getDaysPart(System.currentTimeMillis());
        SharedPreUtils.getInstance().putInt("last_watch_ad_day", today);
        int currentAdCount = SharedPreUtils.getInstance().getInt("watch_ad_count_today", 0) + 1;
        if (currentAdCount >= MAX_AD_WATCH_COUNT) {
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.TOUTIAO_AD_WATCH_COUNT_ALRELADLY_REATCH_LIMIT));
        }
        SharedPreUtils.getInstance().putInt("watch_ad_count_today", currentAdCount);
        ToastUtil.show("小主，可以免费阅读连续4章");
        if (presenter != null) {
            presenter.loadBookChapters(mBookId);
        }
    }

    /**
     * The purchase request runs on the io scheduler and its result arrives on the main thread. On
     * success the loader saves its position and is put into a forced loading state, so the later
     * showChapterLoaded reopens the page. Only the chapter matching the popup is then reloaded,
     * and the popup is marked bought in the local repository.
     */
    private void buyChapter(BookChapterDetailEntityForPayPopup popup, final String paySource) {
        RetrofitHelper.getPayService()
                .buyChapter(SystemUtils.getUid(), mBookId, popup.getChapterId(), paySource)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookChapterBuyEntity>(this, TAG) {
                    @Override
                    public void onSuccess(BookChapterBuyEntity bookChapterBuyEntity) {
                        super.onSuccess(bookChapterBuyEntity);
                        if ("0".equals(bookChapterBuyEntity.getBusCode())) {
                            if (mPageLoader != null) {
                                mPageLoader.saveRecord();
                                mPageLoader.setChapterOpen(false);
                                mPageLoader.setReloading(true);
                                mPageLoader.setPageStatus(PageLoader.STATUS_LOADING);
                                mPageLoader.setForceLoad(true);
                                // Linear search by title, where the first match wins, so duplicate
                                // titles resolve to the earliest chapter. If nothing matches, an
                                // empty list is passed to the presenter.
                                List<TxtChapter> currentChapter = new ArrayList<>(1);
                                int size = mPageLoader.getChapterCategory().size();
                                String targetTitle = popup.getTitle();
                                for (int i = 0; i < size; i++) {
                                    if (targetTitle.equals(mPageLoader.getChapterCategory().get(i).getTitle())) {
                                        currentChapter.add(mPageLoader.getChapterCategory().get(i));
                                        break;
                                    }
                                }
                                presenter.loadChapterContents(mBookId, currentChapter);
                            }
                            ToastUtil.show(getString(R.string.unlock_success));
                            mNoAuthView.setVisibility(View.GONE);
                            // 更新本地缓存，标记本章已购买
                            popup.setIsBuy(1);
                            BookRepository.getInstance().savePayPopup(popup);
                            // Ad-funded unlocks also record the starting chapter order and book id
                            // in preferences, alongside the daily grant.
                            if ("free".equals(paySource)) {// 看广告免费看的
                                grantFreeReadChapters();
                                // 记录广告观看开始章节
                                SharedPreUtils.getInstance().putInt("tt_video_free_chapter_begin_order", popup.getOrder());
                                SharedPreUtils.getInstance().putString("tt_video_free_chapter_bookid", mBookId);
                            }
                        } else {
                            ToastUtil.show(getString(R.string.pay_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(getString(R.string.pay_fail));
                    }
                });
    }

    /**
     * Shows the server's comment total on the message badge; a total of 0 or less leaves the badge
     * text unchanged.
     */
    private void loadCommentCount() {
        RetrofitHelper.getCommentService().getCommentTotal(SystemUtils.getUid(), mBookId, "book")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<EditReplyCommentEntity>(context, TAG) {
                    @Override
                    public void onSuccess(EditReplyCommentEntity editReplyCommentEntity) {
                        super.onSuccess(editReplyCommentEntity);
                        if (editReplyCommentEntity.getNum() > 0) {
                            ivMessageRight.setText(String.format("%s", editReplyCommentEntity.getNum()));
                        }
                    }
                });
    }

    /**
     * Reverses a copy of the adapter items, flips mCategoryReversed and highlights the mirrored
     * index: with 50 chapters and current chapter 10, the reversed highlight is row 39. The list
     * then scrolls to its first row.
     */
    private void toggleCategoryOrder() {
        ArrayList<TxtChapter> currentChapterList = new ArrayList<>(mCategoryAdapter.getItems());
        Collections.reverse(currentChapterList);
        mCategoryAdapter.replaceItems(currentChapterList);
        mCategoryReversed = !mCategoryReversed;
        int size = mPageLoader.getChapterCategory().size();
        if (mCategoryReversed) {
            ivCategoryOrder.setImageResource(R.drawable.iv_listup);
            mCategoryAdapter.setSelectedPosition(size - mPageLoader.getChapterPos() - 1);
        } else {
            ivCategoryOrder.setImageResource(R.drawable.iv_listdown);
            mCategoryAdapter.setSelectedPosition(mPageLoader.getChapterPos());
        }
        mLvCategory.setSelection(0);
    }

    /**
     * Always hides the system bars first. It then closes either the top menu or the settings
     * dialog, in that priority, and returns true only if it closed one of them.
     */
    private boolean handleMenuBack() {
        hideSystemBars();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The navigation bar is shown and hidden only in full-screen mode, where the reader hides it;
     * otherwise only the status bar changes.
     */
    private void showSystemBars() {
        SystemBarUtils.showStatusBar(this);
        if (mIsFullScreen) {
            SystemBarUtils.showNavBar(this);
        }
    }

    private void hideSystemBars() {
        // 刘海屏手机不应该调用隐藏状态栏
        if (NotchScreenUtils.hasNotchScreen(context)) {
            return;
        }
        SystemBarUtils.hideStatusBar(this);
        if (mIsFullScreen) {
            SystemBarUtils.hideNavBar(this);
        }
    }

    /**
     * The top menu's visibility decides the direction, and both menus animate together.
     * hideStatusBar matters only when closing, since opening always shows the system bars.
     */
    private void toggleMenu(boolean hideStatusBar) {
        initAnimations();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // 关闭
            mAblTopMenu.startAnimation(mSlideTopOut);
            mLlBottomMenu.startAnimation(mSlideBottomOut);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBars();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mSlideTopIn);
            mLlBottomMenu.startAnimation(mSlideBottomIn);
            showSystemBars();
        }
    }

    /**
     * 初始化菜单动画
     */
    private void initAnimations() {
        // Loads the four animations only once, reusing them after the first call; the slide-out
        // animations are shortened to 200 ms.
        if (mSlideTopIn != null) {
            return;
        }
        mSlideTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mSlideTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mSlideBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mSlideBottomOut = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mSlideTopOut.setDuration(200);
        mSlideBottomOut.setDuration(200);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        if (mCollBook.isLocal()) {
            addDisposable(BookRepository.getInstance().getBookChaptersInRx(mBookId)
                    .compose(RxUtils::toSingleAsync)
                    .subscribe((bookChapterBeans, throwable) -> {
                        mPageLoader.getCollBook().setBookChapters(bookChapterBeans);
                        mPageLoader.refreshChapterList();
                        if (mCollBook.isUpdate() && !mCollBook.isLocal()) {
                            presenter.loadBookChapters(mBookId);
                        }
                    }));
        } else {
            presenter.loadBookChapters(mBookId);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        mPageLoader.getCollBook().setBookChapters(chapters);
        mPageLoader.refreshChapterList();
        if (mCollBook.isUpdate() && mIsCollected) {
            BookRepository.getInstance().saveBookChapters(chapters);
        }
    }

    @Override
    public void showChapterLoaded() {
        // The page is reopened only while the loader is loading; the category list is refreshed
        // either way.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            // Sent through the handler, so openChapter runs in a later message after this callback
            // returns.
            mHandler.sendEmptyMessage(MSG_REFRESH_PAGE);
        }

        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showChapterError() {
        // The error reaches the loader only while it is loading.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void onBackPressed() {
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }

        if (mCollBook.isLocal() || mIsCollected || this.mCollBook.getBookChapters() == null) {
            exitReader();
        } else {
            mAddShelfDialog = new AddShelfDialog(context);
            mAddShelfDialog.setTitle("喜欢此书就加入书架吧");
            mAddShelfDialog.setNegativeButton(v -> {
                exitReader();
                mAddShelfDialog.dismiss();
            });
            mAddShelfDialog.setPositiveButton("加入书架", v -> {
                // mIsCollected is still false when toggleCollect runs, so the request uses
                // operation type 0. The reader closes from toggleCollect's callback, after the
                // request finishes, because mExitAfterCollect is set.
                mExitAfterCollect = true;
                mCollBook.setLastRead(StringUtils.formatDate(System.currentTimeMillis(),
                        "yyyy-MM-dd'T'HH:mm:ss"));
                // 直接加入
                BookRepository.getInstance().saveCollBook(mCollBook);
                toggleCollect();
                mIsCollected = true;
                mAddShelfDialog.dismiss();
            });
            mAddShelfDialog.show();
        }
    }

    @Override
    public void showPayPopup(BookChapterDetailEntityForPayPopup popup) {
        mRemainCoin = SharedPreUtils.getInstance().getInt("remain_coin", 0);
        mRemainCoupon = SharedPreUtils.getInstance().getInt("remain_coupon", 0);
        if (popup == null) {
            if (mNoAuthView != null) {
                mNoAuthView.setVisibility(View.GONE);
            }
            return;
        }
        // 记录付费窗口信息
        mPayPopup = popup;
        if ((mRemainCoin + mRemainCoupon) >= popup.getPrice()) {
            popup.setStatus(1);//本章可购买
        } else {
            popup.setStatus(0);//余额不足
        }

        if (mNoAuthView != null) {
            mNoAuthView.setVisibility(View.VISIBLE);
            String priceText = String.format("本章%s书币／书券", popup.getPrice());
            mBookChapterPriceTv.setText(priceText);
            if (popup.getStatus() == 1) {
                mChargeTv.setVisibility(View.GONE);
            } else if (popup.getStatus() == 0) {
                // With the balance too low, the price text moves to the charge view and the price
                // view becomes a recharge prompt. The remaining ad count is the cap minus today's
                // stored count, so 1 watch leaves 3.
                mChargeTv.setText(priceText);
                mBookChapterPriceTv.setText("余额不足，去充值");
                // 看广告
                int remainAdWatchCount = MAX_AD_WATCH_COUNT - SharedPreUtils.getInstance().getInt("watch_ad_count_today", 0);
                // 检查今天是否还有看广告的机会（跨天则重置次数）
                boolean isValidToday = checkDailyAdChance();
                // The chance text is set only when ads remain today; otherwise it keeps whatever
                // it showed before.
                if (isValidToday && remainAdWatchCount > 0) {
                    String remainChanceText = String.format("今天还有%s次机会", Integer.toString(remainAdWatchCount));
                    tvRemainChance.setText(remainChanceText);
                }
                mChargeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Day numbers come from DateUtils.getDaysPart, and a stored day of 0 means no ad day has been
     * recorded, so no reset happens. A later day resets the count to 0. Example: count 4 recorded
     * today returns false; count 4 from an earlier day resets and returns true; count 2 returns
     * true.
     */
    private boolean checkDailyAdChance() {
        int currentAdCount = SharedPreUtils.getInstance().getInt("watch_ad_count_today", 0);
        int lastAdWatchDay = SharedPreUtils.getInstance().getInt("last_watch_ad_day", 0);
        int today = DateUtils.getDaysPart(System.currentTimeMillis());
        if (currentAdCount >= MAX_AD_WATCH_COUNT) {
            if (today > lastAdWatchDay && lastAdWatchDay != 0) {
                SharedPreUtils.getInstance().putInt("watch_ad_count_today", 0);
                return true;
            } else {
                return false;
            }
        } else {
            if (today > lastAdWatchDay && lastAdWatchDay != 0) {
                SharedPreUtils.getInstance().putInt("watch_ad_count_today", 0);
            }
            return true;
        }
    }

    /**
     * Dismisses the shelf dialog before finishing so its window is not left attached, then calls
     * the superclass back handling directly, skipping this class's override.
     */
    private void exitReader() {
        if (mAddShelfDialog != null && mAddShelfDialog.isShowing()) {
            mAddShelfDialog.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBrightnessObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLastResumeTime = System.currentTimeMillis();
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        mPageLoader.saveRecord();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightnessObserver();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.BOOK_SHELF_SORT));

        super.onDestroy();
        unregisterReceiver(mBatteryTimeReceiver);
        CacheUtil.getInstance().clearCache(Constants.bookCacheDir + mCollBook.get_id(), true);
        mHandler.removeMessages(MSG_SET_SELECTION);
        mHandler.removeMessages(MSG_REFRESH_PAGE);
        mPageLoader.closeBook();
        mPageLoader = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    mPageLoader.skipToPrePage();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    mPageLoader.skipToNextPage();
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemBarUtils.hideStatusBar(this);
        if (requestCode == REQUEST_SETTINGS) {
            boolean enableFullScreen = ReadSettingManager.getInstance().isFullScreen();
            if (mIsFullScreen != enableFullScreen) {
                mIsFullScreen = enableFullScreen;
                adjustBottomMargin();
            }
            if (mIsFullScreen) {
                SystemBarUtils.hideNavBar(this);
            } else {
                SystemBarUtils.showStableNavBar(this);
            }

        }
    }

    /**
     * Uploads only when at least a minute has accumulated: 59999 ms gives 59 seconds and is
     * skipped. Whole seconds are sent, and the total is reset only after a busCode "0" reply, so a
     * failed upload keeps it for a later attempt.
     */
    private void uploadReadTime() {
        if (mTotalReadTime / 1000 < 60) {
            return;
        }
        RetrofitHelper.getBookService().updateReadTime(SystemUtils.getUid(), mTotalReadTime / 1000 + "")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ReadTimeEntity>(context, TAG) {
                    @Override
                    public void onSuccess(ReadTimeEntity entity) {
                        super.onSuccess(entity);
                        if ("0".equals(entity.getBusCode())) {
                            if (!StringUtils.isEmpty(entity.getMinutes() + "")) {
                                String time = entity.getMinutes() + "分钟";
                                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.READ_TIME, time));
                                mTotalReadTime = 0;
                            }
                        }
                    }
                });
    }

    /**
     * The operation type is 1 when mIsCollected is true at call time and 0 otherwise. Success
     * posts COLLECT_STATUS_CHANGE, and the toast reads the flag as it stands when the reply
     * arrives. A pending mExitAfterCollect closes the reader whether the reply is a success or a
     * failure.
     */
    private void toggleCollect() {
        int optType = mIsCollected ? 1 : 0;
        RetrofitHelper.getBookService().updateShelf(SystemUtils.getUid(), mBookId, optType)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReadTimeEntity>(context, TAG, false) {
                    @Override
                    public void onSuccess(ReadTimeEntity entity) {
                        if (entity != null && "0".equals(entity.getBusCode())) {
                            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.COLLECT_STATUS_CHANGE));
                            if (mIsCollected) {
                                ToastUtil.show("收藏成功");
                            } else {
                                ToastUtil.show("取消收藏成功");
                            }
                        } else {
                            if (mIsCollected) {
                                ToastUtil.show("收藏失败");
                            } else {
                                ToastUtil.show("取消收藏失败");
                            }
                        }
                        if (mExitAfterCollect) {
                            exitReader();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request closes the reader after the prompt as well.
                        if (mExitAfterCollect) {
                            exitReader();
                        }
                    }
                });
    }
}
