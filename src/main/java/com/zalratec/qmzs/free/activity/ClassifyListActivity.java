/*
 * Shows a titled screen that embeds a BookShopDetailFragment for one category number taken from
 * the launching intent. initView reads the "title_name" and "type_name_num" extras, styles the
 * header, and then swaps the fragment into the fl_fragment container; the back arrow finishes the
 * activity.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.fragment.BookShopDetailFragment;

public class ClassifyListActivity  extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String title;
    private int typeNum;

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent()!= null){
            title = getIntent().getStringExtra("title_name");
            // The category number defaults to 0 when the extra is absent, and that value is passed
            // straight to the fragment.
            typeNum = getIntent().getIntExtra("type_name_num",0);
        }
        // When the intent carries no "title_name" extra, title stays null and the header text is
        // set from null.
        mTitleTv.setText(title);
        mTitleTv.setTextColor(getResources().getColor(R.color.white));
        ivBack.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_fragment before adding the new one, so the
        // container holds one category fragment.
        transaction.replace(R.id.fl_fragment, BookShopDetailFragment.newInstance(typeNum));
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red status bar is set again on every resume rather than once.
        setStatusBarColor(this, R.color.top_red, true, 0.0F);
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_list;
    }
}
