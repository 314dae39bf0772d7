/*
 * A page of submissions, adding a dateList of SubmitEntity items to the paging data from
 * BasePageEntity.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class UnFinishHomeWorkEntity extends BasePageEntity {

    private List<SubmitEntity> dateList;

    public List<SubmitEntity> getDateList() {
        return dateList;
    }

    public void setDateList(List<SubmitEntity> dateList) {
        this.dateList = dateList;
    }
}
