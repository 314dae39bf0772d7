/*
 * Carries the detail of one class session: an id, a start timestamp and a duration as longs. It
 * also holds nested lists of sessions, homework, activities, practice items and courses. Every
 * list is null until it is set.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class ClassDetailEntity extends BaseEntity {

    /**
     * onClassingId : b0a105fb775c45c2ad19e6694b3f97c8
     * startTimeStamp : 1436957161000
     * timeLong : 181000
     * onClassingId : 上课id
     * onClassingList : 上课那一个人list  onClassingId,startTimeStamp,timeLong,studentId,studentName
     * homeworkList : 作业list  homeWorkId 作业id,isEnd 是否结束,name 作业名,postFixion 作业类型,startTimeStamp 开始时间,timeLong 作业时长,questionList[questionId 问题id,qusetionNum 问题序号
     * activiryList : content 活动名称,timeLong 活动时长,startTimeStamp,activityPointId 活动点id,attContent 资源,intro ,isEnd
     * remark 备注
     */

    private String onClassingId;

    /**
     * Both are longs, so values beyond int range, like the start timestamp in the doc example, fit
     * without overflow.
     */
    private long startTimeStamp;
    private long timeLong;
    /**
     * Holds the enclosing type, so each entry can carry its own nested lists in turn.
     */
    private List<ClassDetailEntity> onClassingList;
    private List<HomeWorkEntity> homeworkList;

    /**
     * Activities are held as AttendClassEntity items, and practice items as ProtiseEntity.
     */
    private List<AttendClassEntity> activeList;
    private List<ProtiseEntity> practiceList;

    private List<CourseEntity> courseList;

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    /**
     * Each getter returns the stored list itself, not a copy, so changes made through it also
     * change this entity.
     */
    public List<ClassDetailEntity> getOnClassingList() {
        return onClassingList;
    }

    public void setOnClassingList(List<ClassDetailEntity> onClassingList) {
        this.onClassingList = onClassingList;
    }

    public List<HomeWorkEntity> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkEntity> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public List<AttendClassEntity> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<AttendClassEntity> activeList) {
        this.activeList = activeList;
    }

    public void setPracticeList(List<ProtiseEntity> practiceList) {
        this.practiceList = practiceList;
    }

    public List<ProtiseEntity> getPracticeList() {
        return practiceList;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }


}
