/*
 * Binds a phone number to the current account in two steps: requestCode asks the server for a
 * verification code and starts a 60-second countdown on its button, then bindPhone sends the
 * number and the code. Both calls run on an IO thread and handle the reply on the main thread. A
 * successful bind stores the number, posts an event and returns RESULT_OK to the caller before
 * closing the screen.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.BindPhoneEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.constant.SharedPreConstants;
import com.zalratec.qmzs.free.constant.ValueConstant;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定手机号：获取验证码，再用验证码绑定当前账号。
 */
public class BindPhoneActivity extends BaseActivity {
    ImageView ivBack;
    EditText mMobile;
    EditText mCode;
    TextView mGetCode;
    TextView mLoginTv;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * Click handler for back, get-code and confirm; both requests first check the mobile number
     * and only show a toast when it is invalid.
     */
    void onViewClicked(View view) {
        String mobile = mMobile.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.get_verification_code:
                if (!StringUtils.isValidMobile(mobile)) {
                    ToastUtil.show(getString(R.string.input_effective_phone));
                    return;
                }
                requestCode(mobile);
                break;
            case R.id.tv_confirm:
                if (!StringUtils.isValidMobile(mobile)) {
                    ToastUtil.show(getString(R.string.mobile_error));
                    return;
                }
                bindPhone(mobile, mCode.getText().toString());
                break;
            default:
                break;
        }
    }

    private void requestCode(String mobile) {
        // The button is disabled and the timer started before the request goes out, so the button
        // stays locked for the full 60 seconds even if the request fails.
        mGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: with 42,500 ms remaining the label reads "42s"
                // followed by the later-getcode text.
                mGetCode.setText(millisUntilFinished / 1000 + "s" + getString(R.string.later_getcode));
            }

            @Override
            public void onFinish() {
                mGetCode.setEnabled(true);
                mGetCode.setText(getString(R.string.get_again));
            }
        }.start();
        RetrofitHelper.getUserService().requestVerifyCode(SystemUtils.getUid(), mobile, "bind")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(context, TAG, false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        ToastUtil.show(response.getRetMsg());
                    }
                });
    }

    private void bindPhone(String mobile, String code) {
        RetrofitHelper.getUserService().bindPhone(SystemUtils.getUid(), mobile, code)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BindPhoneEntity>(context, TAG) {
                    @Override
                    public void onSuccess(BindPhoneEntity entity) {
                        super.onSuccess(entity);
                        // The call itself can succeed while the bind is refused; only BIND_SUCCESS
                        // counts, and any other code shows the server message and leaves the
                        // screen open for another try.
                        if (!BindPhoneEntity.BIND_SUCCESS.equals(entity.getBusCode())) {
                            ToastUtil.show(entity.getBusMsg());
                            return;
                        }
                        // Stores the number as the account and marks it as bound before anyone
                        // reacts to the event below.
                        SharedPreUtils.getInstance().putString(SharedPreConstants.userAccountKey, mobile);
                        SharedPreUtils.getInstance().putBoolean(SharedPreConstants.fromBindPhoneAlreadyBindKey, true);
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.BIND_PHONE_SUCCESS));
                        ToastUtil.show(entity.getBusMsg());
                        // The result is set before finish so the caller receives RESULT_OK with
                        // the flag set.
                        setResult(RESULT_OK, new Intent().putExtra(ValueConstant.fromBindPhoneToWelcomeKey, true));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base class has dismissed the loading dialog and logged
                        // the error.
                        ToastUtil.show("绑定失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch this screen's views after it
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
