/*
 * Carries homework data as a plain bean extending BaseEntity, with no logic beyond field access.
 * The same class serves as a single homework item and, through homeworkList, as a holder of such
 * items. A caller can therefore take an outer instance and walk its entries with the same getters.
 * Unset numeric fields read as 0, and unset strings and the list read as null.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class HomeWorkEntity extends BaseEntity {
    private String homeworkId;
    /**
     * A plain double with no range check; it is stored exactly as set, and an unset value reads as
     * 0.0.
     */
    private double percent;
    private String isView;
    private String name;
    private String courseId;
    private String yearTime;
    /**
     * A primitive long, so it reads as 0 when never set rather than null, and zero cannot be told
     * apart from absent.
     */
    private long timeStamp;
    /**
     * A nested list of the same type; the setter keeps the given list reference rather than
     * copying it.
     */
    private List<HomeWorkEntity> homeworkList;
    private String isRelease;
    private String onClassingId;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeWorkEntity> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkEntity> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getYearTime() {
        return yearTime;
    }

    public void setYearTime(String yearTime) {
        this.yearTime = yearTime;
    }
}
