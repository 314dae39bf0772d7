/*
 * Detail page of answer records, holding a chapter list and an answer list, with paging from
 * BasePageEntity. The two lists are held independently. Each answer carries its own chapter id and
 * name, and nothing here joins it to the chapter list.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;

import java.util.List;

/**
 * Description : 做题记录详情
 */

public class GradeTableAnswerListEntity extends BasePageEntity{
    private List<ResourceChapterEntity> practiceChapterList;
    private List<GradeTableAnswerEntity> userAnswerList;

    public List<GradeTableAnswerEntity> getUserAnswerList() {
        return userAnswerList;
    }

    public void setUserAnswerList(List<GradeTableAnswerEntity> userAnswerList) {
        this.userAnswerList = userAnswerList;
    }

    public List<ResourceChapterEntity> getPracticeChapterList() {
        return practiceChapterList;
    }

    public void setPracticeChapterList(List<ResourceChapterEntity> practiceChapterList) {
        this.practiceChapterList = practiceChapterList;
    }
}
