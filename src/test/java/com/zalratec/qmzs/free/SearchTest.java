/*
 * Drives the search screen, BookSearchActivity, under Robolectric through the AppRunner rule
 * `app`, which also holds the server the screen talks to. Each test logs in as a guest and then
 * opens the screen with openSearch. It types, taps or drags, and waits with app.runUntil until the
 * views show the expected state. Assertions read the result rows through title(), the stored
 * history in SharedPreferences, and the guest's shelf as the server keeps it through shelf(). The
 * search() helper is the usual entry: later calls reuse the RecyclerView it returns, because the
 * screen keeps one list for every search.
 */
package com.zalratec.qmzs.free;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookSearchActivity;
import com.zalratec.qmzs.free.activity.BookTypesActivity;
import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search as the home tab opens it: by typed word or hint, its history, its result rows and chips.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final AppRunner app = new AppRunner();

    /**
     * Two extras shape the tests. "search_hotwords" is "热血;修炼", and the chip test expects two
     * chips, the second carrying "修炼". "search_content" is "星河剑客", which the empty-box test
     * expects to be filled in and searched.
     */
    private BookSearchActivity openSearch() {
        Intent intent = new Intent(AppRunner.application(), BookSearchActivity.class)
                .putExtra("search_hotwords", "热血;修炼").putExtra("search_content", "星河剑客");
        return app.start(BookSearchActivity.class, intent);
    }

    /** Types word and presses the keyboard's search key; waits for its results, whose first row shows first. */
    private RecyclerView search(BookSearchActivity screen, String word, String first) {
        EditText box = screen.findViewById(R.id.sv_search_content);
        RecyclerView results = screen.findViewById(R.id.recyclerview_search);
        // A one-element array, because the anonymous observer and the lambda can only capture
        // effectively final locals; the array lets onChanged flip a flag they both see.
        boolean[] answered = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        };
        // The observer is registered before the text is set and the search key fires, so a change
        // that lands during onEditorAction is not missed.
        results.getAdapter().registerAdapterDataObserver(observer);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answered flag is needed as well as the title check. Example: the "星河" search ends
        // with "星河剑客" first, and the "。" search expects the same first title. Without the flag,
        // the wait would pass at once on the old rows and count 1 instead of 10.
        app.runUntil(() -> answered[0] && results.getChildCount() > 0 && first.equals(title(results, 0)));
        // Unregistered so that repeated calls on the same adapter do not pile up observers that
        // each keep a stale flag.
        results.getAdapter().unregisterAdapterDataObserver(observer);
        return results;
    }

    /**
     * getChildAt indexes the laid-out children, not adapter positions, so row numbers match
     * positions only while the list sits at its top.
     */
    private static String title(RecyclerView results, int row) {
        return ((TextView) results.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void wordsMatchTitlesAndAuthorsAndASingleHitIsTheHeader() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        RecyclerView results = search(screen, "周一", "城南旧事录");
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("夜班司机", title(results, 1));
        // The pre-search panel (history and chips) is hidden once results show.
        assertFalse(screen.findViewById(R.id.layout_before_search).isShown());

        search(screen, "悬疑", "夜班司机");
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(results.getChildAt(0).findViewById(R.id.img_add_to_shelf).isShown());

        search(screen, "星河", "星河剑客");
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(results.getChildAt(0).findViewById(R.id.tv_start_read).isShown());

        // Ten description hits fill page 1; the empty page 2 of a pull-up ends the paging only.
        search(screen, "。", "星河剑客");
        assertEquals(10, results.getAdapter().getItemCount());
        // The last row is brought into view so that the list can no longer scroll down, which the
        // pull-up needs before it counts as load-more.
        results.scrollToPosition(9);
        AppRunner.drag(screen.findViewById(R.id.refresh_search), 600, 100);
        // One second lets the page-2 request answer. The list still shown with 10 rows means the
        // empty page neither cleared the rows nor switched to the empty layout.
        app.run(java.time.Duration.ofSeconds(1));
        assertTrue(results.isShown());
        assertEquals(10, results.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyBoxSearchesTheHint() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        // The box is left empty, so the click must fall back to the "search_content" hint.
        screen.findViewById(R.id.iv_search).performClick();
        RecyclerView results = screen.findViewById(R.id.recyclerview_search);
        app.runUntil(() -> results.getChildCount() == 1);

        assertEquals("星河剑客", ((EditText) screen.findViewById(R.id.sv_search_content)).getText().toString());
        assertEquals("星河剑客", title(results, 0));
    }

    @Test
    public void historyKeepsTheLatestFirstOnceEachAndIsCleared() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        search(screen, "周一", "城南旧事录");
        search(screen, "星河", "星河剑客");
        search(screen, "周一", "城南旧事录");
        screen.finish();
        String stored = AppRunner.application().getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", null);
        // Worked trace: "周一," then "星河,周一," then "周一,星河,". A repeat moves the word to the front
        // instead of adding it again, and each entry ends with a comma. The read follows finish(),
        // so this checks what the screen leaves stored once closed.
        assertEquals("周一,星河,", stored);

        BookSearchActivity again = openSearch();
        ListView history = again.findViewById(R.id.listview);
        assertEquals(2, history.getAdapter().getCount());
        // Position 1 is "星河" in the stored order, so the click reruns that search and gives the
        // single "星河剑客" row.
        history.performItemClick(history.getChildAt(1), 1, 1);
        RecyclerView results = again.findViewById(R.id.recyclerview_search);
        app.runUntil(() -> results.getChildCount() == 1 && "星河剑客".equals(title(results, 0)));

        again.findViewById(R.id.tv_clearlist).performClick();
        assertEquals(0, history.getAdapter().getCount());
        // Clearing stores an empty string under the key rather than removing it; a removed key
        // would read as the null default here.
        assertEquals("", AppRunner.application().getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", null));
    }

    @Test
    public void resultRowsAndTheHeaderPutBooksOnTheShelfAndTakeThemOff() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        RecyclerView results = search(screen, "周一", "城南旧事录");
        View add = results.getChildAt(0).findViewById(R.id.img_add_to_shelf);
        // The same add control toggles: the first click shelves book 1002 (the first "周一" row),
        // and the second click takes it off again.
        add.performClick();
        app.runUntil(() -> "已加入书架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("1002"), shelf());
        add.performClick();
        app.runUntil(() -> "已移出书架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shelf().isEmpty());

        search(screen, "星河", "星河剑客");
        TextView intoShelf = results.getChildAt(0).findViewById(R.id.tv_into_shelf);
        intoShelf.performClick();
        // The wait is on the header button's own text, which turns to "已在书架" once book 1001 is on
        // the shelf.
        app.runUntil(() -> "已在书架".equals(intoShelf.getText().toString()));
        assertEquals(Arrays.asList("1001"), shelf());
    }

    @Test
    public void noHitShowsNoDataAndAFailedSearchTheError() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        EditText box = screen.findViewById(R.id.sv_search_content);
        box.setText("无此书");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = screen.findViewById(R.id.emptyLayout_search);
        TextView message = empty.findViewById(R.id.tv_failed);
        app.runUntil(() -> empty.isShown() && "没有数据".equals(message.getText().toString()));

        // With the server stopped, the same word is submitted again. The empty layout then offers
        // reload and the results container is hidden.
        app.server.stop();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.runUntil(() -> empty.isShown() && empty.findViewById(R.id.tv_reload).isShown());
        assertFalse(screen.findViewById(R.id.refresh_search).isShown());
    }

    @Test
    public void aHotWordChipOpensItsTagList() {
        app.loginAsGuest();
        BookSearchActivity screen = openSearch();
        RecyclerView chips = screen.findViewById(R.id.recycler_labels);
        app.runUntil(() -> chips.getChildCount() == 2);
        // Child 1 is the second hot word, "修炼", which becomes the "tag_book_list" extra of the
        // opened list.
        chips.getChildAt(1).performClick();
        app.runUntil(() -> app.last() instanceof BookTypesActivity);

        assertEquals("修炼", app.last().getIntent().getStringExtra("tag_book_list"));
    }

    /** The logged-in user's shelf as the server keeps it. */
    private java.util.List<String> shelf() {
        // The uid is the one the guest login stored under "user_uid".
        return app.server.user(SharedPreUtils.getInstance().getString("user_uid")).shelf;
    }
}
