package com.jalvolix.entity.newstyle;

/**
 * One entry of the course plan list (queryCoursePlan4Page). The app reads nothing from it yet.
 */
public class ClassScheduleListEntity {
}
