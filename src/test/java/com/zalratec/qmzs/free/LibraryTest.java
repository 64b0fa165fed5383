/*
 * Checks the 书库 tab and the book-list screens started directly by intent. Each of those screens
 * gets one list extra and a channel number in type_name_num. titles waits until a list's first row
 * shows the expected title, then reads tv_title of every attached row; names does the same with
 * each row's first visible text. Waiting on the first row keeps rows from a previous load from
 * being read. Most tests log in as a guest and use open, while the library-tab test goes through
 * the main screen and finds the two channel pages among nested fragments.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookNotEndActivity;
import com.zalratec.qmzs.free.activity.BookTagActivity;
import com.zalratec.qmzs.free.activity.BookTypesActivity;
import com.zalratec.qmzs.free.activity.ClassifyListActivity;
import com.zalratec.qmzs.free.activity.ClickListActivity;
import com.zalratec.qmzs.free.fragment.BookShopDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 书库 tab and the book-list screens that the home and details screens open.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public final AppRunner app = new AppRunner();

    /** The titles that list shows, top down, once it shows first. */
    private List<String> titles(RecyclerView list, String first) {
        // Only attached children are read, so the result can be shorter than the adapter's count.
        app.runUntil(() -> list.getChildCount() > 0 && first.equals(title(list.getChildAt(0))));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(title(list.getChildAt(i)));
        }
        return titles;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> cls, String key, String value, int channel) {
        // Every screen gets exactly one list extra plus the channel number.
        return app.start(cls, new Intent(AppRunner.application(), cls).putExtra(key, value).putExtra("type_name_num", channel));
    }

    @Test
    public void libraryTabShowsEachChannelsCategoriesAndTheChosenOnesBooks() {
        MainActivity main = app.main();
        main.findViewById(R.id.main_tab_book_shop).performClick();
        View[] pages = new View[2];
        // The channel pages are child fragments of the tab fragments; each view is stored at the
        // index of its TAB_TYPE argument, which must be 0 or 1 to fit the array.
        app.runUntil(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof BookShopDetailFragment) {
                        pages[fragment.getArguments().getInt(BookShopDetailFragment.TAB_TYPE)] = fragment.getView();
                    }
                }
            }
            return pages[0] != null && pages[1] != null;
        });
        // Page 0 is taken as the male channel and page 1 as the female one.
        RecyclerView maleTypes = pages[0].findViewById(R.id.rv_book_classify);
        RecyclerView maleBooks = pages[0].findViewById(R.id.recycler_book_shop);
        assertEquals(Arrays.asList("星河剑客"), titles(maleBooks, "星河剑客"));
        // The four male categories in order: index 1 is 都市 and index 3 is 科幻 below.
        assertEquals(Arrays.asList("玄幻", "都市", "历史", "科幻"), AppRunner.visibleTexts(maleTypes));
        assertEquals(Arrays.asList("春风不渡", "便利店的猫"), titles(pages[1].findViewById(R.id.recycler_book_shop), "春风不渡"));

        // Picking 都市 replaces the book list, and its second book opens the details of 1004.
        maleTypes.getChildAt(1).performClick();
        assertEquals(Arrays.asList("城南旧事录", "夜班司机"), titles(maleBooks, "城南旧事录"));
        maleBooks.getChildAt(1).performClick();
        app.runUntil(() -> app.last() instanceof BookDetailsActivity);
        assertEquals("1004", app.last().getIntent().getStringExtra("book_id"));

        // 科幻 has no books, so the empty layout replaces the list.
        maleTypes.getChildAt(3).performClick();
        View empty = pages[0].findViewById(R.id.emptyLayout_shop);
        app.runUntil(empty::isShown);
        assertFalse(maleBooks.isShown());

        ((ViewGroup) main.findViewById(R.id.lines_indicator)).getChildAt(1).performClick();
        // The indicator tap moves the pager to page 1 before the check, with no wait.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void categoryPageShowsTheAskedChannel() {
        app.loginAsGuest();
        // Channel 1 gives the female books, and the screen title comes from title_name.
        ClassifyListActivity classify = open(ClassifyListActivity.class, "title_name", "分类", 1);
        assertEquals(Arrays.asList("春风不渡", "便利店的猫"), titles(classify.findViewById(R.id.recycler_book_shop), "春风不渡"));
        assertEquals("分类", ((TextView) classify.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void rankingListsTheChannelByClicks() {
        app.loginAsGuest();
        ClickListActivity male = open(ClickListActivity.class, "title_name", "排行", 0);
        RecyclerView list = male.findViewById(R.id.rv_click_book_list);
        // Ranked titles carry their place as a prefix; the first three attached rows are checked,
        // while the adapter holds five.
        assertEquals(Arrays.asList("1.星河剑客", "2.大明算学家", "3.城南旧事录"), titles(list, "1.星河剑客").subList(0, 3));
        assertEquals(5, list.getAdapter().getItemCount());
        ClickListActivity female = open(ClickListActivity.class, "title_name", "排行", 1);
        // In channel 1 the list starts at 1.长安宫灯, so 春风不渡 ranks second.
        assertEquals("2.春风不渡", titles(female.findViewById(R.id.rv_click_book_list), "1.长安宫灯").get(1));
    }

    @Test
    public void typeAndTagListsShowTheirBooks() {
        app.loginAsGuest();
        // A type key such as lishi gives that category's books in the given channel.
        assertEquals(Arrays.asList("大明算学家", "万历十五年札记"),
                titles(open(BookTypesActivity.class, "type_book_list", "lishi", 0).findViewById(R.id.recyclerview_type), "大明算学家"));
        // 出版 is asked of both channels, other tags of the given one.
        assertEquals(Arrays.asList("万历十五年札记", "她的四季"),
                titles(open(BookTypesActivity.class, "tag_book_list", "出版", 0).findViewById(R.id.recyclerview_type), "万历十五年札记"));
        // 短篇 in channel 1 gives a single book.
        assertEquals(Arrays.asList("便利店的猫"),
                titles(open(BookTypesActivity.class, "tag_book_list", "短篇", 1).findViewById(R.id.recyclerview_type), "便利店的猫"));
        // The tag screen lists books by the gudai key.
        assertEquals(Arrays.asList("长安宫灯"),
                titles(open(BookTagActivity.class, "type_book_list", "gudai", 0).findViewById(R.id.recyclerview_type), "长安宫灯"));
    }

    @Test
    public void aShortPageEndsTheList() {
        app.loginAsGuest();
        BookTypesActivity types = open(BookTypesActivity.class, "type_book_list", "lishi", 0);
        RecyclerView list = types.findViewById(R.id.recyclerview_type);
        // Waiting for the first page shows two books loaded, a page short enough to end the list.
        titles(list, "大明算学家");
        // With the server stopped any request would fail, so a missing 加载失败 toast and a count
        // still at two show that no page was asked.
        app.server.stop();
        AppRunner.drag(types.findViewById(R.id.refresh_type), 400, 100);
        app.run(Duration.ofSeconds(1));

        assertFalse("加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void sameTagPageChangesThreeAtATimeAndWrapsAround() {
        app.loginAsGuest();
        Intent intent = new Intent(AppRunner.application(), BookNotEndActivity.class)
                .putExtra("tag_book_list", "爽文;热血;修炼").putExtra("book_name", "星河剑客");
        BookNotEndActivity notEnd = app.start(BookNotEndActivity.class, intent);
        RecyclerView books = notEnd.findViewById(R.id.recycler_same_type);
        // The first batch has three names from 星河剑客; the next change shows only the remaining
        // 夜班司机, and the one after wraps back to the first three.
        assertEquals(3, names(books, "星河剑客").size());
        // The book name from the intent is shown inside 《》.
        assertEquals("《星河剑客》", ((TextView) notEnd.findViewById(R.id.tv_book_name)).getText().toString());
        notEnd.findViewById(R.id.tv_change).performClick();
        assertEquals(Arrays.asList("夜班司机"), names(books, "夜班司机"));
        notEnd.findViewById(R.id.tv_change).performClick();
        assertEquals(3, names(books, "星河剑客").size());

        notEnd.findViewById(R.id.tv_back_shelf).performClick();
        // tv_back_shelf closes the screen.
        assertTrue(notEnd.isFinishing());

        // A tag without books is asked once.
        app.requests.clear();
        // A copy of the first intent with only the tag replaced.
        app.start(BookNotEndActivity.class, new Intent(intent).putExtra("tag_book_list", "无书"));
        app.run(Duration.ofSeconds(1));
        // Exactly one request is recorded in the second run, so the empty tag is not asked again.
        assertEquals(Arrays.asList("book/tag/books"), app.requests);
    }

    private List<String> names(RecyclerView list, String first) {
        app.runUntil(() -> list.getChildCount() > 0 && first.equals(AppRunner.visibleTexts(list.getChildAt(0)).get(0)));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(AppRunner.visibleTexts(list.getChildAt(i)).get(0));
        }
        return names;
    }
}
