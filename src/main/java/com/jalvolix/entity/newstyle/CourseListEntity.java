package com.jalvolix.entity.newstyle;

/**
 * Course data of queryCourse / querySecondCourse. The app reads nothing from it yet.
 */
public class CourseListEntity {
}
