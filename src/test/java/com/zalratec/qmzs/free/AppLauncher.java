package com.zalratec.qmzs.free;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): starts the server stand-in, starts the app as the launcher icon
 * does, lets it run until it sits idle, prints the screen it rests on and writes its screenshot to
 * target/screens/. Robolectric installs the app afresh on every run, so the second start on the
 * same install happens in the same run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {
    @Rule
    public final AppRunner app = new AppRunner();

    @Test
    public void launch() throws Exception {
        for (int start = 1; start <= 2; start++) {
            app.launch();
            app.runUntil(() -> !(app.top() instanceof WelcomeActivity));
            app.run(Duration.ofSeconds(1));
            Activity top = app.top();
            System.out.println("== start " + start + ": " + top.getClass().getName());
            for (String text : AppRunner.visibleTexts(top.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            File shot = new File("target/screens/start" + start + "-" + top.getClass().getSimpleName() + ".png");
            AppRunner.screenshot(top, shot);
            System.out.println("   screenshot: " + shot.getPath());
        }
    }
}
