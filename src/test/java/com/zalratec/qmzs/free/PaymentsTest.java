/*
 * Drives the payment-related screens under Robolectric against the rule's in-process novel server.
 * It checks both what the screens show and what the server recorded for the user. Each test logs
 * in as a guest, then reaches a screen through real navigation or through open, and waits with
 * app.runUntil for the asynchronous loads before asserting. The server's per-user state (orders,
 * balance, bought chapters, read messages, invitees) is read back through user(), which is keyed
 * by the uid the app stored in its preferences. Tests that touch process-wide state (the Alipay
 * result status, the thread's uncaught-exception handler, an EventBus subscriber) put it back or
 * unregister it before they return.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.InviteFriendActivity;
import com.zalratec.qmzs.free.activity.InviteRecordActivity;
import com.zalratec.qmzs.free.activity.MessageActivity;
import com.zalratec.qmzs.free.activity.ReadActivity;
import com.zalratec.qmzs.free.activity.RechargeActivity;
import com.zalratec.qmzs.free.activity.RechargeRecordActivity;
import com.zalratec.qmzs.free.activity.WebViewActivity;
import com.zalratec.qmzs.free.adapter.MessageListAdapter;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.bean.MessageBean;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.QRCodePopupDialog;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge and its records, messages, invitations and web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own rule, server and
     * activities.
     */
    @Rule
    public final AppRunner app = new AppRunner();

    /**
     * Reads "user_uid" on every call rather than once, so the lookup follows any later change to
     * the stored uid.
     */
    private novelserver.NovelServer.User user() {
        return app.server.user(SharedPreUtils.getInstance().getString("user_uid"));
    }

    /**
     * The cast is unchecked: a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * setClass replaces any component already on the intent, so callers pass a bare Intent that
     * carries only extras.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        return app.start(cls, intent.setClass(AppRunner.application(), cls));
    }

    @Test
    public void theRechargeThatThePaywallOpensEndsUnpaidOnEveryChannel() {
        app.loginAsGuest();
        // The saved reading record for book 1001 makes the reader resume on a chapter that
        // rl_no_auth, the paywall panel, covers.
        BookRepository.getInstance().saveBookRecord(new BookRecordBean("1001", 2, 0));
        CollBookBean book = new CollBookBean();
        book.set_id("1001");
        ReadActivity.launch(app.top(), book, false, null);
        // The chapter loads asynchronously, so the wait checks both the top activity and the
        // panel's visibility.
        app.runUntil(() -> app.top() instanceof ReadActivity && app.top().findViewById(R.id.rl_no_auth).isShown());
        app.tap(app.top().findViewById(R.id.ll_to_pay));
        app.runUntil(() -> app.top() instanceof RechargeActivity);
        RechargeActivity recharge = (RechargeActivity) app.top();
        RecyclerView goods = recharge.findViewById(R.id.recycler_recharge);
        // Testing the adapter for null first keeps the wait from throwing before the list is
        // bound; six is the number of goods the server lists.
        app.runUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        assertTrue(recharge.findViewById(R.id.rl_first_recharge).isShown());
        // The paywall passes the book id on, so the recharge screen knows which book sent the user
        // there.
        assertEquals("1001", recharge.getIntent().getStringExtra("book_id"));

        // The first confirm uses the default channel, and its failure toast ends the first
        // attempt. The weixin confirm that follows brings the server to two orders.
        app.tap(recharge.findViewById(R.id.tv_confirm));
        app.runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        app.tap(recharge.findViewById(R.id.lin_weixin));
        app.tap(recharge.findViewById(R.id.tv_confirm));
        app.runUntil(() -> user().orders.size() == 2);
        app.tap(recharge.findViewById(R.id.lin_qq));
        app.tap(recharge.findViewById(R.id.tv_confirm));
        // Gives a QQ order, if one were sent, a second to reach the server before the count is
        // checked.
        app.run(java.time.Duration.ofSeconds(1));

        // There are still two orders, so the QQ confirm created none.
        assertEquals(2, user().orders.size());
        assertEquals("wx", user().orders.get(0).payType);
        assertEquals("ali", user().orders.get(1).payType);
        // Both orders stay unpaid and the balance stays at zero, yet the screen stays open for
        // another try.
        assertFalse(user().orders.get(0).paid || user().orders.get(1).paid);
        assertEquals(0, user().balance);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void onlyAlipayStatus9000CountsAsPaid() {
        app.loginAsGuest();
        // The PayTask status is static, so the finally block restores "4000" to keep the later
        // tests, which expect a failure, unaffected.
        com.alipay.sdk.app.PayTask.setResultStatusForTest("9000");
        try {
            RechargeActivity recharge = open(RechargeActivity.class, new Intent());
            RecyclerView goods = recharge.findViewById(R.id.recycler_recharge);
            app.runUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
            app.tap(recharge.findViewById(R.id.tv_confirm));
            // A successful payment finishes the screen. The caller learns of it through RESULT_OK
            // and the "weixin_recharge_to" extra set to true.
            app.runUntil(recharge::isFinishing);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
            assertTrue(shadowOf(recharge).getResultIntent().getBooleanExtra("weixin_recharge_to", false));
        } finally {
            com.alipay.sdk.app.PayTask.setResultStatusForTest("4000");
        }
    }

    @Test
    public void aRechargeTypePreselectsItsGoodsAndTheRecordsListTheOrders() {
        app.loginAsGuest();
        // Recharge type 4 preselects one goods item; the record below shows that item to be
        // 10000书币 for ￥100.0元.
        RechargeActivity recharge = open(RechargeActivity.class, new Intent().putExtra("recharge_type", 4));
        RecyclerView goods = recharge.findViewById(R.id.recycler_recharge);
        app.runUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        app.tap(recharge.findViewById(R.id.tv_confirm));
        // Confirming without picking a channel still creates exactly one order, and it is left
        // unpaid.
        app.runUntil(() -> user().orders.size() == 1);

        // The "RECHARGE" record type lists orders; "未支付" in the row marks this one unpaid.
        RechargeRecordActivity records = open(RechargeRecordActivity.class, new Intent().putExtra("record_type", "RECHARGE"));
        RecyclerView list = records.findViewById(R.id.recyclerview_root);
        app.runUntil(() -> list.getChildCount() == 1);
        assertEquals("10000书币", text(list.getChildAt(0).findViewById(R.id.tv_buy_number)));
        assertEquals("未支付", text(list.getChildAt(0).findViewById(R.id.tv_other_desc)));
        assertEquals("￥100.0元", text(list.getChildAt(0).findViewById(R.id.tv_buy)));

        // The "CONSUME" record type lists chapter purchases. This guest has made none yet.
        RechargeRecordActivity consumed = open(RechargeRecordActivity.class, new Intent().putExtra("record_type", "CONSUME"));
        View panel = consumed.findViewById(R.id.lin_layout_failed);
        View refresh = consumed.findViewById(R.id.refresh_root);
        // No purchases: the first page comes back empty.
        app.runUntil(panel::isShown);
        assertEquals("消费记录", text(consumed.findViewById(R.id.tv_title)));
        // An empty page that loaded without error shows the panel but hides the reload button,
        // which appears only after a failure (see below).
        assertFalse(consumed.findViewById(R.id.tv_reload).isShown());
        // A chapter bought since: a pull lists it, with no empty panel left above it.
        user().boughtAt.put("1001003", System.currentTimeMillis());
        user().bought.add("1001003");
        RecyclerView bought = consumed.findViewById(R.id.recyclerview_root);
        // A downward pull on the refresh layout asks for the first page again.
        AppRunner.drag(refresh, 100, 600);
        app.runUntil(() -> bought.getChildCount() == 1);
        assertFalse(panel.isShown());
        // A pull that fails offers the reload.
        app.server.stop();
        AppRunner.drag(refresh, 100, 600);
        app.runUntil(panel::isShown);
        assertTrue(consumed.findViewById(R.id.tv_reload).isShown());
        // With the server still down the reload fails too, and the panel comes back.
        app.tap(consumed.findViewById(R.id.tv_reload));
        app.runUntil(panel::isShown);
    }

    @Test
    public void aRechargeScreenClosedBeforeItsGoodsArriveLeavesQuietly() {
        app.loginAsGuest();
        // A crash on the main thread, which would end the app on a device.
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The activity is created and destroyed at once, before its goods request can answer.
            // The second of running below lets the answer arrive at a screen that is already gone.
            org.robolectric.Robolectric.buildActivity(RechargeActivity.class).create().destroy();
            app.run(java.time.Duration.ofSeconds(1));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print the crashes themselves.
        assertEquals(Arrays.asList(), crashes);
    }

    @Test
    public void messagesAreMarkedReadAndEachTypeOpensItsScreen() {
        app.loginAsGuest();
        MessageActivity messages = open(MessageActivity.class, new Intent().putExtra("message_num", 4));
        RecyclerView list = messages.findViewById(R.id.recyclerview_root);
        // Opening the list marks every message read on the server; the toast signals that this is
        // done, and the server then holds ids 1 to 4.
        app.runUntil(() -> "已经阅读全部消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new java.util.HashSet<>(Arrays.asList("1", "2", "3", "4")), user().readMessages);
        // A message of the separator alone shows an empty row.
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        // Parsed with Gson the way a server reply would be, so the fields are set without setters.
        adapter.add(new com.google.gson.Gson().fromJson("{\"id\":\"5\",\"msg\":\"##\",\"msgImg\":\"\"}", MessageBean.class));
        app.runUntil(() -> list.getChildCount() == 5);
        assertEquals("", text(list.getChildAt(4).findViewById(R.id.tv_message_title)));
        // Removed again so the loop below sees only the four server messages, in the order targets
        // expects.
        adapter.remove(adapter.getItem(4));

        List<Class<? extends Activity>> targets = Arrays.asList(RechargeActivity.class, BookDetailsActivity.class,
                WebViewActivity.class, InviteFriendActivity.class);
        // Each pass clicks message i, waits for that message type's screen, and finishes it so the
        // next pass starts from the message list.
        for (int i = 0; i < 4; i++) {
            app.runUntil(() -> list.getChildCount() == 4);
            list.getChildAt(i).performClick();
            Class<? extends Activity> target = targets.get(i);
            app.runUntil(() -> target.isInstance(app.last()));
            app.last().finish();
        }
    }

    @Test
    public void myQrCodeCarriesTheShareLinkAndTheInviteRecordsSplitByRegistration() throws Exception {
        app.loginAsGuest();
        String link = "https://novel.example/activities/zj-codeshare.html?uid=" + SharedPreUtils.getInstance().getString("user_uid");
        // As the invite message opens it, with the user's QR pictures.
        MessageActivity messages = open(MessageActivity.class, new Intent().putExtra("message_num", 4));
        RecyclerView list = messages.findViewById(R.id.recyclerview_root);
        app.runUntil(() -> list.getChildCount() == 4);
        // The fourth message is the invite one, which the loop in the test above ties to
        // InviteFriendActivity.
        list.getChildAt(3).performClick();
        app.runUntil(() -> app.last() instanceof InviteFriendActivity);
        InviteFriendActivity invite = (InviteFriendActivity) app.last();
        ImageView preview = invite.findViewById(R.id.iv_qr_code);
        // The QR picture is drawn asynchronously; the wait ends when a bitmap drawable is set.
        app.runUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(link, decode(((BitmapDrawable) preview.getDrawable()).getBitmap()));
        app.tap(invite.findViewById(R.id.tv_my_qr));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QRCodePopupDialog);
        // The popup writes its picture to qrcode/popup.jpg under the external storage path, and
        // decoding that file proves it encodes the same link.
        assertEquals(link, decode(BitmapFactory.decodeFile(Constants.externalStoragePath + "/qrcode/popup.jpg")));
        ShadowDialog.getLatestDialog().dismiss();

        app.tap(invite.findViewById(R.id.tv_immediate_invite));
        // The invite hands off to another app, and by then invite_friend.jpg has been written with
        // the same link.
        app.runUntil(() -> !app.otherApps.isEmpty());
        assertEquals(link, decode(BitmapFactory.decodeFile(Constants.externalStoragePath + "/qrcode/invite_friend.jpg")));
        String uid = SharedPreUtils.getInstance().getString("user_uid");

        // Two friends came by the link: one has since registered (bound a phone), one has not.
        app.server.newUser().inviter = uid;
        novelserver.NovelServer.User registered = app.server.newUser();
        registered.inviter = uid;
        registered.phone = "13600000004";
        app.tap(invite.findViewById(R.id.tv_invite_record));
        app.runUntil(() -> app.top() instanceof InviteRecordActivity);
        InviteRecordActivity records = (InviteRecordActivity) app.top();
        // The record screen loads asynchronously, so the wait is on the registered count; the
        // other two labels are read once it has arrived.
        app.runUntil(() -> "已登录：1人".equals(text(records.findViewById(R.id.tv_already_login))));
        assertEquals("合集书券共：10", text(records.findViewById(R.id.tv_all_voucher)));
        assertEquals("未登录：1人", text(records.findViewById(R.id.tv_no_login)));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Each pair is a toggle icon and its list. The list starts hidden, one tap expands it and
        // loads its single friend, and a second tap hides it again.
        for (int[] ids : new int[][]{{R.id.iv_login_upexpand, R.id.recyclerview_login}, {R.id.iv_nologin_upexpand, R.id.recyclerview_no_login}}) {
            RecyclerView invited = records.findViewById(ids[1]);
            assertFalse(invited.isShown());
            app.tap(records.findViewById(ids[0]));
            app.runUntil(() -> invited.getChildCount() == 1);
            // Both friends were created during this test, so each date starts with today's
            // yyyy-MM-dd.
            assertTrue(text(invited.getChildAt(0).findViewById(R.id.tv_invite_date)).startsWith(today));
            app.tap(records.findViewById(ids[0]));
            assertFalse(invited.isShown());
        }
    }

    /** The text of the QR code in picture. */
    private static String decode(Bitmap picture) throws Exception {
        // getPixels copies ARGB pixels row by row with the width as stride, which is the layout
        // RGBLuminanceSource reads. HybridBinarizer reduces them to black and white, and
        // MultiFormatReader tries each format it knows; it throws NotFoundException when no code
        // is found.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    @Test
    public void aWebPageLoadsInPlaceAndOtherSchemesGoToTheSystem() throws Exception {
        app.loginAsGuest();
        String url = app.server.baseUrl() + "page/welfare.html";
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("web_url", url).putExtra("tab_title", "抽奖"));
        WebView view = web.findViewById(R.id.webView);
        // The screen loads web_url itself, without changing it.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page is fetched a second time, straight from the server, to check its content apart
        // from the WebView.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("本周福利已发放"));
        }
        // A non-http scheme is taken over (true is returned) and goes to another app, with the URL
        // as the intent's data.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business"));
        app.runUntil(() -> !app.otherApps.isEmpty());
        assertEquals("weixin://dl/business", app.otherApps.get(0).getDataString());
        // A link to another site goes to the system as well; one of the page's own site loads here.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page.html"));
        app.runUntil(() -> app.otherApps.size() == 2);
        // The other site's link did not load in the view, so the last loaded URL is still the
        // first page.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // A link to the page's own site also returns true, but the view loads it in place.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url + "?week=2"));
        assertEquals(url + "?week=2", shadowOf(view).getLastLoadedUrl());

        LotteryListener listener = new LotteryListener();
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        app.tap(web.findViewById(R.id.iv_back));
        // Leaving the page titled 抽奖 posts an EventBus message with id 5001.
        app.runUntil(() -> listener.closed);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
    }

    /** Hears the message that a closed 抽奖 page posts. */
    public static class LotteryListener {
        /**
         * Set by onEvent; the test polls it from the same thread that delivers the event.
         */
        boolean closed;

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.zalratec.qmzs.free.bean.EventBusMessage message) {
            // The |= keeps the flag true once 5001 has been seen, so later messages with other ids
            // cannot clear it.
            closed |= message.getMsgId() == 5001;
        }
    }
}
