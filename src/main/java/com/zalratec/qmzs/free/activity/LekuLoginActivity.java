/*
 * Hosts the sign-in screen: a two-page pager with the register page first and the login page
 * second, plus buttons that start WEIXIN or QQ authorization through LoginUtils and the Umeng
 * share API. onCreate binds the views and checks storage permission. Only once write permission is
 * held does setupViews run; it wires the click listeners, fills the pager and hooks the page
 * listener that restyles the two tab labels. Tab taps and swipes stay in step because both use
 * index 0 for register and 1 for login. Authorization results come back through onActivityResult,
 * which forwards them to the same UMShareAPI instance.
 */
package com.zalratec.qmzs.free.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.fragment.LoginFragment;
import com.zalratec.qmzs.free.fragment.RegisterFragment;
import com.zalratec.qmzs.free.utils.LoginUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class LekuLoginActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The one message code handler reacts to: a message with this what closes the activity.
     */
    public static final int MSG_FINISH = 0;
    @BindView(R.id.loginPager)
    ViewPager loginPager;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.agreement)
    LinearLayout agreement;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.weixin_icon)
    ImageView mWeixinImg;
    @BindView(R.id.rules)
    TextView mRules;
    @BindView(R.id.wx_layout)
    LinearLayout mWxLayout;
    @BindView(R.id.wx_userimg)
    ImageView mWxUserImg;
    @BindView(R.id.qq_layout)
    LinearLayout mQqLayout;
    @BindView(R.id.qq_userimg)
    ImageView mQqUserimg;
    @BindView(R.id.qq_icon)
    ImageView mQQImg;
    @BindView(R.id.qq_platform_btn)
    LinearLayout mQQLayout;
    @BindView(R.id.weixin_platform_btn)
    LinearLayout mWeixinLayout;
    private Activity activity;
    private Context context;
    private DisplayMetrics displayMetrics;
    private float density;
    private UMShareAPI shareApi;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Both permissions are requested together under request code 11. The order matters because
     * onRequestPermissionsResult reads only grantResults[0], which belongs to
     * READ_EXTERNAL_STORAGE.
     */
    private static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Performs the platform authorization on button taps; it is built in onCreate with this
     * activity as its context.
     */
    private LoginUtils loginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, since it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        loginUtils = new LoginUtils(context);
        mTitle.setText("");
        // This may run setupViews at once or defer it to the permission callback. shareApi is only
        // set after this call, which works because only click handlers read it, and clicks cannot
        // arrive before onCreate returns.
        checkStoragePermission();
        shareApi = UMShareAPI.get(activity);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is missing, both storage permissions are
     * requested, and the screen has no listeners or pager pages until the user grants them.
     */
    private void checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions,
                    11);
        } else {
            setupViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 11 is the request code used in checkStoragePermission; any other code goes only to
            // the superclass call.
            case 11:
                // An empty grantResults counts as a denial: it only shows the toast, and nothing
                // asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupViews();
                } else {
                    ToastUtil.show(getString(R.string.please_open_permissions));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupViews() {
        mBack.setOnClickListener(this);
        mQQLayout.setOnClickListener(this);
        mWeixinLayout.setOnClickListener(this);
        mRules.setOnClickListener(this);
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        mRules.setOnClickListener(this);
        // Pager order is fixed here: index 0 is registerFragment and index 1 is loginFragment.
        // Both onClick and onPageSelected depend on that order.
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        fragments = new ArrayList<>();
        fragments.add(registerFragment);
        fragments.add(loginFragment);
        loginPager.setAdapter(new LoginAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate the other page.
        loginPager.setOffscreenPageLimit(2);
        loginPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 (register) makes the register label bold at 30sp, sets login to normal at
                // 16sp and shows the agreement row. Page 1 does the reverse and hides the
                // agreement with GONE, so it takes no space.
                if (i == 0) {
                    register.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
                    login.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    register.setTextSize(30f);
                    login.setTextSize(16f);
                    agreement.setVisibility(View.VISIBLE);
                } else {
                    register.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    login.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    register.setTextSize(16f);
                    login.setTextSize(30f);
                    agreement.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both platform buttons hand the same shareApi to LoginUtils; only the SHARE_MEDIA
            // value differs.
            case R.id.weixin_platform_btn:
                //微信
                loginUtils.authorize(LekuLoginActivity.this, shareApi, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq_platform_btn:
                //QQ
                loginUtils.authorize(LekuLoginActivity.this, shareApi, SHARE_MEDIA.QQ);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.register:
                // The true flag animates the move, which also fires onPageSelected and so restyles
                // the labels.
                loginPager.setCurrentItem(0, true);
                break;
            case R.id.login:
                loginPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to shareApi lets the share SDK finish the authorization started in
        // onClick.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves pages straight from fragments, so its positions follow the order set in setupViews.
     */
    class LoginAdapter extends FragmentPagerAdapter {
        public LoginAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages while fragments has not been created yet.
            return (fragments == null) ? 0 : fragments.size();
        }
    }

    /**
     * Created during construction with the no-argument constructor, so it runs on the main
     * thread's looper. It acts only on MSG_FINISH and ignores other codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FINISH:
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to MobclickAgent under its class name. onPause ends the same page
        // name, so the two calls must stay paired.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
