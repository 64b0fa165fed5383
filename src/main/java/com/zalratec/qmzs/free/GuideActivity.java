package com.zalratec.qmzs.free;

import android.content.Intent;

import com.zalratec.qmzs.free.base.BaseActivity;

/**
 * First-run guide: one page that leads on to the reading-preference choice.
 */
public class GuideActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_guide_start).setOnClickListener(view -> {
            startActivity(new Intent(this, SexChoiceActivity.class));
            finish();
        });
    }
}
