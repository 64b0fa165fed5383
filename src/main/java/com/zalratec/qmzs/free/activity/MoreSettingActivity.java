/*
 * Lets the user set volume-key page turning and full screen for the reader; each switch starts
 * from ReadSettingManager and writes back to it on every change, and tapping a row flips its
 * switch.
 */
package com.zalratec.qmzs.free.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.utils.local.ReadSettingManager;

/**
 * 阅读器的更多设置：音量键翻页、全屏。
 */
public class MoreSettingActivity extends BaseActivity {
    RelativeLayout mRlVolume;
    SwitchCompat mScVolume;
    RelativeLayout mRlFullScreen;
    SwitchCompat mScFullScreen;
    RelativeLayout mRlConvertType;
    Spinner mScConvertType;
    ImageView ivBack;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        ReadSettingManager settings = ReadSettingManager.getInstance();
        tvTitle.setText("更多设置");
        // The states are set before the listeners are attached, so restoring them does not write
        // the same values back.
        mScVolume.setChecked(settings.isVolumeTurnPage());
        mScFullScreen.setChecked(settings.isFullScreen());
        mScVolume.setOnCheckedChangeListener((button, checked) -> settings.setVolumeTurnPage(checked));
        mScFullScreen.setOnCheckedChangeListener((button, checked) -> settings.setFullScreen(checked));
        // toggle fires the switch's listener, so a row tap is saved the same way as a tap on the
        // switch itself.
        mRlVolume.setOnClickListener(v -> mScVolume.toggle());
        mRlFullScreen.setOnClickListener(v -> mScFullScreen.toggle());
        // Only simplified Chinese is offered: the text is shown as the server sends it.
        mScConvertType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"简体"}));
    }

    /**
     * Closes the screen.
     */
    void onViewClicked() {
        finish();
    }
}
