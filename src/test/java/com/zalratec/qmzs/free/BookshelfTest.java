/*
 * Robolectric tests of the bookshelf tab in MainActivity, driven through the AppRunner rule and
 * checked against both the views and the fake server's shelf list for the logged-in user. Each
 * test builds a shelf in one of two ways: it adds books through BookDetailsActivity, or it edits
 * the server list directly and then loads or refreshes the screen. It waits with app.runUntil for
 * the views to catch up before each assert. The shelf() helper ties every check to an exact tile
 * count, and that count includes a trailing tile with an empty name after the books. Local import
 * writes a real file and hands its Uri back as the result of the picker intent the app sent out.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.dialog.ExitDialog;
import com.zalratec.qmzs.free.dialog.GoodPraiseDialog;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.widget.page.PageLoader;
import com.zalratec.qmzs.free.widget.page.PageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 书架 tab: the shelf, batch delete and the import of a local txt file.
 */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRunner
     * with its own fake server and list of outgoing intents.
     */
    @Rule
    public final AppRunner app = new AppRunner();

    /**
     * Returns the server's live list for the uid stored in SharedPreUtils, so a login must have
     * stored user_uid first; tests add to this list directly to seed books without the UI.
     */
    private List<String> shelfOnServer() {
        return app.server.user(SharedPreUtils.getInstance().getString("user_uid")).shelf;
    }

    /** The main screen on its 书架 tab, once it shows count tiles. */
    private RecyclerView shelf(MainActivity main, int count) {
        // Clicking the tab first covers a main screen opened on another tab; the wait is on an
        // exact child count, so an extra or stale tile keeps it waiting instead of letting it pass
        // early.
        main.findViewById(R.id.main_tab_bookshelf).performClick();
        RecyclerView shelf = main.findViewById(R.id.recyclerview_bookshelf);
        app.runUntil(() -> shelf.getChildCount() == count);
        return shelf;
    }

    /**
     * Reads the i-th visible child, not the i-th adapter item, so it matches adapter order only
     * while the list is unscrolled.
     */
    private static String name(RecyclerView shelf, int i) {
        return ((TextView) shelf.getChildAt(i).findViewById(R.id.book_item_name)).getText().toString();
    }

    @Test
    public void booksAddedFromDetailsShowOnTheShelfAndOpenWhereTheyWereLeft() {
        MainActivity main = app.main();
        // Each add waits until the server records the book before the screen is finished, so 1001
        // reaches the shelf before 1002.
        for (String bookId : Arrays.asList("1001", "1002")) {
            BookDetailsActivity details = app.start(BookDetailsActivity.class,
                    new Intent(AppRunner.application(), BookDetailsActivity.class).putExtra("book_id", bookId));
            app.runUntil(() -> details.findViewById(R.id.tv_like_other).isShown());
            details.findViewById(R.id.tv_add_shelf).performClick();
            app.runUntil(() -> shelfOnServer().contains(bookId));
            details.finish();
        }
        // Three tiles: the two books with the latest added first (1002, 城南旧事录, before 1001, 星河剑客),
        // then the trailing tile with an empty name.
        RecyclerView shelf = shelf(main, 3);
        assertEquals(Arrays.asList("城南旧事录", "星河剑客", ""), Arrays.asList(name(shelf, 0), name(shelf, 1), name(shelf, 2)));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerview_original)).getAdapter().getItemCount());

        // Saving a record at chapter 1, page 0 for 1002 before tapping tile 0, which is 1002,
        // means the reader must open at chapter index 1, not the start.
        BookRepository.getInstance().saveBookRecord(new BookRecordBean("1002", 1, 0));
        shelf.getChildAt(0).performClick();
        app.runUntil(() -> app.last() instanceof ReadActivity);
        PageLoader loader = ((PageView) app.last().findViewById(R.id.read_pv_page)).getPageLoader(null);
        // The chapter position is read only after the loader reports STATUS_FINISH.
        app.runUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(1, loader.getChapterPos());
        app.last().finish();

        // The trailing tile opens no book; it switches the main ViewPager to page 1.
        shelf.getChildAt(2).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
    }

    @Test
    public void batchModeDeletesTheChosenBooksAndHidesTheTabsMeanwhile() {
        // Three books are seeded on the server before MainActivity starts, so the first load
        // already shows four tiles with the trailing one.
        app.loginAsGuest();
        shelfOnServer().addAll(Arrays.asList("2001", "1003", "1001"));
        MainActivity main = app.start(MainActivity.class, new Intent(AppRunner.application(), MainActivity.class));
        RecyclerView shelf = shelf(main, 4);
        View local = main.findViewById(R.id.tv_local_file);
        View edit = main.findViewById(R.id.edit);
        // The title is taken as the first child of the bar that holds the edit button.
        View title = ((ViewGroup) edit.getParent()).getChildAt(0);
        // Both buttons sit right of the title 书架, inside the bar.
        assertTrue(title.getRight() > 0 && title.getRight() <= local.getLeft() && local.getRight() <= edit.getLeft()
                && edit.getRight() <= ((View) edit.getParent()).getWidth());
        // Batch mode hides the bottom radio_group. Back then leaves batch mode instead of leaving
        // the app, as the check that neither GoodPraiseDialog nor ExitDialog appeared confirms.
        main.findViewById(R.id.edit).performClick();
        assertFalse(main.findViewById(R.id.radio_group).isShown());
        main.onBackPressed();
        assertTrue(main.findViewById(R.id.radio_group).isShown());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GoodPraiseDialog || d instanceof ExitDialog));
        // The three clicks on edit, 200 ms apart, turn batch mode on, off and on again, so the
        // taps that follow select tiles instead of opening books.
        app.run(java.time.Duration.ofMillis(200));
        main.findViewById(R.id.edit).performClick();
        app.run(java.time.Duration.ofMillis(200));
        main.findViewById(R.id.edit).performClick();
        app.run(java.time.Duration.ofMillis(200));
        main.findViewById(R.id.edit).performClick();
        app.run(java.time.Duration.ofMillis(200));
        // Tiles 0, 2 and 3 are chosen, leaving tile 1. The server keeps only 1003, so tile 1 was
        // 1003, and choosing the trailing tile adds no book to the deletion.
        shelf.getChildAt(0).performClick();
        shelf.getChildAt(2).performClick();
        shelf.getChildAt(3).performClick();
        main.findViewById(R.id.tv_delete).performClick();
        app.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting also ends batch mode, so the tabs show again.
        assertEquals(Arrays.asList("1003"), shelfOnServer());
        assertTrue(main.findViewById(R.id.radio_group).isShown());
        // Two tiles remain: 1003, shown as 大明算学家, and the trailing tile.
        app.runUntil(() -> shelf.getChildCount() == 2);
        assertEquals("大明算学家", name(shelf, 0));

        // One chosen, then 全选: each book once, and the add tile stays.
        shelfOnServer().addAll(Arrays.asList("2001", "1001"));
        // The server list changed without the app knowing, so the pull on refresh_bookshelf is
        // what brings the shelf back to four tiles.
        AppRunner.drag(main.findViewById(R.id.refresh_bookshelf), 100, 600);
        app.runUntil(() -> shelf.getChildCount() == 4);
        main.findViewById(R.id.edit).performClick();
        app.run(java.time.Duration.ofMillis(200));
        shelf.getChildAt(0).performClick();
        main.findViewById(R.id.edit).performClick();
        app.run(java.time.Duration.ofMillis(200));
        // The reset keeps the earlier 删除成功 toast from satisfying the wait below.
        ShadowToast.reset();
        main.findViewById(R.id.tv_delete).performClick();
        app.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shelfOnServer().isEmpty());
        // Only the trailing tile is left, still with an empty name.
        app.runUntil(() -> shelf.getChildCount() == 1);
        assertEquals("", name(shelf, 0));
    }

    /** Picks file in the system picker that the import opened. */
    private void pick(MainActivity main, File file) {
        // The import must send a GET_CONTENT intent for text/plain to another app. It is removed
        // from otherApps, so each pick waits for a fresh one.
        main.findViewById(R.id.tv_local_file).performClick();
        app.runUntil(() -> !app.otherApps.isEmpty());
        Intent picker = app.otherApps.remove(0);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("text/plain", picker.getType());
        // Returns RESULT_OK with a file Uri as if the picker had chosen the file; the activity's
        // result handling does the rest.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Writes the text as UTF-8 into the app's external files directory and returns the file, so
     * the picker result points at a real path.
     */
    private static File write(String name, String text) throws IOException {
        File file = new File(AppRunner.application().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void anImportedTxtOpensWithItsOwnChaptersAndIsUploadedOnce() throws IOException {
        MainActivity main = app.main();
        // The shelf shows only the trailing tile before anything is imported.
        shelf(main, 1);
        // The text has one preface line before two chapter headings.
        File txt = write("山居笔记.txt", "序\n第一章 入山\n清晨上山，雾还没有散。\n第二章 下山\n傍晚下山，灯已经亮了。\n");
        pick(main, txt);
        app.runUntil(() -> app.last() instanceof ReadActivity);
        ReadActivity reader = (ReadActivity) app.last();
        PageLoader loader = ((PageView) reader.findViewById(R.id.read_pv_page)).getPageLoader(null);
        // The wait covers both a finished page and exactly one upload, so the asserts below see a
        // complete import.
        app.runUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH && app.server.uploadCount() == 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < loader.getChapterCategory().size(); i++) {
            titles.add(loader.getChapterCategory().get(i).getTitle());
        }
        // Three chapters come out: the file name without .txt titles the preface before the first
        // heading, then there is one chapter for each 第…章 line.
        assertEquals(Arrays.asList("山居笔记", "第一章 入山", "第二章 下山"), titles);
        assertEquals(0, loader.getChapterPos());
        // The server received the file's bytes unchanged, keyed by the file's absolute path.
        assertEquals("序\n第一章 入山\n清晨上山，雾还没有散。\n第二章 下山\n傍晚下山，灯已经亮了。\n",
                new String(app.server.uploads().get(txt.getAbsolutePath()), StandardCharsets.UTF_8));
        reader.finish();

        // Picking the same file again opens a new reader. The one-second run gives a second upload
        // time to arrive, and the count must stay at one.
        pick(main, txt);
        app.runUntil(() -> app.last() instanceof ReadActivity && app.last() != reader);
        app.run(java.time.Duration.ofSeconds(1));
        assertEquals(1, app.server.uploadCount());

        // A .md file is refused with a toast saying that only txt is supported.
        pick(main, write("笔记.md", "# 笔记"));
        app.runUntil(() -> "小主，目前仅支持txt格式的文件哦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
