/*
 * Pager adapter over a list of fragments: the page count is the list size, and each position
 * returns the fragment stored at that index.
 */
package com.jalvolix.ui.module.home2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页四个标签页，按列表顺序一页一个 Fragment
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the list throw from List.get.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
