/*
 * Supplies a fixed list of fragments to a ViewPager as pages, one per list entry, and treats a
 * null list as having no pages.
 */
package com.zalratec.qmzs.free.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainFragmentPageAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments;


    public MainFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return (fragments != null)?fragments.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Returning null means the pager keeps no saved fragment states across instance-state saves.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
    /**
     * POSITION_NONE makes notifyDataSetChanged recreate every page.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
