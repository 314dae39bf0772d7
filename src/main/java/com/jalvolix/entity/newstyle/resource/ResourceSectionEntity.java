/*
 * Holds one section of a chapter with its id, name, course name, sort order and a Y/N right flag.
 */
package com.jalvolix.entity.newstyle.resource;

/**
 * 课堂练习节实体. parentId is the chapter's courseId, set on the client.
 */
public class ResourceSectionEntity {

    private String courseId;
    private String name;
    private String courseName;
    private int orderby;
    /**
     * Null until setParentId is called with the chapter's courseId.
     */
    private String parentId;
    private String isRight;// Y/N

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

    /**
     * orderby can be set but has no getter in this class.
     */
    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The Y/N text is returned as is; unlike UserAnswerEntity.isRight, there is no boolean form
     * here.
     */
    public String getIsRight() {
        return isRight;
    }
}
