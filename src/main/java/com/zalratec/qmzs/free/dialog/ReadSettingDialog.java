/*
 * Bottom-pinned reading-settings dialog. It reads brightness, font size, page mode and background
 * style from the ReadSettingManager singleton, shows them, and sends each user change either to
 * the host activity's brightness or to the given PageLoader. onCreate fixes the order: inflate and
 * bind the views, size the window, copy the stored settings into fields, show them in the views,
 * and only then attach listeners. Because the listeners come last, the first setProgress and
 * setChecked calls do not fire the change handlers. Brightness and the auto flag are stored
 * through ReadSettingManager here; font size, page mode and style are only handed to pageLoader.
 */
package com.zalratec.qmzs.free.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.MoreSettingActivity;
import com.zalratec.qmzs.free.adapter.PageStyleAdapter;
import com.zalratec.qmzs.free.utils.BrightnessUtils;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.local.ReadSettingManager;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.zalratec.qmzs.free.widget.page.PageLoader;
import com.zalratec.qmzs.free.widget.page.PageMode;
import com.zalratec.qmzs.free.widget.page.PageStyle;

import java.util.Arrays;

/**
 * The plain fields below are a snapshot taken once in loadSettings; the handlers read the live
 * views, not these fields.
 */
public class ReadSettingDialog extends Dialog {

    /**
     * Value in dp. It is converted with DensityUtil.dp2px before it is shown or applied.
     */
    private static final int DEFAULT_FONT_SIZE = 19;
    //Views
    @BindView(R.id.read_setting_iv_brightness_minus)
    ImageView mIvBrightnessMinus;
    @BindView(R.id.read_setting_iv_brightness_plus)
    ImageView mIvBrightnessPlus;
    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSbBrightness;
    @BindView(R.id.read_setting_cb_brightness_auto)
    CheckBox mCbBrightnessAuto;

    @BindView(R.id.read_setting_tv_font_minus)
    TextView mTvFontMinus;
    @BindView(R.id.read_setting_tv_font)
    TextView mTvFont;
    @BindView(R.id.read_setting_tv_font_plus)
    TextView mTvFontPlus;
    @BindView(R.id.read_setting_cb_font_default)
    CheckBox mCbFontDefault;

    @BindView(R.id.read_setting_rg_page_mode)
    RadioGroup mRgPageMode;
    @BindView(R.id.read_setting_rb_simulation)
    RadioButton mRbSimulation;
    @BindView(R.id.read_setting_rb_cover)
    RadioButton mRbCover;
    @BindView(R.id.read_setting_rb_slide)
    RadioButton mRbSlide;
    @BindView(R.id.read_setting_rb_none)
    RadioButton mRbNone;
    @BindView(R.id.read_setting_rb_scroll)
    RadioButton mRbScroll;

    @BindView(R.id.read_setting_rv_bg)
    RecyclerView mRvBg;

    @BindView(R.id.read_setting_tv_more)
    TextView mTvMore;

    /**
     * Host activity whose brightness BrightnessUtils changes; it is also the context for the grid
     * spacing decoration.
     */
    private Activity activity;
    /**
     * Receives every font size, page mode and background style change made in this dialog.
     */
    private PageLoader pageLoader;

    //adapter
    private PageStyleAdapter styleAdapter;

    /**
     * Set in loadSettings; the handlers call ReadSettingManager.getInstance() again instead of
     * using this field.
     */
    private ReadSettingManager settingManager;

    //是否自动调节亮度
    private boolean brightnessAuto;
    //进度条的亮度
    private int brightness;
    //字体大小
    private int fontSize;
    //是否是默认字体
    private boolean fontDefault;
    //当前页面模式
    private PageMode pageMode;
    //当前页面背景
    private PageStyle pageStyle;

    /**
     * Takes an Activity rather than any Context because the brightness calls and the grid
     * decoration need it.
     */
    public ReadSettingDialog(@NonNull Activity context, PageLoader pageLoader) {
        super(context, R.style.ReadSettingDialog);
        this.activity = context;
        this.pageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        // Must come after setContentView so the @BindView fields can be found in the inflated
        // layout; every later step uses them.
        ButterKnife.bind(this);
        //设置页面属性
        setWindowLayout();
        //初始化数据
        loadSettings();
        // Runs before setListeners, so the stored values are shown without firing the handlers. It
        // also creates styleAdapter, which setListeners dereferences.
        updateViews();
        //设置监听
        setListeners();
    }

