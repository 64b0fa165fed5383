/*
 * Runs a form that binds a phone number to the device's account using an SMS code and a password.
 * Three text watchers re-check all fields after each edit and switch the register button's
 * clickability and background; the mobile watcher also switches whether getcode is clickable. A
 * getcode tap with a valid number requests a code for the device uid and starts a 60-second
 * countdown shown on that button. A register tap validates the mobile and password and then calls
 * submitRegister. On a success business code, submitRegister stores the phone, posts
 * CHANGE_ACCOUNT, resets the form and finishes the host activity. The timer is cancelled on reset
 * and on destroy.
 */
package com.zalratec.qmzs.free.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseFragment;
import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.BindPhoneEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.constant.SharedPreConstants;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * DES:注册
 */

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.see_pwd)
    ImageView see_pwd;
    @BindView(R.id.register)
    TextView register;

    /**
     * Starts false, matching the masked state the see_pwd toggle assumes on first tap.
     */
    private boolean passwordVisible;
    /**
     * Null until the first getcode tap. It holds the latest timer so resetForm and onDestroy can
     * cancel it.
     */
    private TimeCount countDownTimer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //输入框监听
        mobile.clearFocus();
        // Each watcher repeats the whole-form check, because an edit only fires the watcher of the
        // field being edited.
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getcode's clickability follows the current mobile text on every edit.
                if (StringUtils.isValidMobile(s.toString())) {
                    getcode.setClickable(true);
                } else {
                    getcode.setClickable(false);
                }

                // Example: a valid mobile, code "1234" and a password that fails isValidPassword
                // leave register unclickable with the gray background.
                if (StringUtils.isValidMobile(mobile.getText().toString()) &&
                        !TextUtils.isEmpty(code.getText().toString()) &&
                        StringUtils.isValidPassword(password.getText().toString())) {
                    register.setClickable(true);
                    register.setBackground(getResources().getDrawable(R.drawable.btn_pressed));
                } else {
                    register.setClickable(false);
                    register.setBackground(getResources().getDrawable(R.drawable.round_sendcode_gray));
                }
            }
        });
        // Same whole-form condition as the mobile watcher, so editing the code alone can enable or
        // disable register.
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isValidMobile(mobile.getText().toString()) &&
                        StringUtils.isValidPassword(password.getText().toString()) &&
                        !TextUtils.isEmpty(code.getText().toString())) {
                    register.setClickable(true);
                    register.setBackground(getResources().getDrawable(R.drawable.btn_pressed));
                } else {
                    register.setClickable(false);
                    register.setBackground(getResources().getDrawable(R.drawable.round_sendcode_gray));
                }
            }
        });
        // Same check once more, setting the background by resource id with the same visual result.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isValidMobile(mobile.getText().toString()) &&
                        StringUtils.isValidPassword(password.getText().toString()) &&
                        !TextUtils.isEmpty(code.getText().toString())) {
                    register.setClickable(true);
                    register.setBackgroundResource(R.drawable.btn_pressed);
                } else {
                    register.setClickable(false);
                    register.setBackgroundResource(R.drawable.round_sendcode_gray);
                }
            }
        });
    }

    @OnClick({R.id.getcode, R.id.see_pwd, R.id.register})
    public void onClick(View view) {
        // Handlers for the three bound ids; any other id does nothing.
        switch (view.getId()) {
            case R.id.getcode:
                // The mobile is validated again on tap, so an invalid number only gets a toast and
                // starts no timer.
                if (StringUtils.isValidMobile(mobile.getText().toString())) {
                    requestCode();
                    // The countdown starts right after the asynchronous request is sent, whatever
                    // that request returns.
                    countDownTimer = new TimeCount(60000, 1000);
                    countDownTimer.start();
                    // Until onFinish, a tap sends no second code and starts no second timer.
                    getcode.setClickable(false);
                } else {
                    ToastUtil.show(getString(R.string.input_effective_phone));
                }
                break;
            case R.id.see_pwd:
                // Flips between plain and masked input. setSelection then puts the caret back at
                // the end of the text after the input type changes.
                if (!passwordVisible) {
                    passwordVisible = true;
                    see_pwd.setImageResource(R.drawable.ic_pwd_can_see);
                    // TYPE_CLASS_TEXT alone shows the characters; adding
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                    password.setSelection(password.getText().length());
                } else {
                    passwordVisible = false;
                    see_pwd.setImageResource(R.drawable.ic_pwd_not_see);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.getText().length());
                }
                break;
            case R.id.register:
                // Only the mobile and password are checked here; the code field is gated by the
                // watchers alone.
                if (!StringUtils.isValidMobile(mobile.getText().toString())) {
                    ToastUtil.show(getString(R.string.mobile_error));
                } else if (!StringUtils.isValidPassword(password.getText().toString())) {
                    ToastUtil.show(getString(R.string.please_input_legal_mobile));
                } else {
                    submitRegister();
                }
                break;
        }
    }

    /**
     * Asks the server to send a code for the "register" purpose. The server's retMsg is shown as a
     * toast whether or not a code was sent.
     */
    private void requestCode() {
        RetrofitHelper.getUserService().requestVerifyCode(SystemUtils.getUid(), mobile.getText().toString(), "register")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(getContext(), TAG, false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        ToastUtil.show(response.getRetMsg());
                    }
                });
    }

    /**
     * Binds the mobile to this device's account with the code; on success the account is stored,
     * the change posted (2004) and the screen closed.
     */
    private void submitRegister() {
        // The phone is captured before the asynchronous call, so the stored account is the number
        // that was submitted even if the field changes meanwhile.
        String phone = mobile.getText().toString();
        // HttpResultFunc unwraps the response. The request runs on io, and onSuccess runs on the
        // main thread.
        RetrofitHelper.getUserService().bindPhone(SystemUtils.getUid(), phone, code.getText().toString())
                .map(new RetrofitHelper.HttpResultFunc<BindPhoneEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BindPhoneEntity>(getContext(), TAG) {
                    @Override
                    public void onSuccess(BindPhoneEntity entity) {
                        super.onSuccess(entity);
                        // A business code other than BIND_SUCCESS shows the server's message and
                        // keeps the form and screen as they are.
                        if (!BindPhoneEntity.BIND_SUCCESS.equals(entity.getBusCode())) {
                            ToastUtil.show(entity.getBusMsg());
                            return;
                        }
                        SharedPreUtils.getInstance().putString(SharedPreConstants.userAccountKey, phone);
                        // Subscribers such as MyFragment's sticky onEvent refresh the shown name
                        // and avatar from this message.
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.CHANGE_ACCOUNT));
                        ToastUtil.show(entity.getBusMsg());
                        resetForm();
                        // getActivity is null if the fragment was detached before the response
                        // arrived; then the screen is not finished here.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Clearing the fields fires all three watchers, which set register gray and unclickable and,
     * because the mobile is now empty, make getcode unclickable. The last lines then make getcode
     * clickable again. Since cancel suppresses onFinish, the button text is restored here by hand.
     */
    private void resetForm() {
        mobile.setText("");
        code.setText("");
        password.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getcode.setText(getString(R.string.get_again));
        getcode.setClickable(true);
    }

    //倒计时类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * TimeCount is an inner class, so its callbacks can reach the fragment's views and its
         * attached state.
         */
        @Override
        public void onFinish() {
            // Timer callbacks can arrive after the fragment has detached, when getString and
            // getActivity can no longer be used.
            if (!isAdded() || getActivity() == null) return;
            // Restores the button so a new code can be requested.
            getcode.setText(getString(R.string.get_again));
            getcode.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            getcode.setClickable(true);
            getcode.setBackgroundResource(R.drawable.code_orange_back);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Same attachment guard as onFinish.
            if (!isAdded() || getActivity() == null) return;
            getcode.setBackgroundResource(R.drawable.round_sendcode_gray);
            // Integer division floors the seconds: 42300 ms left shows "42s" followed by the
            // later_getcode text.
            getcode.setText(millisUntilFinished / 1000 + "s" + getString(R.string.later_getcode));
            getcode.setTextColor(ContextCompat.getColor(getActivity(), R.color.code_gray));
        }
    }
}
