/*
 * Stores the reader's display settings in the app preferences through SharedPreUtils, each under
 * its own key, with a default that applies until the first save. One eagerly built instance serves
 * every caller. Each getter reads the preferences afresh, so a value that was set is visible to
 * the very next get. PageLoader reads these settings when it is constructed and writes changes
 * back through the setters.
 */
package com.zalratec.qmzs.free.utils.local;

import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.widget.page.PageMode;
import com.zalratec.qmzs.free.widget.page.PageStyle;

/**
 * 阅读器设置，保存在 SharedPreferences 中
 */
public class ReadSettingManager {
    /**
     * In dp, like ReadSettingDialog's default.
     */
    private static final int DEFAULT_TEXT_SIZE = 19;
    private static final String KEY_NIGHT_MODE = "read_night_mode";
    private static final String KEY_FULL_SCREEN = "read_full_screen";
    private static final String KEY_VOLUME_TURN_PAGE = "read_volume_turn_page";
    private static final String KEY_BRIGHTNESS_AUTO = "read_brightness_auto";
    private static final String KEY_BRIGHTNESS = "read_brightness";
    private static final String KEY_TEXT_SIZE = "read_text_size";
    private static final String KEY_PAGE_MODE = "read_page_mode";
    private static final String KEY_PAGE_STYLE = "read_page_style";
    /**
     * Built when the class loads. That also fetches the SharedPreUtils instance, but the
     * preferences file is not touched until a getter or setter runs.
     */
    private static final ReadSettingManager INSTANCE = new ReadSettingManager();
    private final SharedPreUtils prefs = SharedPreUtils.getInstance();

    public static ReadSettingManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return prefs.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.putBoolean(KEY_NIGHT_MODE, nightMode);
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(KEY_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean fullScreen) {
        prefs.putBoolean(KEY_FULL_SCREEN, fullScreen);
    }

    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(KEY_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        prefs.putBoolean(KEY_VOLUME_TURN_PAGE, volumeTurnPage);
    }

    public boolean isBrightnessAuto() {
        // Automatic brightness defaults to on; the other three flags default to off.
        return prefs.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean auto) {
        prefs.putBoolean(KEY_BRIGHTNESS_AUTO, auto);
    }

    /**
     * 0 to 255.
     */
    public int getBrightness() {
        // The default of 128 lies in the middle of the 0 to 255 range.
        return prefs.getInt(KEY_BRIGHTNESS, 128);
    }

    public void setBrightness(int brightness) {
        prefs.putInt(KEY_BRIGHTNESS, brightness);
    }

    /**
     * In px.
     */
    public int getTextSize() {
        // The default is converted on every read, so its pixel value follows the screen density:
        // if dp2px(19) gives 57, that is the default. A stored value is kept as pixels.
        return prefs.getInt(KEY_TEXT_SIZE, DensityUtil.dp2px(DEFAULT_TEXT_SIZE));
    }

    public void setTextSize(int textSize) {
        prefs.putInt(KEY_TEXT_SIZE, textSize);
    }

    public boolean isDefaultTextSize() {
        // Uses the same conversion, so this is true both when nothing is stored and when the
        // stored pixels equal the default's pixels.
        return getTextSize() == DensityUtil.dp2px(DEFAULT_TEXT_SIZE);
    }

    public PageMode getPageMode() {
        // Stored as an ordinal that indexes values(), so reordering or removing PageMode constants
        // changes what the saved numbers mean.
        return PageMode.values()[prefs.getInt(KEY_PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        prefs.putInt(KEY_PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        // Same ordinal scheme as the page mode, with PageStyle's own constant order.
        return PageStyle.values()[prefs.getInt(KEY_PAGE_STYLE, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle style) {
        prefs.putInt(KEY_PAGE_STYLE, style.ordinal());
    }
}
