/*
 * Carries the home page answer: the id of the session in progress, the classes, and the day's
 * lessons as CoursePlanEntity rows.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * 首页数据: the classes in session and today's schedule.
 */
public class HomeEntity {

    private String onClassingId;// 正在上课的id
    private List<ClassEntity> classList;
    /**
     * Each row gives one lesson's class name and start time.
     */
    private List<CoursePlanEntity> coursePlanList;

    public String getOnClassingId() {
        return onClassingId;
    }

    public List<ClassEntity> getClassList() {
        return classList;
    }

    public List<CoursePlanEntity> getCoursePlanList() {
        return coursePlanList;
    }
}
