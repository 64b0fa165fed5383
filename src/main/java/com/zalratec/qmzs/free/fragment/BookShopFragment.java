/*
 * Shows the book library as two swipeable pages under a scrolling tab strip, with tab titles taken
 * from TAB_TITLES. After view binding, setupIndicator joins the indicator and the ViewPager
 * through IndicatorViewPager and styles the underline bar and the title colors. It then installs
 * LinesPagerAdapter, which supplies one tab view and one BookShopDetailFragment per title. A
 * page's position becomes that fragment's tab number, so the first tab loads male categories and
 * the second loads female ones.
 */
package com.zalratec.qmzs.free.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.LazyFragment;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * 精品书库
 */
public class BookShopFragment extends LazyFragment {

    @BindView(R.id.lines_indicator)
    ScrollIndicatorView mLinesIndicator;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private IndicatorViewPager indicatorPager;

    /**
     * The order matters: each index is passed as tabType, and 0 maps to male and 1 to female.
     */
    private static final String[] TAB_TITLES = {"男频", "女频"};

    public static BookShopFragment newInstance(boolean isLazy) {
        Bundle bundle = new Bundle();
        BookShopFragment fragment = new BookShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initData runs before binding and initView after it, because setupIndicator uses the bound
     * views.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        setContentView(R.layout.fragment_book_shop);
        initData(savedInstanceState);
        unbinder = ButterKnife.bind(this,rootView);
        initView(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupIndicator();
    }

    private void setupIndicator() {
        // The limit equals the tab count, so with two tabs both detail pages stay alive when
        // swiping, and neither is rebuilt or reloaded.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length);
        // Uses the child fragment manager, so the detail fragments belong to this fragment rather
        // than to the activity.
        LinesPagerAdapter linesPagerAdapter = new LinesPagerAdapter(getChildFragmentManager());
        indicatorPager = new IndicatorViewPager(mLinesIndicator, mViewPager);

        /*配置滑动条宽度度*/
        ColorBar scrollBar = new ColorBar(getActivity(), getResources().getColor(R.color.white), DensityUtil.dp2px(2.0f));
        // The underline is a white bar 2 dp high, fixed at 40 dp wide.
        scrollBar.setWidth(DensityUtil.dp2px(40.0f));
        mLinesIndicator.setScrollBar(scrollBar);

        /*配置滑动标题*/
        int selectedColor =  getResources().getColor(R.color.white);
        int unSelectedColor = getResources().getColor(R.color.book_shop_title_red);
        // Selected and unselected sizes are both 18, so switching tabs changes only the title
        // color: white when selected, the red resource otherwise.
        OnTransitionTextListener transitionTextListener = new OnTransitionTextListener(18.0f, 18.0f, selectedColor, unSelectedColor);
        mLinesIndicator.setOnTransitionListener(transitionTextListener);
        indicatorPager.setAdapter(linesPagerAdapter);
    }

    class LinesPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public LinesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup parent) {
            // A recycled tab view is reused, and the layout is inflated only when none is passed
            // in.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lines_tab, parent, false);
            }
            TextView textView = convertView.findViewById(R.id.lines_tab_title);
            textView.setText(TAB_TITLES[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // The page position becomes the detail fragment's tab number.
            return BookShopDetailFragment.newInstance(position);
        }

    }

}
