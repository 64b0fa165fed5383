/*
 * Starts the app from its launcher screen with app.launch and waits until the top activity is
 * GuideActivity or MainActivity. Each test then checks one result of the start: the stored user,
 * the server's users, a toast, or the paths in app.requests. Some tests prepare SharedPreUtils or
 * stop the server before launching, to steer the start.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;

import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The launcher start through WelcomeActivity: guest login, system init and where it leads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRunner app = new AppRunner();

    @Test
    public void freshInstallLogsInAsGuestAndOpensTheGuide() {
        app.launch();
        app.runUntil(() -> app.top() instanceof GuideActivity);

        String uid = SharedPreUtils.getInstance().getString("user_uid");
        assertNotNull(app.server.user(uid));
        // A fresh guest's display name is "书友" followed by its uid, and isFirstIn is cleared, so
        // the next start skips the guide.
        assertEquals("书友" + uid, SharedPreUtils.getInstance().getString("user_name"));
        assertFalse(SharedPreUtils.getInstance().getBoolean("isFirstIn", true));
    }

    @Test
    public void laterStartSkipsTheLoginAndOpensMainAfterTheSplashAd() {
        app.launch();
        app.runUntil(() -> app.top() instanceof GuideActivity);
        // The second launch in the same test finds the stored uid. userCount staying 1 shows it
        // made no new guest.
        WelcomeActivity welcome = (WelcomeActivity) app.launch();
        app.runUntil(() -> welcome.skipBg.isShown());

        app.runUntil(() -> app.top() instanceof MainActivity);
        assertEquals(1, app.server.userCount());
    }

    @Test
    public void refusedInitIsToldAndStillLeadsToMain() {
        // Uid 99999 is one the server does not know, and isFirstIn is false, so the start goes
        // straight to init, which is refused.
        SharedPreUtils.getInstance().putString("user_uid", "99999");
        SharedPreUtils.getInstance().putBoolean("isFirstIn", false);
        app.launch();
        app.runUntil(() -> app.top() instanceof MainActivity);

        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAServerTheSplashStillLeadsOn() {
        app.server.stop();
        app.launch();
        app.runUntil(() -> app.top() instanceof GuideActivity);

        // No server means no login, so the uid stays empty, yet the guide still opens.
        assertEquals("", SharedPreUtils.getInstance().getString("user_uid"));
    }

    @Test
    public void returningToTheSplashDoesNotStartItAgain() {
        Activity welcome = app.launch();
        app.runUntil(() -> !SharedPreUtils.getInstance().getString("user_uid").isEmpty());
        app.leaveAndReturn(welcome);
        app.runUntil(() -> app.top() instanceof GuideActivity);
        app.run(Duration.ofSeconds(3));

        // Exactly these two paths in this order: returning to the splash and waiting 3 more
        // seconds sent neither login nor init a second time.
        assertEquals(Arrays.asList("login/guest", "sys/init"), app.requests);
        assertEquals(GuideActivity.class, app.top().getClass());
    }
}
