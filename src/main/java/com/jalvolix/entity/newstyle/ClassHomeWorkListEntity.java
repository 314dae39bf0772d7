/*
 * One page of homework submissions, held in dateList, with paging inherited from BasePageEntity.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * Description : 抢答和对话 家庭作业
 */

public class ClassHomeWorkListEntity extends BasePageEntity{
    private List<SubmitEntity> dateList;

    public List<SubmitEntity> getDateList() {
        return dateList;
    }

    public void setDateList(List<SubmitEntity> dateList) {
        this.dateList = dateList;
    }
}
