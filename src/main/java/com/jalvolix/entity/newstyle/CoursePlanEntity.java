package com.jalvolix.entity.newstyle;

/**
 * One lesson of the day's schedule on the home page.
 */
public class CoursePlanEntity {

    private String className;
    private long startTimeStamp;// 上课时间

    public String getClassName() {
        return className;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }
}
