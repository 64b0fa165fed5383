/*
 * Drives the 精选 tab of the main screen through the AppRunner rule, which supplies the main
 * activity, a server and a way to run the app until a condition holds. openFeed waits for the home
 * feed to fill. row finds the feed row showing a given text. opened waits for a given screen to
 * start and finishes it, so its intent can still be checked. The tests cover the stored channel
 * and the spinner that changes it, the extras each entry passes, paging of the list under the
 * feed, and the error layout after a failed refresh. Several tests swap the stored user_uid for
 * 99999 so that requests fail, then put the saved uid back before going on.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookSearchActivity;
import com.zalratec.qmzs.free.activity.BookTagActivity;
import com.zalratec.qmzs.free.activity.BookTypesActivity;
import com.zalratec.qmzs.free.activity.ClassifyListActivity;
import com.zalratec.qmzs.free.activity.ClickListActivity;
import com.zalratec.qmzs.free.activity.SexTypeActivity;
import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 精选 tab: the home feed of the stored channel, its entries, the channel switch and the list
 * below the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HandPickTest {
    @Rule
    public final AppRunner app = new AppRunner();

    /**
     * Returns the main screen once the home feed has laid out more than five rows, so callers can
     * look up sections and entries without waiting again.
     */
    private MainActivity openFeed() {
        MainActivity main = app.main();
        RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        app.runUntil(() -> feed.getChildCount() > 5);
        return main;
    }

    /** The feed row (one per section) that shows text. */
    private static View row(Activity activity, String text) {
        RecyclerView feed = activity.findViewById(R.id.home_recyclerView);
        // Only rows laid out at this moment are searched; a section not among the attached
        // children is reported by the AssertionError below.
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (AppRunner.visibleTexts(feed.getChildAt(i)).contains(text)) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Waits until the newest activity is of cls, then finishes it at once; its intent stays
     * readable, so callers check extras after the screen is already closing.
     */
    private Activity opened(Class<? extends Activity> cls) {
        app.runUntil(() -> cls.isInstance(app.last()));
        Activity activity = app.last();
        activity.finish();
        return activity;
    }

    @Test
    public void feedShowsTheStoredChannelAndTheSpinnerSwitchesIt() {
        MainActivity main = openFeed();
        // Before any switch, the male sections and titles must be in the feed and the female title
        // 春风不渡 must not.
        List<String> texts = AppRunner.visibleTexts(main.findViewById(R.id.home_recyclerView));
        assertTrue(texts.containsAll(java.util.Arrays.asList("分类", "排行", "短篇", "出版", "主编力荐", "星河剑客", "分类精选", "玄幻")));
        assertFalse(texts.contains("春风不渡"));
        TextView search = main.findViewById(R.id.tv_search);
        // The search hint is filled later than the feed, so it is read only once set.
        app.runUntil(() -> search.getHint() != null);
        List<String> titles = java.util.Arrays.asList("星河剑客", "大明算学家", "城南旧事录", "夜班司机", "万历十五年札记");
        String hint = search.getHint().toString();
        assertTrue(titles.contains(hint));
        app.runUntil(() -> !hint.equals(search.getHint().toString()));
        // The hint steps through the five titles in order and wraps: if the first hint read is
        // 万历十五年札记 at index 4, (4 + 1) % 5 = 0 expects 星河剑客 next.
        assertEquals(titles.get((titles.indexOf(hint) + 1) % 5), search.getHint().toString());

        ((Spinner) main.findViewById(R.id.spinner)).setSelection(0);
        // Spinner position 0 is the female channel: the feed reloads with its titles, "female" is
        // stored under preference, and the male title leaves the feed.
        app.runUntil(() -> AppRunner.visibleTexts(main.findViewById(R.id.home_recyclerView)).contains("春风不渡"));
        assertEquals("female", SharedPreUtils.getInstance().getString("preference"));
        assertFalse(AppRunner.visibleTexts(main.findViewById(R.id.home_recyclerView)).contains("星河剑客"));
    }

    @Test
    public void eachEntryOpensItsScreenWithItsExtras() {
        MainActivity main = openFeed();
        ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0).performClick();
        // The first banner page leads to the details of book 1001.
        assertEquals("1001", opened(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));

        RecyclerView icons = main.findViewById(R.id.rv_homepage_icon);
        icons.getChildAt(0).performClick();
        Activity classify = opened(ClassifyListActivity.class);
        assertEquals("分类", classify.getIntent().getStringExtra("title_name"));
        // The category icon passes channel 0 along with its title, matching the male feed shown.
        assertEquals(0, classify.getIntent().getIntExtra("type_name_num", -1));
        icons.getChildAt(1).performClick();
        // The ranking entry is checked only for opening its screen.
        opened(ClickListActivity.class);
        icons.getChildAt(2).performClick();
        assertEquals("短篇", opened(BookTypesActivity.class).getIntent().getStringExtra("tag_book_list"));

        ((RecyclerView) row(main, "主编力荐").findViewById(R.id.recycler_book_theme)).getChildAt(0).performClick();
        // The first book of 主编力荐, tapped above, opens the details of 1001.
        assertEquals("1001", opened(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
        ((RecyclerView) row(main, "分类精选").findViewById(R.id.recycler_book_theme)).getChildAt(1).performClick();
        // The second cell of 分类精选 is a category, so the tag screen gets both its display name and
        // its list key.
        Activity tag = opened(BookTagActivity.class);
        assertEquals("都市", tag.getIntent().getStringExtra("type_name"));
        assertEquals("dushi", tag.getIntent().getStringExtra("type_book_list"));
        main.findViewById(R.id.item_personal_book_theme).performClick();
        opened(SexTypeActivity.class);

        TextView search = main.findViewById(R.id.tv_search);
        app.runUntil(() -> search.getHint() != null);
        // The hint turns every few seconds: the one shown at the tap is asked.
        String hint = search.getHint().toString();
        search.performClick();
        Activity searchScreen = opened(BookSearchActivity.class);
        assertEquals(hint, searchScreen.getIntent().getStringExtra("search_content"));
        // The hot words arrive as one string of eleven words joined by semicolons.
        assertEquals("爽文;热血;修炼;穿越;科技;职场;逆袭;短篇;悬疑;出版;历史", searchScreen.getIntent().getStringExtra("search_hotwords"));
    }

    @Test
    public void pullUpListsMoreBooksUntilAShortPage() {
        MainActivity main = openFeed();
        NestedScrollView scroll = main.findViewById(R.id.nest_scroll_view);
        View refresh = main.findViewById(R.id.home_refresh);
        RecyclerView more = main.findViewById(R.id.rv_home_more);
        // A refused pull-up: the next one asks the same page again.
        String uid = SharedPreUtils.getInstance().getString("user_uid");
        // Uid 99999 makes the pull-up end in the 网络出错了 toast; the saved uid is restored before the
        // retry.
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        // The scroll to the bottom comes first, then a drag from 600 up to 100 makes the pull-up.
        scroll.fullScroll(View.FOCUS_DOWN);
        AppRunner.drag(refresh, 600, 100);
        app.runUntil(() -> "网络出错了".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreUtils.getInstance().putString("user_uid", uid);
        // Clearing the toast keeps this failure from deciding the toast check near the end.
        ShadowToast.reset();
        scroll.fullScroll(View.FOCUS_DOWN);
        AppRunner.drag(refresh, 600, 100);
        app.runUntil(() -> more.getAdapter().getItemCount() == 5);
        // The retry yields five books starting at 星河剑客, so the refused page was asked again rather
        // than skipped.
        assertEquals("星河剑客", ((TextView) more.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // A channel switch starts the more-books list again, although the male list had ended.
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(0);
        app.runUntil(() -> AppRunner.visibleTexts(main.findViewById(R.id.home_recyclerView)).contains("春风不渡"));
        scroll.fullScroll(View.FOCUS_DOWN);
        AppRunner.drag(refresh, 600, 100);
        app.runUntil(() -> AppRunner.visibleTexts(more).contains("春风不渡"));
        // The male title is gone, so the list was replaced, not appended to.
        assertFalse(AppRunner.visibleTexts(more).contains("星河剑客"));

        // 5 of 15 ends the list: a further pull asks nothing, so a stopped server goes unnoticed.
        app.server.stop();
        scroll.fullScroll(View.FOCUS_DOWN);
        AppRunner.drag(refresh, 600, 100);
        // Nothing can be awaited here, so a fixed second lets any request and toast happen before
        // the checks.
        app.run(java.time.Duration.ofSeconds(1));
        assertFalse("网络出错了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, more.getAdapter().getItemCount());

        // A tap on 精选 while it is shown brings the feed back to the top.
        assertTrue(scroll.getScrollY() > 0);
        main.findViewById(R.id.main_tab_handpick).performClick();
        // The return to the top happens later than the tap, so it is awaited.
        app.runUntil(() -> scroll.getScrollY() == 0);
    }

    @Test
    public void aFailedFeedShowsTheErrorLayoutWhoseTapReloads() {
        MainActivity main = app.main();
        String uid = SharedPreUtils.getInstance().getString("user_uid");
        View empty = main.findViewById(R.id.emptyLayout_hand_pick);
        RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        // The feed loads once before the failure, so the refresh below fails on a filled screen.
        app.runUntil(() -> feed.getChildCount() > 5);
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        // A drag from 100 down to 600 is the pull-down refresh; with the refused uid it ends on
        // the error layout.
        AppRunner.drag(main.findViewById(R.id.home_refresh), 100, 600);
        app.runUntil(empty::isShown);

        // The uid goes back first, so the tap on the error layout reloads successfully and hides
        // it.
        SharedPreUtils.getInstance().putString("user_uid", uid);
        empty.performClick();
        app.runUntil(() -> !empty.isShown());
    }
}
