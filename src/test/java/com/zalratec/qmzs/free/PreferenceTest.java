/*
 * Walks the first-run guide and the feed's preference screen, then checks that the server stored
 * the chosen channel and type keys for the user in prefs' "user_uid". It also checks that the app
 * moves on only after a save succeeds. Failure cases either point "user_uid" at 99999, an id the
 * server has no user for, so that it refuses the save, or stop the server before the types load.
 * After a failure the test checks that the choice screen stays open and that a later retry sends
 * the choice only once.
 */
package com.zalratec.qmzs.free;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import android.widget.Spinner;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.SexTypeActivity;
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
 * The first-run choice of reading sex and book types, from the guide to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    /**
     * JUnit gives each test method a new rule and server.
     */
    @Rule
    public final AppRunner app = new AppRunner();

    @Test
    public void chosenSexAndTypesAreSavedAndMainOpens() {
        // The app starts from scratch with no guest login, so the guide is the first screen.
        app.launch();
        app.runUntil(() -> app.top() instanceof GuideActivity);
        app.top().findViewById(R.id.tv_guide_start).performClick();
        app.runUntil(() -> app.top() instanceof SexChoiceActivity);
        // Choosing the girl picture is what gives the server the "female" channel.
        app.top().findViewById(R.id.iv_girl).performClick();
        app.runUntil(() -> app.top() instanceof TypeChoiceActivity);
        TypeChoiceActivity typeChoice = (TypeChoiceActivity) app.top();
        RecyclerView grid = typeChoice.findViewById(R.id.recyclerview_choice_personal);
        // The female channel offers three types; the first and third are picked.
        app.runUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        typeChoice.findViewById(R.id.tv_start_main).performClick();
        app.runUntil(() -> app.top() instanceof MainActivity);

        String uid = SharedPreUtils.getInstance().getString("user_uid");
        assertEquals("female", app.server.user(uid).channel);
        // The server keeps the types in the grid's order, not the order of the taps alone.
        assertEquals(Arrays.asList("yanqing", "xiaoyuan"), app.server.user(uid).types);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preferenceScreenFromTheFeedSavesTheChoiceAndTheFeedFollows() {
        // Reaches the main screen; the feed holds a row that opens the preference screen.
        MainActivity main = app.main();
        app.runUntil(() -> main.findViewById(R.id.item_personal_book_theme) != null);
        main.findViewById(R.id.item_personal_book_theme).performClick();
        app.runUntil(() -> app.top() instanceof SexTypeActivity);
        SexTypeActivity sexType = (SexTypeActivity) app.top();
        // Choosing girl books loads three types, the second of which is "gudai".
        sexType.findViewById(R.id.lin_girl_book).performClick();
        RecyclerView grid = sexType.findViewById(R.id.recyclerview_choice_type);
        app.runUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        sexType.findViewById(R.id.tv_start_main).performClick();
        // A successful save finishes the preference screen and returns to the feed.
        app.runUntil(sexType::isFinishing);

        String uid = SharedPreUtils.getInstance().getString("user_uid");
        assertEquals("female", app.server.user(uid).channel);
        assertEquals(Arrays.asList("gudai"), app.server.user(uid).types);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The feed reloads for the new channel: a female book appears, and the channel spinner
        // switches to 女频.
        app.runUntil(() -> AppRunner.visibleTexts(main.findViewById(R.id.home_recyclerView)).contains("长安宫灯"));
        assertEquals("女频", ((TextView) ((Spinner) main.findViewById(R.id.spinner)).getSelectedView()).getText().toString());
    }

    @Test
    public void refusedSaveKeepsTheChoiceOpen() {
        // No server user exists for 99999, so any save is refused. Setting the preference to
        // "male" stands in for the sex step the guide would have done.
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        SharedPreUtils.getInstance().putString("preference", "male");
        TypeChoiceActivity typeChoice = app.start(TypeChoiceActivity.class, new Intent(AppRunner.application(), TypeChoiceActivity.class));
        // Skipping still sends a save, and after the refusal the screen stays.
        typeChoice.findViewById(R.id.iv_skip).performClick();
        app.runUntil(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(app.top() instanceof TypeChoiceActivity);
    }

    @Test
    public void aStartAfterARefusedSaveSendsTheChosenTypesOnce() {
        app.loginAsGuest();
        String uid = SharedPreUtils.getInstance().getString("user_uid");
        SharedPreUtils.getInstance().putString("preference", "male");
        TypeChoiceActivity typeChoice = app.start(TypeChoiceActivity.class, new Intent(AppRunner.application(), TypeChoiceActivity.class));
        RecyclerView grid = typeChoice.findViewById(R.id.recyclerview_choice_personal);
        // The male channel offers four types; the second is "dushi".
        app.runUntil(() -> grid.getChildCount() == 4);
        grid.getChildAt(1).performClick();
        // The uid is switched so this save fails, then restored so the retry succeeds.
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        app.tap(typeChoice.findViewById(R.id.tv_start_main));
        app.runUntil(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreUtils.getInstance().putString("user_uid", uid);
        app.tap(typeChoice.findViewById(R.id.tv_start_main));
        app.runUntil(() -> app.top() instanceof MainActivity);
        // The retry's save holds one "dushi", not a repeat left over from the refused attempt.
        assertEquals(Arrays.asList("dushi"), app.server.user(uid).types);
    }

    @Test
    public void doneAfterTheTypesFailedToLoadKeepsTheChoiceOpen() {
        app.loginAsGuest();
        SexTypeActivity sexType = app.start(SexTypeActivity.class, new Intent(AppRunner.application(), SexTypeActivity.class));
        // The server is stopped after the screen opens, so choosing girl books fails to load the
        // types.
        app.server.stop();
        app.tap(sexType.findViewById(R.id.lin_girl_book));
        app.runUntil(() -> "加载分类错误".equals(ShadowToast.getTextOfLatestToast()));
        app.tap(sexType.findViewById(R.id.tv_start_main));
        // Gives a finish, if one were coming, time to happen before the check.
        app.run(java.time.Duration.ofSeconds(1));
        assertFalse(sexType.isFinishing());
    }
}
