/*
 * Groups one day's practices under a single timestamp, so they can be listed by day.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * The practices published on one day.
 */
public class DateMorningReadingListEntity {

    private long startTimeStamp;// 日期
    /**
     * The practices of that day.
     */
    private List<PracticeEntity> practiceList;

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public List<PracticeEntity> getPracticeList() {
        return practiceList;
    }
}
