/*
 * Runs the splash screen. On each start it reloads login-related values from preferences; until
 * the permission check has passed once, it checks storage and phone-state permissions, then logs
 * in as a guest when no uid is stored. decideNextStep then schedules the guide on a first run and
 * fetches system init data. On later runs the init reply either shows an opening ad with a
 * five-second countdown and a skip button, or schedules MainActivity after two seconds. A Handler
 * carries the delayed moves to MainActivity or GuideActivity, and mainLaunched keeps goToMain from
 * starting MainActivity twice.
 */
package com.zalratec.qmzs.free;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.RechargeActivity;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.LoginEntity;
import com.zalratec.qmzs.free.bean.SysInitEntity;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.DeviceUtils;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.permissions.PermissionsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity {
    /**
     * Preference key read with a default of true; it is set false by the first-run branch of
     * either the init success or the init error.
     */
    private static final String FIRST_IN_KEY = "isFirstIn";
    /**
     * These statics keep their values across instances and are overwritten from preferences on
     * each onStart.
     */
    private static boolean deviceCheck;
    private static boolean isBoundPhone;
    private static String autoLoginAccount = "";
    private static String userAccount = "";
    private static boolean isNewUser;
    /**
     * Matches countdownSeconds at one tick per second: ticks at 1 s to 5 s show 4, 3, 2, 1 and 0,
     * and MainActivity opens at 5 s.
     */
    private static final int AD_DELAY_MS = 5000;
    /**
     * What handleMessage does with each message: MSG_SKIP goes to goToMain and MSG_GUIDE goes to
     * goToGuide.
     */
    private static final int MSG_SKIP = 1000;
    private static final int MSG_GUIDE = 1001;
    /**
     * Written as the head image on start when no head image URL is stored.
     */
    private static final String DEFAULT_HEAD_URL = "http://wx2.sinaimg.cn/large/007coAkZgy1fwlezkfy64j3037035wef.jpg";
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.skip_bg)
    TextView skipBg;
    /**
     * Set in decideNextStep; the init callbacks use it to choose between first-run storing and the
     * ad or timer path.
     */
    private boolean firstInFlag = false;
    /**
     * Set once goToMain has started MainActivity, so the timer, skip button, ad tap and activity
     * result cannot launch it again.
     */
    private boolean mainLaunched = false;
    /**
     * Set once start-up has passed the permission check, so coming back to this screen does not
     * repeat it.
     */
    private boolean startupRun = false;
    /**
     * Starts at 5 and only counts down, so the countdown runs once per instance.
     */
    private int countdownSeconds = 5;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SKIP:
                    goToMain();
                    break;
                case MSG_GUIDE:
                    goToGuide();
                    break;
                default:
                    break;
            }
        }
    };
    // Counts the skip button down once per second while the splash ad is shown.
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops posting once the count reaches 0 or the skip label is gone; each pass lowers
            // the count by 1 and queues the next pass 1 s later.
            if (countdownSeconds > 0 && skipBg != null) {
                --countdownSeconds;
                skipBg.setText("跳过 " + countdownSeconds);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart. Coming back to this screen repeats the permission check
        // only until it has passed, as after a visit to the settings for a denied permission.
        deviceCheck = DeviceUtils.devIdFileExists();
        isBoundPhone = SharedPreUtils.getInstance().getBoolean("from_bind_phone_already_bind", false);
        userAccount = SharedPreUtils.getInstance().getString("user_account");
        autoLoginAccount = SharedPreUtils.getInstance().getString("user_account_auto_login");
        isNewUser = SharedPreUtils.getInstance().getBoolean("is_new_user_for_ver1500", false);
        String headUrl = SharedPreUtils.getInstance().getString("user_head_image_url");
        // A null or empty stored head URL is replaced by the default; any non-empty value is left
        // as it is.
        if (!(headUrl != null && headUrl.length() > 0)) {
            SharedPreUtils.getInstance().putString("user_head_image_url", DEFAULT_HEAD_URL);
        }
        if (!startupRun) {
            checkPermissionsAndLogin();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showSkipButton() {
        // The listener calls goToMain, whose guard prevents a second launch if the timed MSG_SKIP
        // fires afterwards.
        skipBg.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        skipBg.setOnClickListener(view -> {
            goToMain();
            finish();
        });
    }

    private void checkPermissionsAndLogin() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE"};
        // startupRun is set inside this callback, so it turns true only when PermissionsUtils runs
        // the callback.
        PermissionsUtils.checkPermissions(this, () -> {
            startupRun = true;
            String userUid = SharedPreUtils.getInstance().getString("user_uid");
            // Without a stored uid the user is logged in first.
            if (StringUtils.isEmpty(userUid)) {
                // Observed on the main thread, so decideNextStep and its handler messages run on
                // the UI thread.
                RetrofitHelper.getUserService()
                        .loginAsGuest(SystemUtils.getUid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<LoginEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(LoginEntity loginEntity) {
                                onLoginSuccess(loginEntity);
                            }

                            public void onLoginSuccess(LoginEntity loginEntity) {
                                // Account data is stored only when reCode is "0" and data is
                                // present. Any other reply ends the flow here and the splash stays
                                // up; an error goes on without an account, and the next start logs
                                // in again.
                                if (loginEntity != null && loginEntity.getData() != null && "0".equals(loginEntity.getReCode())) {
                                    LoginEntity.DataBean dataBean = loginEntity.getData();
                                    SharedPreUtils.getInstance().putString("user_name", dataBean.getNick());
                                    SharedPreUtils.getInstance().putString("user_uid", dataBean.getUserId());
                                    SharedPreUtils.getInstance().putString("visual_id", dataBean.getMemberID());
                                    SharedPreUtils.getInstance().putString("user_head_image_url", dataBean.getHeader());
                                    decideNextStep();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                decideNextStep();
                            }
                        });
            } else {
                decideNextStep();
            }
        }, permissions);
    }

    private void decideNextStep() {
        // The default is true, so a device with no stored flag counts as a first run.
        firstInFlag = SharedPreUtils.getInstance().getBoolean(FIRST_IN_KEY, true);
        if (firstInFlag) {
            // The guide opens 2 s later whatever the init request returns; init runs alongside it
            // only to store settings.
            handler.sendEmptyMessageDelayed(MSG_GUIDE, 2000);
        }
        loadSysInit();
    }

    private void loadSysInit() {
        // observeOn comes before map here, so HttpResultFunc runs on the main thread as well;
        // subscribeOn still puts the request on io.
        RetrofitHelper.getSystemService().initSystem(SystemUtils.getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SysInitEntity>(context, TAG, false) {
                    @Override
                    public void onSuccess(SysInitEntity sysInitEntity) {
                        onInitSuccess(sysInitEntity);
                    }

                    public void onInitSuccess(SysInitEntity sysInitEntity) {
                        super.onSuccess(sysInitEntity);
                        if (sysInitEntity != null) {
                            // A first run only stores the settings and clears the first-run flag;
                            // the MSG_GUIDE message queued earlier does the navigation.
                            if (firstInFlag) {
                                SharedPreUtils.getInstance().putString("version", sysInitEntity.getVersion());
                                SharedPreUtils.getInstance().putString("preference", sysInitEntity.getPreference());
                                SharedPreUtils.getInstance().putInt("registerDays", sysInitEntity.getRegisterDays());
                                SharedPreUtils.getInstance().putBoolean(FIRST_IN_KEY, false);
                            } else {
                                SharedPreUtils.getInstance().putString("version", sysInitEntity.getVersion());
                                SharedPreUtils.getInstance().putString("preference", sysInitEntity.getPreference());
                                SharedPreUtils.getInstance().putInt("registerDays", sysInitEntity.getRegisterDays());
                                // The ad needs both an open image from the server and the bound
                                // view; otherwise MainActivity follows after 2 s.
                                if (sysInitEntity.getOpenImg() != null && ivAd != null) {
                                    SysInitEntity.OpenImgBean openImg = sysInitEntity.getOpenImg();
                                    Glide.with(context).load(openImg.getImg()).into(ivAd);
                                    SharedPreUtils.getInstance().putString("version", sysInitEntity.getVersion());
                                    SharedPreUtils.getInstance().putString("preference", sysInitEntity.getPreference());
                                    SharedPreUtils.getInstance().putInt("registerDays", sysInitEntity.getRegisterDays());
                                    // MSG_SKIP at 5 s and the first countdown tick at 1 s are
                                    // queued together, so the label reads 0 when the timed jump
                                    // fires.
                                    handler.sendEmptyMessageDelayed(MSG_SKIP, AD_DELAY_MS);
                                    handler.postDelayed(countdownRunnable, 1000);
                                    // Tapping the splash ad opens its target by show type.
                                    ivAd.setOnClickListener(view -> {
                                        // MainActivity is started first and the target screen
                                        // after it; a show type other than these three lands on
                                        // MainActivity alone.
                                        goToMain();
                                        if ("BK".equals(openImg.getShowType())) {
                                            MobclickAgent.onEvent(context, "opening_screen_pic", openImg.getRelaId());
                                            // For "BK" the relaId is passed on as the "book_id"
                                            // extra and also logged as the event value.
                                            navigateTo(BookDetailsActivity.class, "book_id", openImg.getRelaId());
                                        } else if ("H5".equals(openImg.getShowType())) {
                                            MobclickAgent.onEvent(context, "opening_screen_pic", openImg.getHtitle());
                                            JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType51, openImg.getHtml(), openImg.getHtitle());
                                        } else if ("CG".equals(openImg.getShowType())) {
                                            MobclickAgent.onEvent(context, "opening_screen_pic", "RechargeActivity");
                                            navigateTo(RechargeActivity.class);
                                        }
                                        finish();
                                    });
                                    showSkipButton();
                                } else {
                                    handler.sendEmptyMessageDelayed(MSG_SKIP, 2000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first run still clears the flag, so the next start takes the
                        // later-run path; the guide message already queued moves on.
                        if (firstInFlag) {
                            SharedPreUtils.getInstance().putBoolean(FIRST_IN_KEY, false);
                        } else {
                            // On a later run a failed init still leaves the splash for
                            // MainActivity after 2 s, with no ad.
                            handler.sendEmptyMessageDelayed(MSG_SKIP, 2000);
                        }
                    }
                });
    }

    // Back and home keys are swallowed on the splash screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with a true from_bind_phone_to_welcome extra opens MainActivity; any
        // other result is ignored.
        if (requestCode == 4 && data != null) {
            if (data.getBooleanExtra("from_bind_phone_to_welcome", false)) {
                goToMain();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant result to PermissionsUtils, the same helper that began the check in
        // checkPermissionsAndLogin.
        PermissionsUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void goToMain() {
        // Only the first call on this instance launches MainActivity; later calls do nothing.
        if (!mainLaunched) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            mainLaunched = true;
        }
    }

    public void goToGuide() {
        // Reached only through MSG_GUIDE, which decideNextStep posts on a first run.
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }
}
