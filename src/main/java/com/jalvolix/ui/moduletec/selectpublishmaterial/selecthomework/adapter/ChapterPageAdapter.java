/*
 * Gives a ViewPager one ChildChapterFragment per chapter, built on first request and cached by
 * position in mItems. Each fragment gets the current practice id, folder id and its own chapter id
 * as arguments. reset changes the ids only for fragments created after it, and cleanFragment
 * replaces the cache array.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.childFragment.ChildChapterFragment;

import java.util.List;

public class ChapterPageAdapter extends FragmentPagerAdapter {
    private List<ChapterEntity> mChapterEntityList;
    private String mPracticeId;
    private String mPracticeFolderId;

    /**
     * One slot per position, sized from getCount() in the constructor. getItem indexes it
     * directly, so after the chapter list grows, cleanFragment must be called with at least the
     * new size.
     */
    private Fragment[] mItems;
    private int mChildCount = 0;

    public ChapterPageAdapter(FragmentManager fm, List<ChapterEntity> chapterEntityList, String mPracticeId, String mPracticeFolderId) {
        super(fm);
        this.mPracticeId = mPracticeId;
        this.mPracticeFolderId = mPracticeFolderId;
        this.mChapterEntityList = chapterEntityList;
        mItems = new Fragment[getCount()];
    }

    public void reset(String practiceId, String mPracticeFolderId) {
        this.mPracticeId = practiceId;
        this.mPracticeFolderId = mPracticeFolderId;
    }

    /**
     * Drops every cached fragment by allocating a new empty array of the given size.
     */
    public void cleanFragment(int size) {
        mItems = new Fragment[size];
    }

    @Override
    public int getCount() {
        return mChapterEntityList == null ? 0 : mChapterEntityList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mItems[position];
        // A cached fragment is returned as it is, so it keeps the ids it was created with even
        // after reset.
        if (fragment != null)
            return mItems[position];
        fragment = new ChildChapterFragment();
        ChapterEntity entity = mChapterEntityList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("extra_practice_id", mPracticeId);
        bundle.putString("extra_practice_chapter_id", entity.getPracticeChapterId());
        bundle.putString("extra_show_type", HomeWorkType.HomeWork.getTypeString());
        bundle.putString("extra_practice_folder_id", mPracticeFolderId);
        // Class id, plan id and chapter model are always passed as empty strings.
        bundle.putString("extra_class_id","");
        bundle.putString("extra_practice_plan_id","");
        bundle.putString("extra_practice_chapter_model","");
        fragment.setArguments(bundle);
        mItems[position] = fragment;
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged remove every current page, so the pager
        // requests its items again.
        return POSITION_NONE;
    }

}
