/*
 * Drives the profile tab. It fills a greeting with the registered-day count, the avatar, the user
 * name and an account id, all read from SharedPreUtils. It refreshes the name and account on
 * resume, and the name or avatar when sticky EventBus account, nickname or avatar messages arrive.
 * Taps on its rows open other screens, the app market or a QQ group, clear the book cache, copy
 * device details to the clipboard, or open the feedback screen. loadPersonInfo fetches the device
 * user's info and shows a popup ad dialog when one is returned and CommonUtils.shouldRunDaily
 * allows it.
 */
package com.zalratec.qmzs.free.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.AboutUsActivity;
import com.zalratec.qmzs.free.activity.BookReadRecordsActivity;
import com.zalratec.qmzs.free.activity.LekuLoginActivity;
import com.zalratec.qmzs.free.activity.ModifyInfoActivity;
import com.zalratec.qmzs.free.base.BaseFragment;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.PersonInfoEntity;
import com.zalratec.qmzs.free.constant.Constants;
import com.zalratec.qmzs.free.dialog.StartAdDialog;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.CacheUtil;
import com.zalratec.qmzs.free.utils.CommonUtils;
import com.zalratec.qmzs.free.utils.PackageInfoUtils;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
  我的页面
 */

public class MyFragment extends BaseFragment {

