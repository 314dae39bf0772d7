/*
 * A classroom practice chapter: course id and name, file path, sort order, practice chapter id and
 * name, model, topic count and a right/wrong marker, plus its sections in subList. It is a plain
 * data holder: nothing here computes or validates values, and the loaded flag is stored next to
 * subList instead of being derived from it.
 */
package com.jalvolix.entity.newstyle.resource;

import java.util.List;

/**
 * des:课堂练习章实体
 */

public class ResourceChapterEntity {

    private String  courseId;

    private String  name;

    private String  courseName;

    private String  filePath;

    /**
     * An int sort key; this class does no sorting itself.
     */
    private int     orderby;

    /**
     * Set by callers and read with isWasLoadSubList. Nothing here checks whether subList is null
     * or empty, so whoever fills the two fields must keep them in step.
     */
    private boolean wasLoadSubList;

    private String  practiceChapterId;

    private String  practiceChapterName;

    private List<ResourceSectionEntity> subList;

    private String  model;

    private int     topicNum;

    /**
     * Stored as a String rather than a boolean, so the code that sets and reads it decides its
     * accepted values.
     */
    private String  isRight;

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

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public boolean isWasLoadSubList() {
        return wasLoadSubList;
    }

    public String getPracticeChapterId() {
        return practiceChapterId;
    }

    public void setPracticeChapterId(String practiceChapterId) {
        this.practiceChapterId = practiceChapterId;
    }

    public String getPracticeChapterName() {
        return practiceChapterName;
    }

    public void setPracticeChapterName(String practiceChapterName) {
        this.practiceChapterName = practiceChapterName;
    }

    public void setWasLoadSubList(boolean wasLoadSubList) {
        this.wasLoadSubList = wasLoadSubList;
    }

    public List<ResourceSectionEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<ResourceSectionEntity> subList) {
        this.subList = subList;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }
}
