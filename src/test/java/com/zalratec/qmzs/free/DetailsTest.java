/*
 * Robolectric tests of BookDetailsActivity and its catalogue, BookCategoryActivity, run against
 * the fake server's books 1001 and 1005. openDetails logs in as a guest, opens a book, and waits
 * for tv_like_other to show before any test reads the screen. The tests check the text shown, the
 * server shelf for the guest uid, intents started in other apps, and the reading record
 * BookRepository holds after a chapter is chosen.
 */
package com.zalratec.qmzs.free;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookCategoryActivity;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookTypesActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The book details screen and its catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    @Rule
    public final AppRunner app = new AppRunner();

    private BookDetailsActivity openDetails(String bookId) {
        app.loginAsGuest();
        BookDetailsActivity details = app.start(BookDetailsActivity.class,
                new Intent(AppRunner.application(), BookDetailsActivity.class).putExtra("book_id", bookId));
        app.runUntil(() -> details.findViewById(R.id.tv_like_other).isShown());
        return details;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first visible text of each child as its title, so it depends on the title being
     * the first text shown in a tile.
     */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(AppRunner.visibleTexts(grid.getChildAt(i)).get(0));
        }
        return titles;
    }

    @Test
    public void detailsShowTheBookAndTheShelfButtonPutsItOnAndOff() {
        BookDetailsActivity details = openDetails("1001");
        assertEquals("星河剑客", text(details.getWindow().getDecorView(), R.id.tv_book_title));
        // Book 1001 has four chapters, which the catalogue test also depends on.
        assertEquals("共4章", text(details.getWindow().getDecorView(), R.id.tv_category_num));
        assertEquals("0人收藏", text(details.getWindow().getDecorView(), R.id.tv_collection));
        assertTrue(AppRunner.visibleTexts(details.findViewById(R.id.recycler_labels)).containsAll(Arrays.asList("爽文", "热血", "修炼")));
        String uid = SharedPreUtils.getInstance().getString("user_uid");

        // Adding raises the count from 0 to 1 and relabels the button 已在书架. iv_head_collection
        // then removes the book, and the server shelf is empty again.
        details.findViewById(R.id.tv_add_shelf).performClick();
        app.runUntil(() -> "1人收藏".equals(text(details.getWindow().getDecorView(), R.id.tv_collection)));
        assertEquals("已在书架", text(details.getWindow().getDecorView(), R.id.tv_add_shelf));
        assertEquals(Arrays.asList("1001"), app.server.user(uid).shelf);
        details.findViewById(R.id.iv_head_collection).performClick();
        app.runUntil(() -> "0人收藏".equals(text(details.getWindow().getDecorView(), R.id.tv_collection)));
        assertTrue(app.server.user(uid).shelf.isEmpty());
    }

    @Test
    public void relatedBooksChangeAndWrapAroundAndEntriesOpenTheirScreens() {
        BookDetailsActivity details = openDetails("1001");
        RecyclerView like = details.findViewById(R.id.detail_recyclerview_hot);
        // The first page of related books has three titles, the next change shows a page of one,
        // and the change after that wraps back to three.
        assertEquals(Arrays.asList("大明算学家", "城南旧事录", "夜班司机"), titles(like));
        details.findViewById(R.id.tv_change).performClick();
        app.runUntil(() -> titles(like).equals(Arrays.asList("万历十五年札记")));
        details.findViewById(R.id.tv_change).performClick();
        app.runUntil(() -> titles(like).size() == 3);

        ((RecyclerView) details.findViewById(R.id.recycler_labels)).getChildAt(1).performClick();
        app.runUntil(() -> app.last() instanceof BookTypesActivity);
        assertEquals("热血", app.last().getIntent().getStringExtra("tag_book_list"));
        details.findViewById(R.id.iv_share).performClick();
        app.runUntil(() -> !app.otherApps.isEmpty());
        // Sharing goes out through a chooser whose EXTRA_INTENT carries text ending in the details
        // link for bid 1001.
        Intent share = app.otherApps.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("newDetails.html?bid=1001"));
    }

    @Test
    public void catalogueListsTheChaptersFlipsTheOrderAndOpensTheReaderAtTheSavedChapter() {
        BookDetailsActivity details = openDetails("1001");
        details.findViewById(R.id.detail_center_catalog).performClick();
        app.runUntil(() -> app.top() instanceof BookCategoryActivity);
        BookCategoryActivity catalogue = (BookCategoryActivity) app.top();
        RecyclerView chapters = catalogue.findViewById(R.id.recycler_category);
        app.runUntil(() -> chapters.getChildCount() == 4);
        assertEquals("第一章 断剑", text(chapters.getChildAt(0), R.id.tv_chapter_title));
        // img_current_tag marks the current chapter, which is the first one before any record is
        // saved.
        assertTrue(chapters.getChildAt(0).findViewById(R.id.img_current_tag).isShown());

        // iv_head_order reverses the list, and the mark moves with chapter one to the last row.
        catalogue.findViewById(R.id.iv_head_order).performClick();
        app.runUntil(() -> "第四章 夜行".equals(text(chapters.getChildAt(0), R.id.tv_chapter_title)));
        assertFalse(chapters.getChildAt(0).findViewById(R.id.img_current_tag).isShown());
        assertTrue(chapters.getChildAt(3).findViewById(R.id.img_current_tag).isShown());
        // In reversed order, row 2 is 第二章, chapter index 1, so the saved record is chapter 1, page
        // 0.
        chapters.getChildAt(2).performClick();
        app.runUntil(() -> app.last() instanceof ReadActivity);

        assertEquals(1, BookRepository.getInstance().getBookRecord("1001").getChapter());
        assertEquals(0, BookRepository.getInstance().getBookRecord("1001").getPagePos());
    }

    @Test
    public void aChapterWithoutLicenceIsRefused() {
        app.loginAsGuest();
        BookCategoryActivity catalogue = app.start(BookCategoryActivity.class,
                new Intent(AppRunner.application(), BookCategoryActivity.class).putExtra("book_id", "1005"));
        RecyclerView chapters = catalogue.findViewById(R.id.recycler_category);
        app.runUntil(() -> chapters.getChildCount() == 2);
        chapters.getChildAt(0).performClick();
        // This is a fixed half-second run rather than a wait on a condition, because the check is
        // that nothing opens.
        app.run(java.time.Duration.ofMillis(500));

        assertEquals("请升级到最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(app.last() instanceof ReadActivity);
        // A refused chapter leaves no reading record for the book.
        assertEquals(null, BookRepository.getInstance().getBookRecord("1005"));
    }
}
