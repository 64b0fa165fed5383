/*
 * Edits the nickname passed in as the extra "nickname". Save checks the text, sends it to the user
 * service and, on success, stores it under user_name and posts NICK_NAME_MODIFY_SUCCESS so
 * ModifyInfoActivity refreshes its label, then closes the screen. Tapping the field's right-hand
 * icon clears the text.
 */
package com.zalratec.qmzs.free.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.HeadNickInfoEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.info)
    EditText infoEditText;
    /**
     * Initial value taken from the intent. It is null when the extra is missing or is not a
     * String.
     */
    private String nickname;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        nickname = getIntent().getStringExtra("nickname");
        if (ivBack != null){
            ivBack.setVisibility(View.VISIBLE);
        }
        if (tvTitle != null){
            tvTitle.setText("修改昵称");
        }
        if (tvSave != null){
            tvSave.setVisibility(View.VISIBLE);
        }

        if (infoEditText != null){
            infoEditText.setText(nickname);
        }
        // Puts the cursor after the existing text so that typing appends to it.
        if (!TextUtils.isEmpty(nickname)){
            try{
                infoEditText.setSelection(nickname.length());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Detects taps on the clear icon. Index 2 of getCompoundDrawables is the right-hand
        // drawable. An ACTION_UP whose x lies inside the icon's intrinsic width, measured from the
        // right padding edge, empties the field. For example, width 600, right padding 20 and icon
        // width 40 give a hit zone of x above 540. Returning false lets the EditText handle every
        // touch as usual.
        infoEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = infoEditText.getCompoundDrawables()[2];
                if (drawable == null){
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (motionEvent.getX() > infoEditText.getWidth() - infoEditText.getPaddingRight() - drawable.getIntrinsicWidth()){
                    infoEditText.setText("");
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                String nickName = infoEditText.getText().toString();
                // trim removes only characters up to U+0020, so a name of ideographic spaces
                // (U+3000) alone is rejected separately; one between words is kept.
                if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim()) || TextUtils.isEmpty(nickName.replace('\u3000', ' ').trim())){
                    ToastUtil.show(getString(R.string.please_input_nickname));
                }else {
                    saveNickName(nickName);
                }
                break;
        }
    }

    /**
     * Sends the nickname, untrimmed, with an empty string in the portrait position. Both the
     * mapping and the subscriber run on the main thread, because observeOn comes before map.
     */
    private void saveNickName(final String nickName){
        String uid = SystemUtils.getUid();
        RetrofitHelper.getUserService()
                .modifyInfo(uid, nickName, "")
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RetrofitHelper.HttpResultFunc<HeadNickInfoEntity>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HeadNickInfoEntity>(context, TAG) {
                    @Override
                    public void onSuccess(HeadNickInfoEntity result) {
                        super.onSuccess(result);

                        // When the screen was destroyed before the reply arrived, nothing is
                        // stored, posted or finished.
                        if (isDestroyed()) return;
                        SharedPreUtils.getInstance().putString("user_name", nickName);
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.NICK_NAME_MODIFY_SUCCESS));
                        ToastUtil.show("昵称保存成功");
                        finish();

                    }
                });

    }
}