    //设置页面属性
    private void setWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Full screen width, only as tall as the content, pinned to the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    //初始化设置
    private void loadSettings() {
        // Read once per onCreate; later changes made elsewhere are not picked up while the dialog
        // stays created.
        settingManager = ReadSettingManager.getInstance();
        brightnessAuto = settingManager.isBrightnessAuto();
        brightness = settingManager.getBrightness();
        fontSize = settingManager.getTextSize();
        fontDefault = settingManager.isDefaultTextSize();
        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();
    }

    //更新View
    private void updateViews() {
        mSbBrightness.setProgress(brightness);

        // Shown as a bare integer, because the font +/- handlers parse this text back with
        // Integer.valueOf.
        mTvFont.setText(fontSize + "");

        mCbBrightnessAuto.setChecked(brightnessAuto);
        mCbFontDefault.setChecked(fontDefault);

        updatePageModeRadio();

        setupBackgroundList();
    }

    private void setupBackgroundList() {
        //获取Drawable
        final Drawable[] backgrounds = new Drawable[]{
                loadDrawable(R.color.nb_read_bg_1),
                loadDrawable(R.color.nb_read_bg_2),
                loadDrawable(R.color.nb_read_bg_3),
        };
        //设置Adapter
        styleAdapter = new PageStyleAdapter();

        // Three columns for the three colors, so all backgrounds sit in one row.
        mRvBg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvBg.addItemDecoration(new GridSpacingItemDecoration(activity, 3));
        mRvBg.setAdapter(styleAdapter);
        // Item positions follow this array's order, and the click handler turns a position into
        // PageStyle.values()[pos]. The array must therefore keep the order of PageStyle and have
        // no more entries than it has constants.
        styleAdapter.replaceAll(Arrays.asList(backgrounds));
        styleAdapter.setPageStyle(pageStyle);
    }

    /**
     * 初始化翻页模式的图标
     */

    private void updatePageModeRadio() {
        // There is no default branch, so a mode outside these five leaves every radio button
        // unchecked.
        switch (pageMode) {
            case SIMULATION:
                mRbSimulation.setChecked(true);
                break;
            case COVER:
                mRbCover.setChecked(true);
                break;
            case SLIDE:
                mRbSlide.setChecked(true);
                break;
            case NONE:
                mRbNone.setChecked(true);
                break;
            case SCROLL:
                mRbScroll.setChecked(true);
                break;
        }
    }


