/*
 * Robolectric tests that drive the account screens through AppRunner against NovelServer. Each
 * test logs in as a new guest first, taps the real views, then uses runUntil to wait for toasts,
 * finishing screens or stored values. Helpers open the login screen from the 我的 tab, fill in a
 * pager page's fields and wait for a toast text. The assertions check both the server's user
 * records and the app's shared preferences.
 */
package com.zalratec.qmzs.free;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BindPhoneActivity;
import com.zalratec.qmzs.free.activity.LekuLoginActivity;
import com.zalratec.qmzs.free.activity.ModifyInfoActivity;
import com.zalratec.qmzs.free.utils.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account: the login screen's register and login pages, sign-in by app, and bind phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final AppRunner app = new AppRunner();

    /** The login screen as the 我的 header opens it for a device without an account. */
    private LekuLoginActivity openLogin(MainActivity main) {
        // Taps the 我的 tab, then the login row, and waits until the login screen is the top
        // activity.
        app.tap(main.findViewById(R.id.main_tab_book_myself));
        app.tap(main.findViewById(R.id.rl_login));
        app.runUntil(() -> app.top() instanceof LekuLoginActivity);
        LekuLoginActivity login = (LekuLoginActivity) app.top();
        // Waits until the pager has built both pages, so that page(login, 0) and page(login, 1)
        // find their fragment views.
        app.runUntil(() -> ((ViewPager) login.findViewById(R.id.loginPager)).getChildCount() == 2);
        return login;
    }

    /** The page of the login screen's pager: 0 register, 1 login. */
    private static View page(LekuLoginActivity login, int index) {
        // Relies on the fragment manager listing the register fragment before the login one.
        return login.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private void type(View page, String mobile, String code, String password) {
        ((EditText) page.findViewById(R.id.mobile)).setText(mobile);
        // A null code leaves the code field as it was, but the password is always overwritten,
        // even with empty text.
        if (code != null) {
            ((EditText) page.findViewById(R.id.code)).setText(code);
        }
        ((EditText) page.findViewById(R.id.password)).setText(password);
    }

    /** A finger's tap on view (a drag of no length), which a view that is not clickable ignores. */
    private void touch(View view) {
        // Sends down, move and up at one point through dispatchTouchEvent rather than
        // performClick, then runs 100 ms so that any posted work finishes.
        AppRunner.drag(view, 5, 5);
        app.run(java.time.Duration.ofMillis(100));
    }

    private void toast(String text) {
        // Passes at once if the latest toast already has this exact text.
        app.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInByAppSaysTheAppIsMissingAndStays() {
        LekuLoginActivity login = openLogin(app.main());
        // Each platform button is expected to toast that its client is missing, and the login
        // screen must stay open.
        app.tap(login.findViewById(R.id.weixin_platform_btn));
        toast("WEIXIN 客户端未安装");
        app.tap(login.findViewById(R.id.qq_platform_btn));
        toast("QQ 客户端未安装");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerBindsThePhoneWithTheSentCodeAndTheHeaderShowsIt() {
        MainActivity main = app.main();
        LekuLoginActivity login = openLogin(main);
        View register = page(login, 0);
        // A five-digit number is refused before any code is sent.
        type(register, "12345", null, "");
        app.tap(register.findViewById(R.id.getcode));
        toast("请输入有效的手机号");
        type(register, "13800000001", null, "");
        // Clearing the request log makes the frequency count below see only requests from here on.
        app.requests.clear();
        touch(register.findViewById(R.id.getcode));
        toast("验证码已发送");
        // While the countdown runs, a second touch sends nothing.
        touch(register.findViewById(R.id.getcode));
        app.run(java.time.Duration.ofMillis(500));
        // Exactly one verify-code request across both touches shows that the second touch sent
        // nothing; the path is as requestLog cuts it from the HTTP log.
        assertEquals(1, java.util.Collections.frequency(app.requests, "login/verify/code"));
        String code = app.server.sentCode("13800000001");

        // Picks a code that differs from the sent one: 111111 if the server sent 000000, else
        // 000000.
        type(register, "13800000001", code.equals("000000") ? "111111" : "000000", "abc123");
        app.tap(register.findViewById(R.id.register));
        toast("验证码错误");
        // The right code with the three-character password abc is refused; abc123 then succeeds.
        type(register, "13800000001", code, "abc");
        app.tap(register.findViewById(R.id.register));
        toast("请输入合法的密码");
        type(register, "13800000001", code, "abc123");
        app.tap(register.findViewById(R.id.register));
        app.runUntil(login::isFinishing);

        // The uid stored at guest login must now belong to a server user with the bound phone.
        String uid = SharedPreUtils.getInstance().getString("user_uid");
        assertEquals("13800000001", app.server.user(uid).phone);
        // After registering, the header shows the phone, and the login row opens
        // ModifyInfoActivity instead of the login screen.
        app.runUntil(() -> "13800000001".equals(((TextView) main.findViewById(R.id.tv_account)).getText().toString()));
        app.tap(main.findViewById(R.id.rl_login));
        app.runUntil(() -> app.top() instanceof ModifyInfoActivity);
    }

    @Test
    public void loginWithTheBoundPhoneOnAFreshInstallSignsThatAccountIn() {
        MainActivity main = app.main();
        // Gives the guest account a phone, then clears leku_pref so that the next guest login
        // starts like a fresh install with a new uid.
        novelserver.NovelServer.User bound = app.server.user(SharedPreUtils.getInstance().getString("user_uid"));
        bound.phone = "13900000002";
        AppRunner.application().getSharedPreferences("leku_pref", android.content.Context.MODE_PRIVATE).edit().clear().commit();
        app.loginAsGuest();
        String freshUid = SharedPreUtils.getInstance().getString("user_uid");
        LekuLoginActivity login = openLogin(app.start(MainActivity.class, new Intent(AppRunner.application(), MainActivity.class)));
        View page = page(login, 1);
        // On the login page the code goes in the password field; ten digits fail the format check,
        // and 123456 was never sent, so it is refused.
        type(page, "1390000000", null, "123456");
        app.tap(page.findViewById(R.id.login));
        toast("手机号码格式错误");
        type(page, "13900000002", null, "123456");
        app.tap(page.findViewById(R.id.login));
        toast("验证码错误");

        // The code is requested from the register page for the same number, then typed on the
        // login page.
        type(page(login, 0), "13900000002", null, "");
        app.tap(page(login, 0).findViewById(R.id.getcode));
        toast("验证码已发送");
        type(page, "13900000002", null, app.server.sentCode("13900000002"));
        app.tap(page.findViewById(R.id.login));
        app.runUntil(login::isFinishing);

        // Checks object identity: the fresh uid now maps to the bound user, and the app stores
        // that phone as its account.
        assertTrue(app.server.user(freshUid) == bound);
        assertEquals("13900000002", SharedPreUtils.getInstance().getString("user_account"));
    }

    @Test
    public void bindPhoneFromRechargeBindsAndAnswersTheCaller() {
        // Starts the bind screen directly after guest login, with no main screen below it.
        app.loginAsGuest();
        BindPhoneActivity bind = app.start(BindPhoneActivity.class, new Intent(AppRunner.application(), BindPhoneActivity.class));
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13700000003");
        app.tap(bind.findViewById(R.id.get_verification_code));
        toast("验证码已发送");
        ((EditText) bind.findViewById(R.id.et_verification_code)).setText(app.server.sentCode("13700000003"));
        app.tap(bind.findViewById(R.id.tv_confirm));
        app.runUntil(bind::isFinishing);

        assertEquals("13700000003", app.server.user(SharedPreUtils.getInstance().getString("user_uid")).phone);
        assertEquals("13700000003", SharedPreUtils.getInstance().getString("user_account"));
        // Besides binding the phone, the screen sets from_bind_phone_already_bind and returns
        // RESULT_OK to its caller.
        assertTrue(SharedPreUtils.getInstance().getBoolean("from_bind_phone_already_bind", false));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(bind).getResultCode());
    }
}
