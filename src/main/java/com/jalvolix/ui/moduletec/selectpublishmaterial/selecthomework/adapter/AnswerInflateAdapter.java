/*
 * Feeds a ViewPager with one answer-sheet view per topic of the currently selected chapter of a
 * PracticeEntity. Sheets are built lazily in instantiateItem and stored in a per-chapter array,
 * and those arrays live in mAnswerMap under the chapter id, so filled-in answers survive page
 * swipes and chapter switches. Switching chapters swaps the current topic list and array, then
 * calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then
 * rebuilds every page from the new arrays. getAnswerSheer exposes the whole map for reading
 * answers.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolix.cusview.answersheer.AnswerSheer;
import com.jalvolix.cusview.answersheer.AnswerSheerFactory;
import com.jalvolix.cusview.answersheer.AnswerSheerRecode2;
import com.jalvolix.cusview.answersheer.AnswerSheerUnKnow;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerInflateAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Maps a chapter id to that chapter's sheets, one slot per topic; a slot stays null until its
     * page is first shown.
     */
    private Map<String, AnswerSheer[]> mAnswerMap;
    private List<ResourceTopicEntity> mCurrentPracticeTopicList;
    private PracticeEntity mPracticeEntity;
    private boolean mEditable;
    private String mCurrentChapterKey;
    private AnswerSheer[] mCurrentAnswerList;
    private AnswerSheerRecode2.OnStartRecodeListener mOnStartRecodeListener;

    public AnswerInflateAdapter(Context context, PracticeEntity practiceEntity, boolean editable) {
        mContext = context;
        mPracticeEntity = practiceEntity;
        mEditable = editable;
        mAnswerMap = new HashMap<>();
        // Starts on the first chapter, which needs a non-empty chapter list and an entry for that
        // chapter's id in getChapterEntityMap.
        if(mPracticeEntity!=null){
            mCurrentChapterKey = mPracticeEntity.getPracticeChapterList().get(0).getPracticeChapterId();
            mCurrentPracticeTopicList = mPracticeEntity.getChapterEntityMap().get(mCurrentChapterKey).getTotalPracticeTopic();
            mCurrentAnswerList = new AnswerSheer[mCurrentPracticeTopicList.size()];
            mAnswerMap.put(mCurrentChapterKey, mCurrentAnswerList);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AnswerSheer answerSheer;
        // A sheet is created only once per slot; later calls reuse the same view and keep its
        // state.
        if(mCurrentAnswerList[position] == null){
            ResourceTopicEntity topicEntity = mCurrentPracticeTopicList.get(position);
            answerSheer = AnswerSheerFactory.getAnswerSheer(topicEntity.getType(), mContext);
            // The factory has no sheet for WRITE and TRANSLATE (null); they get the placeholder sheet.
            if (answerSheer == null) answerSheer = new AnswerSheerUnKnow(mContext);
            mCurrentAnswerList[position] = answerSheer;
            answerSheer.setEditable(mEditable);
            answerSheer.setPracticeTopicEntity(topicEntity);
            // The record listener is attached only when a sheet is created, so
            // setOnStartRecodeListener must be called before the pages are instantiated for it to
            // reach them.
            if(answerSheer instanceof AnswerSheerRecode2 && mOnStartRecodeListener != null){
                ((AnswerSheerRecode2) answerSheer).setOnStartRecodeListener(mOnStartRecodeListener);
            }
        }else{
            answerSheer = mCurrentAnswerList[position];
            // A cached sheet may still be attached to a container, and adding a view that already
            // has a parent throws, so it is detached first.
            if (answerSheer.getParent() != null) {
                try {
                    ((ViewGroup) answerSheer.getParent()).removeView(answerSheer);
                }catch (Exception e){};
            }
        }
        container.addView(answerSheer);
        return answerSheer;
    }

    @Override
    public int getCount() {
        // Returns zero when the current topic list is null or empty, for example before any
        // PracticeEntity is set.
        return ArrayListUtils.isListEmpty(mCurrentPracticeTopicList) ? 0 : mCurrentPracticeTopicList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager drop and re-instantiate every page on notifyDataSetChanged,
     * which is how a chapter switch shows different sheets at the same positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Selects the chapter at a list position and reuses its saved array if one exists, so going
     * from chapter A to B and back to A shows A's earlier sheets. An id without a map entry
     * returns before any refresh.
     */
    public void switchChapterByPosition(int position){
        if(mPracticeEntity!=null){
            mCurrentChapterKey = mPracticeEntity.getPracticeChapterList().get(position).getPracticeChapterId();
            ChapterEntity entity = mPracticeEntity.getChapterEntityMap().get(mCurrentChapterKey);
            if(entity==null){
                return;
            }
            mCurrentPracticeTopicList = entity.getTotalPracticeTopic();
            mCurrentAnswerList = mAnswerMap.get(mCurrentChapterKey);
            if(mCurrentAnswerList==null){
                mCurrentAnswerList =new AnswerSheer[mCurrentPracticeTopicList.size()];
                mAnswerMap.put(mCurrentChapterKey,mCurrentAnswerList);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Same as switchChapterByPosition, but takes the chapter id directly.
     */
    public void switchChapterById(String sectionId){
        if(mPracticeEntity!=null){
            mCurrentChapterKey = sectionId;
            ChapterEntity entity = mPracticeEntity.getChapterEntityMap().get(mCurrentChapterKey);
            if(entity==null){
                return;
            }
            mCurrentPracticeTopicList = entity.getTotalPracticeTopic();
            mCurrentAnswerList = mAnswerMap.get(mCurrentChapterKey);
            if(mCurrentAnswerList==null){
                mCurrentAnswerList =new AnswerSheer[mCurrentPracticeTopicList.size()];
                mAnswerMap.put(mCurrentChapterKey,mCurrentAnswerList);
            }
            notifyDataSetChanged();
        }
    }

    public List<ResourceTopicEntity> getCurrentChapterAttList() {
        return mCurrentPracticeTopicList;
    }

    /**
     * Replacing the entity discards every cached sheet and restarts on the first chapter, with the
     * same preconditions as the constructor.
     */
    public void setPracticeEntity(PracticeEntity practiceEntity){
        mPracticeEntity = practiceEntity;
        if(mPracticeEntity!=null){
            mAnswerMap.clear();
            mCurrentChapterKey = mPracticeEntity.getPracticeChapterList().get(0).getPracticeChapterId();
            mCurrentPracticeTopicList = mPracticeEntity.getChapterEntityMap().get(mCurrentChapterKey).getTotalPracticeTopic();
            mCurrentAnswerList = new AnswerSheer[mCurrentPracticeTopicList.size()];
            mAnswerMap.put(mCurrentChapterKey, mCurrentAnswerList);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live map, not a copy; its arrays can hold null for pages never opened.
     */
    public Map<String, AnswerSheer[]> getAnswerSheer(){
        return mAnswerMap;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnStartRecodeListener(AnswerSheerRecode2.OnStartRecodeListener onStartRecodeListener) {
        mOnStartRecodeListener = onStartRecodeListener;
    }
}