    //设置相关点击事件
    private void setListeners() {
        // Unchecking the auto box fires its listener, which reapplies the bar's current value
        // before the step below.
        mIvBrightnessMinus.setOnClickListener(v -> {
            //取消自动调节亮度
            if (mCbBrightnessAuto.isChecked()) {
                mCbBrightnessAuto.setChecked(false);
            }

            int progress = mSbBrightness.getProgress() - 1;
            // At 0 the click does nothing beyond clearing auto; for example, progress 0 gives -1
            // and returns.
            if (progress < 0) return;
            // setProgress fires onProgressChanged below, which applies and stores this value, so
            // the minus button stores without its own save call.
            mSbBrightness.setProgress(progress);
            //设置当前 Activity 的亮度
            BrightnessUtils.setBrightness(activity, progress);

        });

        mIvBrightnessPlus.setOnClickListener(v -> {
            //取消自动调节亮度
            if (mCbBrightnessAuto.isChecked()) {
                mCbBrightnessAuto.setChecked(false);
            }

            int progress = mSbBrightness.getProgress() + 1;
            // Stops at the bar's maximum; if that maximum were 100, progress 100 would become 101
            // and the click would be ignored.
            if (progress > mSbBrightness.getMax()) return;
            mSbBrightness.setProgress(progress);
            //设置当前 Activity 的亮度
            BrightnessUtils.setBrightness(activity, progress);
            //存储亮度的进度条
            ReadSettingManager.getInstance().setBrightness(progress);
        });

        // fromUser is not checked, so the +/- buttons' setProgress calls land here as well as
        // drags.
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当进度条数值改变，取消"跟随系统"选项
                if (mCbBrightnessAuto.isChecked()) {
                    mCbBrightnessAuto.setChecked(false);
                }
                //设置当前 Activity 的亮度
                BrightnessUtils.setBrightness(activity, progress);
                //存储亮度的进度条
                ReadSettingManager.getInstance().setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only the flag is stored; the bar's progress is left as it was, so unchecking returns to
        // the last manual level.
        mCbBrightnessAuto.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                //设置当前 Activity 的亮度为系统亮度
                BrightnessUtils.setBrightness(activity, BrightnessUtils.getScreenBrightness(activity));
            } else {
                //设置当前 Activity 的亮度为进度条亮度
                BrightnessUtils.setBrightness(activity, mSbBrightness.getProgress());
            }
            //保存状态
            ReadSettingManager.getInstance().setAutoBrightness(isChecked);
        });

        mTvFontMinus.setOnClickListener(v -> {
            //取消文字默认大小
            if (mCbFontDefault.isChecked()) {
                mCbFontDefault.setChecked(false);
            }
            // Reads the shown text instead of the fontSize field, since the text holds the running
            // value and the field only the loaded one.
            int fontSize = Integer.valueOf(mTvFont.getText().toString()) - 1;
            // From 0 the result -1 is dropped, so the shown size can reach 0 but never go
            // negative.
            if (fontSize < 0) return;
            mTvFont.setText(fontSize + "");
            //字体大小改变
            pageLoader.setTextSize(fontSize);
        });

        mTvFontPlus.setOnClickListener(v -> {
            //取消文字默认大小
            if (mCbFontDefault.isChecked()) {
                mCbFontDefault.setChecked(false);
            }
            // There is no upper limit; each click adds one.
            int fontSize = Integer.valueOf(mTvFont.getText().toString()) + 1;
            mTvFont.setText(fontSize + "");
            //字体大小改变
            pageLoader.setTextSize(fontSize);
        });

        // Only checking acts; unchecking, including by the +/- buttons, keeps the current size.
        mCbFontDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The shown and applied number is the dp2px result, not 19 itself, so it varies
                // with screen density.
                int fontSize = DensityUtil.dp2px(DEFAULT_FONT_SIZE);
                mTvFont.setText(fontSize + "");
                //字体大小改变
                pageLoader.setTextSize(fontSize);
            }
        });

        // Runs whenever the checked button changes; any id not listed falls back to SIMULATION.
        mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            PageMode pageMode;
            switch (checkedId) {
                case R.id.read_setting_rb_simulation:
                    pageMode = PageMode.SIMULATION;
                    break;
                case R.id.read_setting_rb_cover:
                    pageMode = PageMode.COVER;
                    break;
                case R.id.read_setting_rb_slide:
                    pageMode = PageMode.SLIDE;
                    break;
                case R.id.read_setting_rb_none:
                    pageMode = PageMode.NONE;
                    break;
                case R.id.read_setting_rb_scroll:
                    pageMode = PageMode.SCROLL;
                    break;
                default:
                    pageMode = PageMode.SIMULATION;
                    break;
            }
            //设置翻页模式
            pageLoader.setPageMode(pageMode);
        });

        // The position indexes PageStyle.values() directly; see the ordering rule in
        // setupBackgroundList.
        styleAdapter.setOnItemClickListener((view, pos) -> pageLoader.setPageStyle(PageStyle.values()[pos]));

        //更多设置
        mTvMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreSettingActivity.class);
            getContext().startActivity(intent);
            // The dialog closes once the settings activity has been started.
            dismiss();
        });
    }

    /**
     * Returns false before onCreate has bound the views; after that it gives the live checkbox
     * state, which can differ from the loaded brightnessAuto field.
     */
    public boolean isBrightnessAuto() {
        if (mCbBrightnessAuto == null)
            return false;
        return mCbBrightnessAuto.isChecked();
    }


    /**
     * The ids passed in are color resources, so this yields color drawables for the background
     * grid.
     */
    private Drawable loadDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }
}
