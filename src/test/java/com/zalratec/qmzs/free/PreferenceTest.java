package com.zalratec.qmzs.free;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first-run choice of reading sex and book types, from the guide to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    @Rule
    public final AppRunner app = new AppRunner();

    @Test
    public void chosenSexAndTypesAreSavedAndMainOpens() {
        app.launch();
        app.run(Duration.ofSeconds(3));
        app.top().findViewById(R.id.tv_guide_start).performClick();
        app.run(Duration.ofMillis(500));
        app.top().findViewById(R.id.iv_girl).performClick();
        app.run(Duration.ofMillis(500));
        TypeChoiceActivity typeChoice = (TypeChoiceActivity) app.top();
        RecyclerView grid = typeChoice.findViewById(R.id.recyclerview_choice_personal);
        app.runUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        typeChoice.findViewById(R.id.tv_start_main).performClick();
        app.run(Duration.ofSeconds(1));

        String uid = SharedPreUtils.getInstance().getString("user_uid");
        assertEquals("female", app.server.user(uid).channel);
        assertEquals(Arrays.asList("yanqing", "xiaoyuan"), app.server.user(uid).types);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void refusedSaveKeepsTheChoiceOpen() {
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        SharedPreUtils.getInstance().putString("preference", "male");
        TypeChoiceActivity typeChoice = app.start(TypeChoiceActivity.class, new Intent(AppRunner.application(), TypeChoiceActivity.class));
        app.run(Duration.ofSeconds(1));
        typeChoice.findViewById(R.id.iv_skip).performClick();
        app.run(Duration.ofSeconds(1));

        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof TypeChoiceActivity);
    }
}
