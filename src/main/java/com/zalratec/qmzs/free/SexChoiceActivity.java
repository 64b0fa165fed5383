/*
 * Asks the user to pick a reading preference by tapping one of two images. The choice is saved
 * under the "preference" key, and TypeChoiceActivity, which opens next, reads that key to load its
 * categories. Back is swallowed, so this screen is left by tapping one of the images.
 */
package com.zalratec.qmzs.free;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.utils.SharedPreUtils;

public class SexChoiceActivity extends BaseActivity {
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex_choice;
    }

    // Back and home keys are swallowed so the choice cannot be skipped.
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

    @OnClick({R.id.iv_boy, R.id.iv_girl})
    public void onViewClicked(View view) {
        // Both branches write the value before starting the next screen, so TypeChoiceActivity's
        // preInit finds it already stored; finish keeps this screen out of the back stack.
        switch (view.getId()) {
            case R.id.iv_boy:
                // "male" or "female" is later sent to the server as the preference in both
                // category and save requests.
                SharedPreUtils.getInstance().putString("preference", "male");
                startActivity(new Intent(this, TypeChoiceActivity.class));
                finish();
                break;
            case R.id.iv_girl:
                SharedPreUtils.getInstance().putString("preference", "female");
                startActivity(new Intent(this, TypeChoiceActivity.class));
                finish();
                break;
        }
    }
}
