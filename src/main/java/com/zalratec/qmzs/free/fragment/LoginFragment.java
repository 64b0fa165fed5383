/*
 * Shows a login form that takes a mobile number and a password. Both text watchers recolor the
 * login button from the validity of both fields together. The click handler checks the same two
 * rules again before it passes the credentials to LoginUtils, and a successful login closes the
 * host activity. The eye icon switches the password between masked and shown, with passwordVisible
 * tracking which state is current.
 */
package com.zalratec.qmzs.free.fragment;

import android.os.Bundle;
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
import com.zalratec.qmzs.free.listener.OnUserLoginListener;
import com.zalratec.qmzs.free.utils.LoginUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

/**
 * 登录
 **/
public class LoginFragment extends BaseFragment {

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.see_pwd)
    ImageView see_pwd;
    @BindView(R.id.forget_pwd)
    TextView fgt_pwd;

    /**
     * False while the password is masked; the see_pwd branch flips it together with the icon and
     * the input type.
     */
    private boolean passwordVisible;
    private LoginUtils loginUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Built here because it needs a Context; the login branch of onClick depends on it having
        // been created.
        loginUtils = new LoginUtils(getContext());
        mobile.clearFocus();
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are checked, not only the one being edited, so the button look
                // always reflects the pair. The password watcher below repeats the same check in
                // the other order.
                if (StringUtils.isValidMobile(editable.toString()) && StringUtils.isValidPassword(password.getText().toString())) {
                    login.setBackground(getResources().getDrawable(R.drawable.btn_pressed));
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.round_sendcode_gray));
                }

            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isValidPassword(editable.toString()) && StringUtils.isValidMobile(mobile.getText().toString())) {
                    login.setBackground(getResources().getDrawable(R.drawable.btn_pressed));
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.round_sendcode_gray));
                }
            }
        });

    }

    //点击监听
    @OnClick({R.id.see_pwd, R.id.forget_pwd, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The button color is only a hint, so validation is repeated here and stops at the
                // first field that fails.
                if (!StringUtils.isValidMobile(mobile.getText().toString())) {
                    ToastUtil.show(getString(R.string.mobile_error));
                    return;
                }
                if (!StringUtils.isValidPassword(password.getText().toString())) {
                    ToastUtil.show(getString(R.string.please_input_legal_mobile));
                    return;
                }
                // A new listener is set on every click before login starts, so the most recent one
                // receives the result.
                loginUtils.setLoginListener(new OnUserLoginListener() {
                    @Override
                    public void onLoginSuccess(String token) {
                        // The toast needs a non-empty token, but the activity is finished in
                        // either case.
                        if (!TextUtils.isEmpty(token)) {
                            ToastUtil.show(getString(R.string.auth_success));
                        }
                        getActivity().finish();
                    }
                });
                loginUtils.login(mobile.getText().toString(), password.getText().toString());

                break;
            case R.id.see_pwd:
                if (!passwordVisible) {
                    passwordVisible = true;
                    see_pwd.setImageResource(R.drawable.ic_pwd_can_see);
                    // The plain text class without the password variation shows the characters.
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                    password.setSelection(password.getText().length());//将光标移至文字末尾
                } else {
                    passwordVisible = false;
                    see_pwd.setImageResource(R.drawable.ic_pwd_not_see);
                    // Adding TYPE_TEXT_VARIATION_PASSWORD masks the characters again.
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.getText().length());//将光标移至文字末尾
                }
                break;
            case R.id.forget_pwd:
                break;
        }
    }
}
