/*
 * Feeds the my-materials pager a fixed set of three fragments (courses, exercises and papers)
 * created once in the constructor. The tab count and titles come from the title list passed in.
 */
package com.jalvolix.oldzkjs.matedata;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvolix.oldzkjs.matedata.matecourse.MateCourseFragment;
import com.jalvolix.oldzkjs.matedata.mateeaxm.MateEaxmFragment;
import com.jalvolix.oldzkjs.matedata.matepractice.MatePracticeFragment;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:我的资料Adapter</p>
 */
public class MateDataFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragmentList;

    public MateDataFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
        mFragmentList = new ArrayList<>();
        // The fragments are built once and the same instances are returned on every getItem call,
        // in the same order as the titles.
        mFragmentList.add(new MateCourseFragment());
        mFragmentList.add(new MatePracticeFragment());
        mFragmentList.add(new MateEaxmFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty title list gives zero pages. The list must not hold more than three
        // titles, or getItem would read past the fragment list.
        return ArrayListUtils.isListEmpty(mTitles)?0:mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
