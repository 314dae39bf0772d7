/*
 * Supplies one page fragment per chapter for a pager. Each fragment is created the first time its
 * position is requested, with the shared show-type, practice, plan and class values plus that
 * chapter's id and model as its arguments. It is then cached by position. The page count follows
 * the chapter list's size, and the cache array is sized from that count once, in the constructor.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.ChildChapterFragment;

import java.util.List;

public class TecChapterPageAdapter extends FragmentPagerAdapter {

    private String mShowType;
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private List<ResourceChapterEntity> mChapterEntityList;
    /**
     * Fragments already built, indexed by page position; an entry stays null until getItem first
     * asks for that position.
     */
    private Fragment[] mItems;

    public TecChapterPageAdapter(FragmentManager fm, List<ResourceChapterEntity> entityList,
        String showType, String classId, String practiceId, String planId) {
        super(fm);
        mShowType = showType;
        mClassId = classId;
        mPracticeId = practiceId;
        mPracticePlanId = planId;
        mChapterEntityList = entityList;
        // getCount reads mChapterEntityList, so this line has to stay after that field is
        // assigned; a null list gives an empty array.
        mItems = new Fragment[getCount()];
    }

    @Override
    public int getCount() {
        return mChapterEntityList == null ? 0 : mChapterEntityList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Returning the cached instance means repeated requests for one position hand back the
        // same fragment, with the arguments it was first given.
        if (mItems[position] != null) {
            fragment = mItems[position];
        } else {
            fragment = new ChildChapterFragment();
            ResourceChapterEntity item = mChapterEntityList.get(position);
            Bundle args = new Bundle();
            args.putString(ChildChapterFragment.EXTRA_SHOW_TYPE, mShowType);
            args.putString(ChildChapterFragment.EXTRA_PRACTICE_ID, mPracticeId);
            args.putString(ChildChapterFragment.EXTRA_PRACTICE_PLAN_ID, mPracticePlanId);
            args.putString(ChildChapterFragment.EXTRA_PRACTICE_CHAPTER_ID, item.getPracticeChapterId
                ());
            args.putString(ChildChapterFragment.EXTRA_PRACTICE_CHAPTER_MODEL, item.getModel());
            args.putString(ChildChapterFragment.EXTRA_CLASS_ID, mClassId);
            fragment.setArguments(args);
            mItems[position] = fragment;
        }
        return fragment;
    }

}
