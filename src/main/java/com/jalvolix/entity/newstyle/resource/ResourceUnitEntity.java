/*
 * Holds one unit with its id, name and course name, and its chapters as ResourceChapterEntity
 * items.
 */
package com.jalvolix.entity.newstyle.resource;

import java.util.List;

/**
 * 单元: a unit with its chapters.
 */
public class ResourceUnitEntity {

    private String courseId;
    private String name;
    private String courseName;
    private List<ResourceChapterEntity> subList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<ResourceChapterEntity> getSubList() {
        return subList;
    }

    /**
     * The chapter list has the same element type that ResourceSubLevelEntity.setCourseList takes,
     * so one list can fill the other.
     */
    public void setSubList(List<ResourceChapterEntity> subList) {
        this.subList = subList;
    }
}
