/*
 * Carries one page of sign-in history as a list of dates, each listing the students who signed in
 * that day.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * 签到历史 (one page). sectionEntityList is built on the client from attendDateList.
 */
public class SignInHistoryEntity extends BasePageEntity {

    private List<SignInHistoryListEntity> attendDateList;
    /**
     * Stays null until setSectionEntityList is called, since nothing in this class fills it.
     */
    private List<SectionEntity> sectionEntityList;

    public List<SignInHistoryListEntity> getAttendDateList() {
        return attendDateList;
    }

    public List<SectionEntity> getSectionEntityList() {
        return sectionEntityList;
    }

    public void setSectionEntityList(List<SectionEntity> sectionEntityList) {
        this.sectionEntityList = sectionEntityList;
    }
}
