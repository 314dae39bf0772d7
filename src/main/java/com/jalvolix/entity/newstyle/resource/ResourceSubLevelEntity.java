package com.jalvolix.entity.newstyle.resource;

import com.jalvolix.entity.newstyle.BaseEntity;
import java.util.List;

/**
 * The chapters of one unit, built on the client from the course answer; flag and msg
 * are copied from it.
 */
public class ResourceSubLevelEntity extends BaseEntity {

    private String courseId;
    private String courseName;
    private List<ResourceChapterEntity> courseList;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<ResourceChapterEntity> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ResourceChapterEntity> courseList) {
        this.courseList = courseList;
    }
}