    /**
     * These views are filled in by MyFragment_ViewBinding before initView runs, and nulled again
     * by its unbind.
     */
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.iv_loginpic)
    CircleImageView circleHeadImage;
    @BindView(R.id.rl_recent_read)
    RelativeLayout rlRecentRead;
    @BindView(R.id.rl_support)
    RelativeLayout rlSupport;
    @BindView(R.id.rl_add_qq)
    RelativeLayout rlAddQq;
    @BindView(R.id.tv_account)
    TextView mAccountTv;
    @BindView(R.id.tv_use_days)
    TextView tvUseDays;

    /**
     * Read only in initView, so later avatar changes reload from SharedPreUtils instead of this
     * field.
     */
    private String avatarUrl;

    /**
     * Day count stored under "registerDays"; it is loaded once per initView and not refreshed on
     * resume.
     */
    private int registerDays;

    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds nothing to the base handling.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Defaults to 0 when the key was never written. With 12 stored, the text reads greeting +
        // "，今天是我们相遇的第12天"; %s prints the int in decimal.
        registerDays = SharedPreUtils.getInstance().getInt("registerDays", 0);
        tvUseDays.setText(String.format("%s，今天是我们相遇的第%s天", CommonUtils.getGreeting(),registerDays));

        avatarUrl = SharedPreUtils.getInstance().getString("user_head_image_url");
        // Glide is only called for a non-empty URL, so a missing avatar leaves whatever the layout
        // shows.
        if (null != avatarUrl && avatarUrl.length() > 0) {
            Glide.with(context).load(avatarUrl).into(circleHeadImage);
        }
        mUserNameTv.setText(SharedPreUtils.getInstance().getString("user_name"));
        // Starts as visual_id; onResume replaces it with user_account once a phone account is
        // stored.
        mAccountTv.setText(SharedPreUtils.getInstance().getString("visual_id"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty user_account leaves the previous text, so visual_id from initView stays
        // visible.
        String userName = SharedPreUtils.getInstance().getString("user_account");
        if (!StringUtils.isEmpty(userName)) {
            mAccountTv.setText(userName);
        }
        mUserNameTv.setText(SharedPreUtils.getInstance().getString("user_name"));
    }

    /**
     * Delivered on the main thread. Sticky means the latest such message posted before this
     * subscriber registered is also delivered, so a CHANGE_ACCOUNT posted while this tab was not
     * listening still updates it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(EventBusMessage event) {
        // The view null checks below guard against events that arrive before binding or after
        // unbind.
        if (null == event) {
            return;
        }
        switch (event.getMsgId()) {
            // Refreshes both name and avatar. Unlike initView, this path does not skip an empty
            // avatar URL before handing it to Glide.
            case EventBusMessage.CHANGE_ACCOUNT:
                if (null != mUserNameTv) {
                    mUserNameTv.setText(SharedPreUtils.getInstance().getString("user_name"));
                }
                if (null != circleHeadImage) {
                    Glide.with(context).load(SharedPreUtils.getInstance().getString("user_head_image_url")).into(circleHeadImage);
                }
                break;
            // Message ids not listed here are ignored.
            case EventBusMessage.NICK_NAME_MODIFY_SUCCESS:
                if (null != mUserNameTv) {
                    mUserNameTv.setText(SharedPreUtils.getInstance().getString("user_name"));
                }
                break;
            case EventBusMessage.HEAD_IMAGE_MODIFY_SUCCESS:
                if (null != circleHeadImage) {
                    Glide.with(context).load(SharedPreUtils.getInstance().getString("user_head_image_url")).into(circleHeadImage);
                }
                break;
        }
    }

    /**
     * rl_login opens the login screen while no account is bound to this device, and the profile
     * editor once one is.
     */
    @OnClick({R.id.rl_about_us, R.id.rl_suggest, R.id.rl_recent_read, R.id.rl_support, R.id.rl_add_qq,
            R.id.rl_clear, R.id.tv_copy,R.id.rl_login})
    public void onViewClicked(View view) {
        // One handler serves every bound row; the row is told apart by its view id.
        switch (view.getId()) {
            case R.id.rl_recent_read:
                MobclickAgent.onEvent(context, "recent_read_click");
                navigateTo(BookReadRecordsActivity.class);
                break;
            case R.id.rl_support:
                MobclickAgent.onEvent(context, "good_comment_support");
                CommonUtils.openAppMarket();
                break;
            case R.id.rl_add_qq:
                MobclickAgent.onEvent(context, "add_qq");
                CommonUtils.openQqQrCode(context, "YOUR_QQ_GROUP_KEY");
                break;
            case R.id.rl_clear:
                // The toast is shown once clearCache returns, whatever it did.
                CacheUtil.getInstance().clearCache(Constants.bookCacheDir, false);
                ToastUtil.show("清除缓存成功");
                break;
            case R.id.tv_copy:
                // Copies whichever account text is currently shown: user_account if set, otherwise
                // visual_id.
                String account = mAccountTv.getText().toString();

                //放置内容到剪贴板
                String copyContent = "个人ID：" + account + "\n" + "手机信息：" + SystemUtils.getPhoneInfo(LekuApplication.getAppContext()) + "\n" + "App版本：" + PackageInfoUtils.getVersionName(context);
                // If the service lookup returns null, nothing is copied, but the toast below still
                // claims success.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", copyContent);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                ToastUtil.show("已复制到剪贴板");
                break;
            case R.id.rl_suggest:
                MobclickAgent.onEvent(context, "suggestion_feedback");
                FeedbackAPI.setTranslucent(true);
                FeedbackAPI.setBackIcon(R.drawable.ic_back);
                // JSONObject.put only throws for a null key or a non-finite number. Any keys added
                // before a failure are still passed to FeedbackAPI, and the feedback screen opens
                // regardless.
                JSONObject appInfo = new JSONObject();
                try {
                    appInfo.put("AppName", "全民追书");
                    appInfo.put("uid", SystemUtils.getUid());
                    appInfo.put("版本号", PackageInfoUtils.getVersionName(context));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FeedbackAPI.setAppExtInfo(appInfo);
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.rl_login:
                if (StringUtils.isEmpty(SharedPreUtils.getInstance().getString("user_account"))) {
                    navigateTo(LekuLoginActivity.class);
                } else {
                    navigateTo(ModifyInfoActivity.class);
                }
                break;
            case R.id.rl_about_us:
                MobclickAgent.onEvent(context, "about_us");
                // Opens the screen with a plain Intent instead of navigateTo.
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
        }
    }

    /**
     * subscribeOn puts the request on the io scheduler. Because observeOn comes before map,
     * HttpResultFunc and the subscriber both run on the main thread.
     */
    public void loadPersonInfo() {
        RetrofitHelper.getUserService().getPersonInfo(SystemUtils.getUid())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<PersonInfoEntity>(context, TAG) {
                    @Override
                    public void onSuccess(PersonInfoEntity personInfoEntity) {
                        // Both success handling and the popup go through showPopup, which makes
                        // the base onSuccess call itself.
                        showPopup(personInfoEntity);
                    }

                    public void showPopup(PersonInfoEntity model) {
                        super.onSuccess(model);
                        // With no popup image in the response, nothing is shown. With one, the
                        // dialog appears only when shouldRunDaily("last_show_popup_time") returns
                        // true.
                        final PersonInfoEntity.PopupImgBean popup = model.getPopupImg();
                        if (null != popup) {
                            if (CommonUtils.shouldRunDaily("last_show_popup_time")) {
                                showPopupAd(popup.getHtitle(), popup.getImg(), popup.getShowType(), popup.getRelaId());
                            }
                        }
                    }
                });
    }

    /**
     * Each call builds and shows a new dialog; nothing here dismisses or reuses an earlier one.
     */
    private void showPopupAd(String title, String imgSrc, String showType, String relaId) {
        new StartAdDialog(context, title, imgSrc, showType, relaId).show();
    }
}
