/*
 * Drives ReadActivity under Robolectric with native graphics on a fixed 360x640dp xxhdpi screen,
 * so that pages and pixels come out the same on every run. read opens a book the way the details
 * screen does and waits until the loader finishes, the paywall shows or the reader closes. drawn
 * collects every string the page view draws, picture renders the view to a bitmap, and touch or
 * tap press the page at a share of its width: 0.9 turns forward and 0.1 turns back. The tests
 * check the page text across chapters, each turn mode, the contents and seek bar jumps, refusal of
 * an unpaid chapter, the shelf prompt and the saved place, the end-of-book screen, a book without
 * licence, and settings that persist between openings.
 */
package com.zalratec.qmzs.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookNotEndActivity;
import com.zalratec.qmzs.free.activity.MoreSettingActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.activity.RechargeActivity;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.utils.local.ReadSettingManager;
import com.zalratec.qmzs.free.widget.page.PageLoader;
import com.zalratec.qmzs.free.widget.page.PageMode;
import com.zalratec.qmzs.free.widget.page.PageStyle;
import com.zalratec.qmzs.free.widget.page.PageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader: pages of the server's chapters, turning, settings, paid chapters, the shelf prompt
 * on leaving and the end of the book.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReaderTest {
    /**
     * JUnit gives each test method a new rule, server and reading state.
     */
    @Rule
    public final AppRunner app = new AppRunner();

    /** Opens the book as the details screen's 开始阅读 does, with the tags the details show. */
    private ReadActivity read(String bookId, String title, String tags) {
        CollBookBean book = new CollBookBean();
        book.set_id(bookId);
        book.setTitle(title);
        // The tags passed here come back unchanged as the "tag_book_list" extra of the end-of-book
        // screen.
        book.setIsUpdate(false);
        ReadActivity.launch(app.top(), book, false, tags);
        // The new reader may not be on top yet, so it is found as the activity started last.
        app.runUntil(() -> app.last() instanceof ReadActivity);
        ReadActivity reader = (ReadActivity) app.last();
        // Any of the three endings returns, so each test can assert which one happened instead of
        // timing out.
        app.runUntil(() -> reader.isFinishing() || loader(reader).getPageStatus() == PageLoader.STATUS_FINISH
                || reader.findViewById(R.id.rl_no_auth).isShown());
        return reader;
    }

    private static PageView page(ReadActivity reader) {
        return reader.findViewById(R.id.read_pv_page);
    }

    private static PageLoader loader(ReadActivity reader) {
        return page(reader).getPageLoader(null);
    }

    /** The texts that the page view draws now. */
    private static List<String> drawn(ReadActivity reader) {
        // The Canvas subclass records each string before drawing it. Only the drawText(String,
        // float, float, Paint) overload is captured, so text drawn through other overloads is not
        // listed.
        List<String> texts = new ArrayList<>();
        PageView view = page(reader);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static Bitmap picture(View view) {
        // The bitmap has the view's size; a view not yet laid out has zero width, and
        // Bitmap.createBitmap rejects that with IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A tap at the given share of the page's width. */
    private static void touch(ReadActivity reader, float share) {
        PageView view = page(reader);
        // Down and up fall 50 ms apart at one point halfway down the page, so the view reads them
        // as a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * share, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() * share, view.getHeight() / 2f, 0));
    }

    /** A tap, and the time for its turn to be shown. */
    private void tap(ReadActivity reader, float share) {
        touch(reader, share);
        // 400 ms gives the turn animation time to end before the test reads the loader or the
        // page.
        app.run(Duration.ofMillis(400));
    }

    @Test
    public void aBookOpensFromItsDetailsAtItsFirstPageWithItsText() {
        app.loginAsGuest();
        BookDetailsActivity details = app.start(BookDetailsActivity.class,
                new Intent(AppRunner.application(), BookDetailsActivity.class).putExtra("book_id", "1001"));
        // The "like other" section appears only once the details have loaded, and only then does
        // 开始阅读 have a book to open.
        app.runUntil(() -> details.findViewById(R.id.tv_like_other).isShown());
        details.findViewById(R.id.tv_read).performClick();
        app.runUntil(() -> app.top() instanceof ReadActivity
                && loader((ReadActivity) app.top()).getPageStatus() == PageLoader.STATUS_FINISH);
        List<String> texts = drawn((ReadActivity) app.top());

        assertTrue(texts.contains("第一章 断剑"));
        // The lines are joined because a paragraph is drawn one line at a time.
        assertTrue(String.join("", texts).contains("山村的清晨总是很安静。"));
    }

    @Test
    public void pagesTurnAcrossChaptersAndTheTextOfTheirPagesIsTheChapters() {
        app.loginAsGuest();
        // A text size of 200 spreads the first chapter over several pages.
        ReadSettingManager.getInstance().setTextSize(200);
        ReadActivity reader = read("1002", "城南旧事录", "爽文;职场;逆袭");
        PageLoader loader = loader(reader);
        SeekBar progress = reader.findViewById(R.id.read_sb_chapter_progress);
        // The seek bar runs from 0 to the last page, so its maximum plus one is the page count.
        int pages = progress.getMax() + 1;
        assertTrue(pages > 2);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // A page draws the chapter's name, its lines, then its number and the battery and time.
            List<String> lines = drawn(reader);
            // subList(1, size - 2) keeps only the body lines of the page.
            text.append(String.join("", lines.subList(1, lines.size() - 2)));
            tap(reader, 0.9f);
        }
        assertEquals("第一章 老街城南老街有一家关了三年的书店。外卖员小周每天路过，总会多看它一眼。",
                text.toString().replace("　", ""));
        // Turning past the first chapter's last page leads to page 0 of chapter 1.
        app.runUntil(() -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(0, loader.getPagePos());

        // Turning back from the first page of chapter 1 lands on the last page of chapter 0, that
        // is, on page pages - 1.
        tap(reader, 0.1f);
        assertEquals(0, loader.getChapterPos());
        assertEquals(pages - 1, loader.getPagePos());
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        assertEquals(1, loader.getChapterPos());
        reader.findViewById(R.id.read_tv_pre_chapter).performClick();
        assertEquals(0, loader.getChapterPos());
    }

    @Test
    public void eachPageModeShowsTheTurnItsOwnWay() {
        app.loginAsGuest();
        ReadActivity reader = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // The first chapter of book 1004 is one page long, so a single forward turn reaches
        // chapter 1.
        tap(reader, 0.9f);
        app.runUntil(() -> loader(reader).getChapterPos() == 1 && loader(reader).getPageStatus() == PageLoader.STATUS_FINISH);
        List<Bitmap> halfway = new ArrayList<>();
        for (PageMode mode : PageMode.values()) {
            loader(reader).setPageMode(mode);
            loader(reader).skipToChapter(0);
            app.run(Duration.ofMillis(400));
            touch(reader, 0.9f);
            // Only the main looper is idled, for 150 ms, so the picture catches the turn partway
            // through its animation.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            halfway.add(picture(page(reader)));
            app.run(Duration.ofMillis(400));
            assertEquals(1, loader(reader).getChapterPos());
        }
        for (int i = 0; i < halfway.size(); i++) {
            for (int j = i + 1; j < halfway.size(); j++) {
                // The message names both modes, so a failure shows which two drew the same frame.
                assertFalse(PageMode.values()[i] + " " + PageMode.values()[j], halfway.get(i).sameAs(halfway.get(j)));
            }
        }
    }

    @Test
    public void theContentsDrawerAndTheSeekBarJump() {
        app.loginAsGuest();
        ReadSettingManager.getInstance().setTextSize(200);
        ReadActivity reader = read("1002", "城南旧事录", "爽文;职场;逆袭");
        SeekBar progress = reader.findViewById(R.id.read_sb_chapter_progress);
        // Setting the progress alone does not jump; the jump to page 2 happens in
        // onStopTrackingTouch.
        progress.setProgress(2);
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        assertEquals(2, loader(reader).getPagePos());

        reader.findViewById(R.id.read_tv_category).performClick();
        android.widget.ListView contents = reader.findViewById(R.id.read_iv_category);
        // Position 1 in the contents opens the second chapter, at its first page.
        contents.performItemClick(null, 1, 1);
        app.runUntil(() -> loader(reader).getChapterPos() == 1 && loader(reader).getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(0, loader(reader).getPagePos());
        reader.findViewById(R.id.iv_category_order).performClick();
        // Reversed, the mark stays on the chapter read.
        app.runUntil(() -> {
            for (int i = 0; i < contents.getChildCount(); i++) {
                TextView row = contents.getChildAt(i).findViewById(R.id.category_tv_chapter);
                // The chapter being read is the row drawn in the newtag colour; the wait holds
                // until that row reads 第二章 租约 after the reversal.
                if (row.getCurrentTextColor() == AppRunner.application().getColor(R.color.newtag)) {
                    return "第二章 租约".equals(row.getText().toString());
                }
            }
            return false;
        });
        // Once the list is reversed, positions count from the last chapter, and position 2 opens
        // chapter 0.
        contents.performItemClick(null, 2, 2);
        app.runUntil(() -> loader(reader).getChapterPos() == 0);
    }

    @Test
    public void aPaidChapterShowsItsPriceAndOnlyTheServerCanSellIt() {
        app.loginAsGuest();
        // The saved record puts the reader on a paid chapter, so the opening ends with the
        // paywall.
        BookRepository.getInstance().saveBookRecord(new BookRecordBean("1001", 2, 0));
        ReadActivity reader = read("1001", "星河剑客", "爽文;热血;修炼");
        assertTrue(reader.findViewById(R.id.rl_no_auth).isShown());
        // With a zero balance the button asks the user to recharge, and the price line shows 10
        // per chapter.
        assertEquals("余额不足，去充值", ((TextView) reader.findViewById(R.id.tv_book_chapter_price)).getText().toString());
        assertEquals("本章10书币／书券", ((TextView) reader.findViewById(R.id.tv_to_charge)).getText().toString());
        assertFalse(drawn(reader).contains("老人告诉少年，剑上的星纹是一张地图。"));
        reader.findViewById(R.id.ll_to_pay).performClick();
        app.runUntil(() -> app.last() instanceof RechargeActivity);
        // Closing this reader lets the next read start a fresh one.
        reader.finish();

        // A balance that only the app believes in: the server checks its own and refuses.
        SharedPreUtils.getInstance().putInt("remain_coin", 100);
        ReadActivity again = read("1001", "星河剑客", "爽文;热血;修炼");
        again.findViewById(R.id.ll_to_pay).performClick();
        app.runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.server.user(SharedPreUtils.getInstance().getString("user_uid")).bought.isEmpty());
        assertTrue(again.findViewById(R.id.rl_no_auth).isShown());
        // The chapter stays locked: nothing was bought, the panel remains and the loader never
        // finishes.
        assertNotEquals(PageLoader.STATUS_FINISH, loader(again).getPageStatus());
    }

    @Test
    public void leavingABookThatIsNotOnTheShelfAsksAndAddsItAndKeepsThePlace() {
        app.loginAsGuest();
        ReadSettingManager.getInstance().setTextSize(200);
        ReadActivity reader = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // Turns until chapter 1, then one more turn lands on its page 1.
        while (loader(reader).getChapterPos() == 0) {
            tap(reader, 0.9f);
        }
        app.runUntil(() -> loader(reader).getPageStatus() == PageLoader.STATUS_FINISH);
        tap(reader, 0.9f);
        assertEquals(1, loader(reader).getPagePos());
        // The book is not on the shelf, so leaving asks whether to add it.
        reader.onBackPressed();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("喜欢此书就加入书架吧", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btn_positive).performClick();
        app.runUntil(reader::isFinishing);

        assertEquals(java.util.Arrays.asList("1004"), app.server.user(SharedPreUtils.getInstance().getString("user_uid")).shelf);
        ReadActivity again = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // The reading place was saved on leaving, and the next opening resumes at chapter 1, page
        // 1.
        assertEquals(1, loader(again).getChapterPos());
        assertEquals(1, loader(again).getPagePos());
        tap(again, 0.1f);
        PageView view = page(again);
        // Laying the view out one pixel shorter changes its size, and the page position is checked
        // after that change.
        view.layout(0, 0, view.getWidth(), view.getHeight() - 1);
        assertEquals(0, loader(again).getPagePos());
    }

    @Test
    public void pastTheLastPageTheSameTagPageOpensAndItsBackToShelfClosesTheReader() {
        MainActivity main = app.main();
        ReadActivity reader = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // Both chapters of book 1004 are one page long, so the second turn goes past the end of
        // the book.
        tap(reader, 0.9f);
        app.runUntil(() -> loader(reader).getChapterPos() == 1 && loader(reader).getPageStatus() == PageLoader.STATUS_FINISH);
        tap(reader, 0.9f);
        app.runUntil(() -> app.last() instanceof BookNotEndActivity);
        BookNotEndActivity notEnd = (BookNotEndActivity) app.last();
        assertEquals("短篇;悬疑;爽文", notEnd.getIntent().getStringExtra("tag_book_list"));

        notEnd.findViewById(R.id.tv_back_shelf).performClick();
        app.runUntil(reader::isFinishing);
        // Back to shelf closes the reader and leaves the main screen on the shelf tab, at pager
        // index 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_bookshelf)).isChecked());
    }

    @Test
    public void aBookWithoutLicenceClosesTheReader() {
        app.loginAsGuest();
        ReadActivity reader = read("1005", "万历十五年札记", "出版;历史");
        // A book without licence makes the reader show this toast and close.
        app.runUntil(() -> "请升级到最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void settingsChangeThePageAndAreKeptForTheNextOpening() {
        app.loginAsGuest();
        ReadActivity reader = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // Pixel (2, 2) sits in the page background, so it shows the day and night colours and
        // later the chosen background.
        int day = picture(page(reader)).getPixel(2, 2);
        reader.findViewById(R.id.read_tv_night_mode).performClick();
        int night = picture(page(reader)).getPixel(2, 2);
        assertNotEquals(day, night);
        reader.findViewById(R.id.read_tv_night_mode).performClick();

        reader.findViewById(R.id.read_tv_setting).performClick();
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        // Gives the settings dialog time to lay out its views before they are clicked.
        app.run(Duration.ofMillis(200));
        int size = ReadSettingManager.getInstance().getTextSize();
        int brightness = ReadSettingManager.getInstance().getBrightness();
        settings.findViewById(R.id.read_setting_iv_brightness_plus).performClick();
        // The stored brightness runs on a 0 to 255 scale, and the window takes it as a fraction of
        // 255.
        assertEquals((brightness + 1) / 255f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
        settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        ((android.support.v7.widget.RecyclerView) settings.findViewById(R.id.read_setting_rv_bg)).getChildAt(2).performClick();
        settings.findViewById(R.id.read_setting_rb_cover).performClick();
        assertNotEquals(day, picture(page(reader)).getPixel(2, 2));
        settings.findViewById(R.id.read_setting_tv_more).performClick();
        app.runUntil(() -> app.last() instanceof MoreSettingActivity);
        // Turning the volume-key option on here is what lets the volume-down key at the end turn
        // the page.
        app.last().findViewById(R.id.more_setting_rl_volume).performClick();
        app.last().finish();
        reader.finish();

        ReadActivity again = read("1004", "夜班司机", "短篇;悬疑;爽文");
        // Size, brightness, mode and background are all read back after a fresh opening, proving
        // they were kept.
        assertEquals(size + 1, ReadSettingManager.getInstance().getTextSize());
        assertEquals(brightness + 1, ReadSettingManager.getInstance().getBrightness());
        assertEquals(PageMode.COVER, ReadSettingManager.getInstance().getPageMode());
        assertEquals(PageStyle.BG_2, loader(again).getPageStyle());
        assertEquals(android.support.v4.content.ContextCompat.getColor(again, R.color.nb_read_bg_3), picture(page(again)).getPixel(2, 2));
        again.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        app.runUntil(() -> loader(again).getChapterPos() == 1);
    }
}
