/*
 * Feeds a ViewPager one StuChildChapterFragment per chapter and keeps each page it hands out in
 * mItems at that chapter's position. Ids travel in the fragment's arguments. The chapter-data map,
 * that chapter's section list and the answer cache are passed by setters, so instantiateItem
 * re-applies them to pages that the FragmentManager restores itself.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.ArrayMap;
import android.view.ViewGroup;

import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.AnswerSheerAnswerGetter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.StuChildChapterFragment;
import com.jalvolix.utils.TopicAnswerCacheUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 每个章节一页 StuChildChapterFragment。已加载的章节数据和答案缓存交给页面，
 * 页面按位置缓存，提交时由 getGetters 按章节顺序取出。
 */
public class StuChapterPageAdapter extends FragmentPagerAdapter {

    private List<ResourceChapterEntity> mChapterEntityList;
    private ArrayMap<String, List<PracticeDetailSectionEntity>> mChapterDataMap;
    private HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> mCacheMap;
    private String mShowType;
    private String mClassId;
    private String mPracticeId;
    private String mPracticePlanId;
    private StuChildChapterFragment[] mItems;

    public StuChapterPageAdapter(FragmentManager fm, List<ResourceChapterEntity> chapterEntityList,
                                 ArrayMap<String, List<PracticeDetailSectionEntity>> chapterDataMap,
                                 String showType, String classId, String practiceId, String practicePlanId) {
        super(fm);
        mChapterEntityList = chapterEntityList;
        mChapterDataMap = chapterDataMap;
        mShowType = showType;
        mClassId = classId;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        // getCount reads mChapterEntityList, so this line must follow that assignment, and a null
        // list gives an empty array. The size is fixed here while getItem indexes by position, so
        // the chapter list has to keep its size.
        mItems = new StuChildChapterFragment[getCount()];
    }

    /**
     * 在 setAdapter 之前调用，页面创建时才会带上缓存
     */
    public void setCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> cacheMap) {
        mCacheMap = cacheMap;
    }

    /**
     * 下标与章节列表一致；还没创建的页面为 null
     */
    public AnswerSheerAnswerGetter[] getGetters() {
        // Returns the live array, not a copy. With three chapters and the default offscreen limit
        // of one, opening on page 0 gives [page0, page1, null].
        return mItems;
    }

    @Override
    public int getCount() {
        return mChapterEntityList == null ? 0 : mChapterEntityList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (mItems[position] != null) {
            return mItems[position];
        }
        ResourceChapterEntity entity = mChapterEntityList.get(position);
        StuChildChapterFragment fragment = new StuChildChapterFragment();
        Bundle args = new Bundle();
        args.putString(StuChildChapterFragment.EXTRA_SHOW_TYPE, mShowType);
        args.putString(StuChildChapterFragment.EXTRA_PRACTICE_ID, mPracticeId);
        args.putString(StuChildChapterFragment.EXTRA_PRACTICE_PLAN_ID, mPracticePlanId);
        args.putString(StuChildChapterFragment.EXTRA_PRACTICE_CHAPTER_ID, entity.getPracticeChapterId());
        args.putString(StuChildChapterFragment.EXTRA_PRACTICE_CHAPTER_MODEL, entity.getModel());
        args.putString(StuChildChapterFragment.EXTRA_CLASS_ID, mClassId);
        fragment.setArguments(args);
        // Sections are looked up by practiceChapterId. A chapter without an entry gets a null
        // list, and mChapterDataMap itself must be non-null here.
        fragment.setChapterData(mChapterDataMap, mChapterDataMap.get(entity.getPracticeChapterId()));
        // Null if setCacheMap was never called before this page was created.
        fragment.setCacheMap(mCacheMap);
        mItems[position] = fragment;
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already attached under this position's tag and calls
        // getItem only when there is none.
        StuChildChapterFragment fragment = (StuChildChapterFragment) super.instantiateItem(container, position);
        // A mismatch means the FragmentManager restored this page after recreation, so data passed
        // by setters is missing and is supplied again here.
        if (mItems[position] != fragment) {
            ResourceChapterEntity entity = mChapterEntityList.get(position);
            fragment.setChapterData(mChapterDataMap, mChapterDataMap.get(entity.getPracticeChapterId()));
            fragment.setCacheMap(mCacheMap);
            mItems[position] = fragment;
        }
        return fragment;
    }
}
