/*
 * Shows the about screen: a back arrow that closes it and the app's version name, read from the
 * package and prefixed with 版本.
 */
package com.zalratec.qmzs.free.activity;

import android.widget.TextView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.utils.PackageInfoUtils;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + PackageInfoUtils.getVersionName(this));
    }
}
