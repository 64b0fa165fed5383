/*
 * Exercises the 我的 tab, the user-info screens and the dialogs the main screen shows on start and
 * on back. Checks look at both the views and the server's record of the logged-in user, which
 * user() finds by the stored user_uid on every call. Intents for other apps are collected in
 * app.otherApps; a test takes the first one off and answers it through the shadow's receiveResult.
 * read() makes a book appear in the reading records by opening ReadActivity until the server has a
 * reading time for it. shown() picks the most recently shown dialog of a class.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.AboutUsActivity;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.BookReadRecordsActivity;
import com.zalratec.qmzs.free.activity.ModifyInfoActivity;
import com.zalratec.qmzs.free.activity.ModifyNickNameActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.ExitDialog;
import com.zalratec.qmzs.free.dialog.GoodPraiseDialog;
import com.zalratec.qmzs.free.dialog.StartAdDialog;
import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab, its screens, and the dialogs of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    @Rule
    public final AppRunner app = new AppRunner();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last dialog of that class shown, or null. */
    private static Dialog shown(Class<? extends Dialog> cls) {
        // found is overwritten on each match, so the last matching dialog in the shown list wins;
        // null when none matches.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = cls.isInstance(dialog) ? dialog : found;
        }
        return found;
    }

    /** The server's view of the logged-in user. */
    private novelserver.NovelServer.User user() {
        // Read on each call, so a later change of user_uid changes whose record is returned.
        return app.server.user(SharedPreUtils.getInstance().getString("user_uid"));
    }

    @Test
    public void theHeaderShowsTheGuestAndTheRowsDoTheirJobs() throws IOException {
        MainActivity main = app.main();
        String uid = SharedPreUtils.getInstance().getString("user_uid");
        app.tap(main.findViewById(R.id.main_tab_book_myself));
        // A fresh guest is on day 1, and both name and ID are built from the uid.
        assertTrue(text(main, R.id.tv_use_days).endsWith("今天是我们相遇的第1天"));
        assertEquals("书友" + uid, text(main, R.id.tv_user_name));
        assertEquals("ID" + uid, text(main, R.id.tv_account));

        // Each outside intent is taken off with remove(0), so the next wait needs a new one.
        app.tap(main.findViewById(R.id.rl_support));
        app.runUntil(() -> !app.otherApps.isEmpty());
        assertEquals("market://details?id=com.zalratec.qmzs.free", app.otherApps.remove(0).getDataString());
        app.tap(main.findViewById(R.id.rl_add_qq));
        app.runUntil(() -> !app.otherApps.isEmpty());
        assertTrue(app.otherApps.remove(0).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));

        // A chapter file is placed under book 1001 first, so the clear has something to remove;
        // afterwards the cache dir holds nothing, not even that book's folder.
        File cached = new File(Constants.bookCacheDir, "1001/第一章.nb");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        app.tap(main.findViewById(R.id.rl_clear));
        app.runUntil(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new File(Constants.bookCacheDir).list().length);

        app.tap(main.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text starts with the ID line, followed by phone information.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("个人ID：ID" + uid + "\n手机信息："));
        app.tap(main.findViewById(R.id.rl_suggest));
        app.runUntil(() -> "意见反馈暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        app.tap(main.findViewById(R.id.rl_about_us));
        app.runUntil(() -> app.last() instanceof AboutUsActivity);
        assertEquals("版本 1.0.0", text(app.last(), R.id.tv_version));
    }

    private void read(String bookId) {
        // The bean carries only the id, and ReadActivity is launched from the current top
        // activity.
        CollBookBean book = new CollBookBean();
        book.set_id(bookId);
        ReadActivity.launch(app.top(), book, false, null);
        // Waiting on the server's readAt makes sure the reading record was sent before the screen
        // is closed.
        app.runUntil(() -> app.last() instanceof ReadActivity && user().readAt.containsKey(bookId));
        app.last().finish();
    }

    @Test
    public void recentReadingListsTheBooksReadAndDeletesTheChosenOnes() {
        MainActivity main = app.main();
        read("1004");
        read("2004");
        app.tap(main.findViewById(R.id.main_tab_book_myself));
        app.tap(main.findViewById(R.id.rl_recent_read));
        app.runUntil(() -> app.last() instanceof BookReadRecordsActivity);
        BookReadRecordsActivity records = (BookReadRecordsActivity) app.last();
        RecyclerView list = records.findViewById(R.id.recyclerview_read_record);
        // Two books read give two rows, with the later read, 2004, on top as 便利店的猫.
        app.runUntil(() -> list.getChildCount() == 2);
        assertEquals("便利店的猫", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The add-to-shelf button of the second row puts 1004 on the server shelf.
        list.getChildAt(1).findViewById(R.id.img_add_to_shelf_center).performClick();
        app.runUntil(() -> user().shelf.contains("1004"));
        // In edit mode a row tap selects it; deleting row 0 (2004) removes it on the server while
        // 1004 stays.
        app.tap(records.findViewById(R.id.tv_edit));
        list.getChildAt(0).performClick();
        app.tap(records.findViewById(R.id.tv_delete));
        app.runUntil(() -> !user().readAt.containsKey("2004"));
        assertTrue(user().readAt.containsKey("1004"));
        // After the delete the local list holds one row, 1004.
        app.runUntil(() -> list.getAdapter().getItemCount() == 1);
        // 2004 read again meanwhile: a second delete sends only its own choice.
        read("2004");
        // The list is not reloaded, so row 0 is still 1004 even though 2004 has a new record.
        list.getChildAt(0).performClick();
        app.tap(records.findViewById(R.id.tv_delete));
        app.runUntil(() -> !user().readAt.containsKey("1004"));
        assertTrue(user().readAt.containsKey("2004"));

        // Leaving edit mode and pulling down reloads the list: only 2004 remains, and its tap
        // opens its details.
        app.tap(records.findViewById(R.id.tv_complete));
        AppRunner.drag(records.findViewById(R.id.refresh_read_record), 100, 600);
        app.runUntil(() -> list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).performClick();
        app.runUntil(() -> app.last() instanceof BookDetailsActivity);
        assertEquals("2004", app.last().getIntent().getStringExtra("book_id"));
    }

    @Test
    public void anEmptyLaterPageOfRecordsKeepsTheListShown() {
        app.loginAsGuest();
        // Ten records with timestamps one millisecond apart, newest first from 1001, as many as
        // the first load shows.
        long now = System.currentTimeMillis();
        for (String bookId : Arrays.asList("1001", "1002", "1003", "1004", "1005", "2001", "2002", "2003", "2004", "2005")) {
            user().readAt.put(bookId, now--);
        }
        BookReadRecordsActivity records = app.start(BookReadRecordsActivity.class, new Intent(AppRunner.application(), BookReadRecordsActivity.class));
        RecyclerView list = records.findViewById(R.id.recyclerview_read_record);
        app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolled to the last row, the pull-up asks for the next page, which comes back empty.
        list.scrollToPosition(9);
        app.requests.clear();
        AppRunner.drag(records.findViewById(R.id.refresh_read_record), 600, 100);
        app.runUntil(() -> app.requests.contains("read/record"));
        // Half a second after the request lets the reply be handled; the list must keep its ten
        // rows and the empty layout must stay hidden.
        app.run(java.time.Duration.ofMillis(500));
        assertFalse(records.findViewById(R.id.emptyLayout_read_record).isShown());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aNicknameIsSavedOnTheServerAndShownButABlankOneIsRefused() {
        MainActivity main = app.main();
        ModifyInfoActivity info = app.start(ModifyInfoActivity.class, new Intent(AppRunner.application(), ModifyInfoActivity.class));
        app.tap(info.findViewById(R.id.rl_nick_name));
        app.runUntil(() -> app.last() instanceof ModifyNickNameActivity);
        ModifyNickNameActivity nick = (ModifyNickNameActivity) app.last();
        ((EditText) nick.findViewById(R.id.info)).setText("\u3000");
        // Only an ideographic space counts as blank: the save is refused with 请输入昵称 and the screen
        // stays open.
        app.tap(nick.findViewById(R.id.tv_save));
        app.runUntil(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) nick.findViewById(R.id.info)).setText("夜读人");
        app.tap(nick.findViewById(R.id.tv_save));
        // The valid name closes the screen once saved.
        app.runUntil(nick::isFinishing);

        // The name must reach the server, the info screen and the main header.
        assertEquals("夜读人", user().nick);
        assertEquals("夜读人", text(info, R.id.tv_nick_name));
        assertEquals("夜读人", text(main, R.id.tv_user_name));
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedUploadedAndSaved() throws IOException {
        MainActivity main = app.main();
        ModifyInfoActivity info = app.start(ModifyInfoActivity.class, new Intent(AppRunner.application(), ModifyInfoActivity.class));
        app.tap(info.findViewById(R.id.rl_head_portrait));
        // The avatar row opens a popup whose album choice sends out an ACTION_PICK intent.
        PopupWindow popup = shadowOf(AppRunner.application()).getLatestPopupWindow();
        app.tap(popup.getContentView().findViewById(R.id.choose_album));
        app.runUntil(() -> !app.otherApps.isEmpty());
        Intent album = app.otherApps.remove(0);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Returning a picked image's content URI leads to a crop intent.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        app.runUntil(() -> !app.otherApps.isEmpty());
        Intent crop = app.otherApps.remove(0);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The crop is expected to write to the file named by EXTRA_OUTPUT, so the bytes are
        // written there before OK is returned.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(picture);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Waits until the stored avatar URL is no longer the default cover.
        app.runUntil(() -> !SharedPreUtils.getInstance().getString("user_head_image_url").contains("img/cover.png"));

        String url = SharedPreUtils.getInstance().getString("user_head_image_url");
        assertEquals(url, user().header);
        // Uploads are keyed by the URL's last path segment: for a URL ending in /a.jpg the key is
        // a.jpg, and its bytes must equal those written.
        assertArrayEquals(picture, app.server.uploads().get(url.substring(url.lastIndexOf('/') + 1)));
        assertTrue(url.startsWith(Constants.picBaseUrl + "/"));
    }

    @Test
    public void anAlbumPictureWhoseCropIsCancelledLeavesThePortrait() {
        app.main();
        ModifyInfoActivity info = app.start(ModifyInfoActivity.class, new Intent(AppRunner.application(), ModifyInfoActivity.class));
        android.widget.ImageView portrait = info.findViewById(R.id.iv_head_pic);
        // The portrait is loaded before the change starts, so a null later would mean it was
        // cleared.
        app.runUntil(() -> portrait.getDrawable() != null);
        app.tap(info.findViewById(R.id.rl_head_portrait));
        PopupWindow popup = shadowOf(AppRunner.application()).getLatestPopupWindow();
        app.tap(popup.getContentView().findViewById(R.id.choose_album));
        app.runUntil(() -> !app.otherApps.isEmpty());
        shadowOf(info).receiveResult(app.otherApps.remove(0), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        app.runUntil(() -> !app.otherApps.isEmpty());
        // A cancelled crop returns no data.
        shadowOf(info).receiveResult(app.otherApps.remove(0), Activity.RESULT_CANCELED, null);
        app.run(java.time.Duration.ofSeconds(1));

        // The portrait keeps a picture, and the server keeps the default cover.
        assertTrue(portrait.getDrawable() != null);
        assertTrue(user().header.contains("img/cover.png"));
    }

    @Test
    public void theDailyPopupOpensItsBookAndShowsOncePerDay() {
        MainActivity main = app.main();
        // The StartAdDialog appears on its own after start.
        app.runUntil(() -> shown(StartAdDialog.class) != null);
        Dialog ad = shown(StartAdDialog.class);
        app.tap(ad.findViewById(R.id.iv_ad));
        app.runUntil(() -> app.last() instanceof BookDetailsActivity);
        assertEquals("2002", app.last().getIntent().getStringExtra("book_id"));
        // Tapping its picture opens the details of 2002 and dismisses it.
        assertFalse(ad.isShowing());

        // A second MainActivity shows no new StartAdDialog: after two seconds the last one shown
        // is still the first.
        app.start(MainActivity.class, new Intent(AppRunner.application(), MainActivity.class));
        app.run(java.time.Duration.ofSeconds(2));
        assertTrue(shown(StartAdDialog.class) == ad);
    }

    @Test
    public void backAsksForARatingOnceThenOffersABookBeforeLeaving() {
        MainActivity main = app.main();
        app.runUntil(() -> shown(StartAdDialog.class) != null);
        shown(StartAdDialog.class).dismiss();
        main.onBackPressed();
        // The first back shows the rating dialog; closing it stores a positive exit_praise_dialog
        // count.
        app.tap(shown(GoodPraiseDialog.class).findViewById(R.id.iv_break));
        assertTrue(SharedPreUtils.getInstance().getInt("exit_praise_dialog", 0) > 0);

        // Later backs show an ExitDialog instead, whose title first settles on 今日必读.
        main.onBackPressed();
        Dialog exit = shown(ExitDialog.class);
        app.runUntil(() -> "今日必读".equals(((TextView) exit.findViewById(R.id.tv_title)).getText().toString()));
        exit.dismiss();
        // The next back gives another ExitDialog, titled 星河剑客.
        main.onBackPressed();
        Dialog again = shown(ExitDialog.class);
        app.runUntil(() -> "星河剑客".equals(((TextView) again.findViewById(R.id.tv_title)).getText().toString()));
        again.dismiss();
        // A fourth back brings no other ExitDialog instance: the last one is still again, and its
        // title no longer reads 星河剑客.
        main.onBackPressed();
        assertTrue(shown(ExitDialog.class) == again);
        assertFalse("星河剑客".equals(((TextView) again.findViewById(R.id.tv_title)).getText().toString()));
        // tv_exit finishes the main screen.
        app.tap(again.findViewById(R.id.tv_exit));
        assertTrue(main.isFinishing());
    }
}
