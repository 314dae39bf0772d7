/*
 * A classroom practice response holding only a list of ResourceEntity courses, which stays null
 * until set.
 */
package com.jalvolix.entity.newstyle.resource;

import java.util.List;

/**
 * des:课堂练习实体
 */

public class ClassingResourceEntity {

    private List<ResourceEntity> courseList;

    public List<ResourceEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ResourceEntity> courseList) {
        this.courseList = courseList;
    }
}
