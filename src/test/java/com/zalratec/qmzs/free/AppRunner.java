package com.zalratec.qmzs.free;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import novelserver.NovelServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would: against the server stand-in, with the permissions a user grants,
 * starting each activity that the app asks for and letting the main looper's clock run. As a rule,
 * it starts the server before each test and stops it after.
 */
public class AppRunner extends ExternalResource {
    /** Held here: java.util.logging forgets the level of a logger that nothing references. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
    private static final java.nio.file.Path SHARED_STORAGE;

    static {
        try {
            SHARED_STORAGE = java.nio.file.Files.createTempDirectory("novel-storage");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public NovelServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** Intents that the app started for other apps, such as a share chooser. */
    public final List<Intent> otherApps = new ArrayList<>();
    /** The server paths that the app has asked, in order, as its HTTP log shows them. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.logging.Handler requestLog = new java.util.logging.Handler() {
        @Override
        public void publish(java.util.logging.LogRecord record) {
            if (record.getMessage().startsWith("--> POST ")) {
                requests.add(record.getMessage().replaceFirst("--> POST [^/]*//[^/]*/app/", "").replaceFirst("[? ].*", ""));
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Override
    protected void before() throws Exception {
        // The log goes to requestLog alone.
        HTTP_LOG.setLevel(java.util.logging.Level.INFO);
        HTTP_LOG.setUseParentHandlers(false);
        HTTP_LOG.addHandler(requestLog);
        // One shared storage for the whole run, as a device has: the app keeps its path in a
        // constant that outlives each test's own directories.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(SHARED_STORAGE);
        server = new NovelServer();
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("qiniu.upload.host", server.uploadHost());
        // Where uploaded pictures are served from: the stand-in serves them by key.
        com.zalratec.qmzs.free.constant.Constants.picBaseUrl = "http://" + server.uploadHost();
        shadowOf(application()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the activity over the top one, which is paused and stopped as on a device; it comes
     * back when the new one finishes.
     */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> below = controllerOf(top());
        if (below != null) {
            below.pause().stop();
            stopped.add(below);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The user leaves the activity for another app and comes back to it. */
    public void leaveAndReturn(Activity activity) {
        controllerOf(activity).pause().stop().restart().resume();
    }

    /** Starts the app as the launcher icon does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(application(), WelcomeActivity.class.getName());
        return start(WelcomeActivity.class, intent);
    }

    /** A new user's first start, up to the guide: the app has logged in as a guest. */
    public void loginAsGuest() {
        launch();
        runUntil(() -> top() instanceof GuideActivity);
    }

    /** A new user's first start, then the main screen as the guide leads to it. */
    public MainActivity main() {
        loginAsGuest();
        return start(MainActivity.class, new Intent(application(), MainActivity.class));
    }

    /** A tap on view, and a step of the app's clock after it, as between two taps of a finger. */
    public void tap(View view) {
        view.performClick();
        step(100);
    }

    /** A finger dragged over view from fromY to toY, as a pull down or up. */
    public static void drag(View view, float fromY, float toY) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Lets the app run for the given time on the main looper's clock, in steps, waiting for the
     * server's replies and starting every activity that the app starts.
     */
    public void run(Duration time) {
        for (long t = 0; t <= time.toMillis(); t += 100) {
            step(100);
        }
    }

    /**
     * Runs the app, its clock going on as on a device, until condition holds; fails after 500 steps.
     * It takes one step first, so what the last tap posted (ButterKnife re-enables clicks so) has run.
     */
    public void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            step(100);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met");
    }

    private void step(long millis) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // A screen that finished leaves as on a device, and the one below it comes back.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                close(controller);
            }
        }
        ActivityController<? extends Activity> back = controllerOf(top());
        if (back != null && stopped.remove(back)) {
            back.restart().resume();
        }
        Intent next;
        while ((next = shadowOf(application()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                otherApps.add(next);
                continue;
            }
            try {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (!stopped.remove(controller)) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    /** The most recently started activity, finishing or not. */
    public Activity last() {
        return started.get(started.size() - 1).get();
    }

    /** The most recently started activity that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    protected void after() {
        // Runs what the last taps posted, such as ButterKnife's re-enabling of clicks, which is
        // shared by every test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Closes every screen, as leaving the app would, so none stays registered with the
        // EventBus that the next test shares.
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                close(controller);
            }
        }
        // The book store is closed while this test's data directory is still there, as the app's
        // process ends; the next test starts with none.
        try {
            java.lang.reflect.Field store = com.zalratec.qmzs.free.utils.local.BookRepository.class.getDeclaredField("instance");
            store.setAccessible(true);
            if (store.get(null) != null) {
                java.lang.reflect.Field session = store.getType().getDeclaredField("session");
                session.setAccessible(true);
                ((org.greenrobot.greendao.AbstractDaoSession) session.get(store.get(null))).getDatabase().close();
            }
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
        HTTP_LOG.removeHandler(requestLog);
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View view = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
