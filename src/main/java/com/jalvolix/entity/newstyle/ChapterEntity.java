/*
 * Models one practice chapter with its list of sections, and offers two flattened views that
 * gather every section's attachments and topics into single lists. Both views are built on the
 * first call and cached in fields. After that, later changes to subList or to a section's lists
 * are not reflected.
 */
package com.jalvolix.entity.newstyle;

import android.text.TextUtils;

import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChapterEntity {
    private String practiceChapterId;
    private String practiceChapterName;
    private List<ChapterSectionEntity> subList;

    /**
     * Cached flattened views; null means the view has not been built yet.
     */
    private List<ResourceAttEntity> mTotalPracticeAtt;
    private  List<ResourceTopicEntity> mTotalPracticeTopic;

    public String getPracticeChapterId() {
        return practiceChapterId;
    }

    public void setPracticeChapterId(String practiceChapterId) {
        this.practiceChapterId = practiceChapterId;
    }

    public String getPracticeChapterName() {
        return practiceChapterName;
    }

    public void setPracticeChapterName(String practiceChapterName) {
        this.practiceChapterName = practiceChapterName;
    }

    public  List<ChapterSectionEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<ChapterSectionEntity> subList) {
        this.subList = subList;
    }

    /**
     * Walks the sections in order and adds each section's attachments. If that section's topic
     * text is non-empty, it then adds a TXT attachment holding the topic. A section whose
     * attachment list ArrayListUtils.isListEmpty reports empty is skipped, topic included.
     * Example: section A with 2 attachments and topic "x", then section B with none and topic "y",
     * gives [A1, A2, TXT "x"].
     */
    public  List<ResourceAttEntity> getTotalPracticeAtt() {
        if (mTotalPracticeAtt != null) {
            return mTotalPracticeAtt;
        }
        // The cache is assigned before the empty check, so an empty result is cached too and
        // returned as-is on every later call.
        mTotalPracticeAtt = new ArrayList<>();

        if (ArrayListUtils.isListEmpty(getSubList())) {
            return mTotalPracticeAtt;
        }

        for (int i = 0; i < getSubList().size(); i++) {
            ChapterSectionEntity mSectionEntity = getSubList().get(i);
            if (ArrayListUtils.isListEmpty(mSectionEntity.getPracticeAttList())) {
                continue;
            }
            mTotalPracticeAtt.addAll(mSectionEntity.getPracticeAttList());
            if (!TextUtils.isEmpty(mSectionEntity.getTopic())) {
                ResourceAttEntity mResourceAttEntity = new ResourceAttEntity();
                mResourceAttEntity.setTxtEn(mSectionEntity.getTopic());
                mResourceAttEntity.setType("TXT");
                mTotalPracticeAtt.add(mResourceAttEntity);
            }

        }

        return mTotalPracticeAtt;
    }

    /**
     * Concatenates each section's topic list in section order, skipping lists that
     * ArrayListUtils.isListEmpty reports empty. The result is cached the same way as the
     * attachment view.
     */
    public List<ResourceTopicEntity> getTotalPracticeTopic() {
        if (mTotalPracticeTopic != null) {
            return mTotalPracticeTopic;
        }
        mTotalPracticeTopic = new ArrayList<>();

        if (ArrayListUtils.isListEmpty(getSubList())) {
            return mTotalPracticeTopic;
        }

        for (int i = 0; i < getSubList().size(); i++) {
            ChapterSectionEntity mSectionEntity = getSubList().get(i);
            if (ArrayListUtils.isListEmpty(mSectionEntity.getPracticeTopicList())) {
                continue;
            }
            mTotalPracticeTopic.addAll(mSectionEntity.getPracticeTopicList());

        }
        return mTotalPracticeTopic;
    }
}
