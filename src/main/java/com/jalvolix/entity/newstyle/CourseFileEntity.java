package com.jalvolix.entity.newstyle;

/**
 * Sub course data of querySubCourse. The app reads nothing from it yet.
 */
public class CourseFileEntity {
}
