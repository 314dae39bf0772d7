package com.jalvolix.entity.newstyle;

/**
 * One row of a class schedule.
 */
public class ClassScheduleEntity {

    private String className;
    private long startTimeStamp;// 开始时间 时间戳

    public void setClassName(String className) {
        this.className = className;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }
}
