/*
 * Supplies the pages for the in-class pager: an actions page, a resources page and a courseware
 * page, in that order. Titles come from the list passed in. The page count follows that list, so
 * the titles and the three fragments built here must line up by index.
 */
package com.jalvolix.oldzkjs.oldmodulestu.attendclass;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvolix.base.BaseFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdaction.AtdActionFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdcourse.AtdCourseFragment;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource.AtdResourceFragment;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendClassAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragmentList;
    private List<String> mTitles;

    public AttendClassAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        this.mFragmentList = new ArrayList();
        this.mFragmentList.add(new AtdActionFragment());
        this.mFragmentList.add(new AtdResourceFragment());
        this.mFragmentList.add(new AtdCourseFragment());
    }

    public Fragment getItem(int position) {
        return this.mFragmentList.get(position);
    }

    public int getCount() {
        // A null or empty title list gives zero pages. getItem only has positions 0 to 2, so the
        // list must hold no more than three titles.
        return ArrayListUtils.isListEmpty(this.mTitles) ? 0 : this.mTitles.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.mTitles.get(position);
    }
}
