/*
 * Models one course-push entry: its own id, a content id, a topic flag string, a course name, a
 * section string and a nested list of further entries of the same type.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class CoursePushEntity extends BaseEntity {

    /**
     * courseName 目录名称。
     * isContainTopic 是否包含任务 1有，0无。
     * courseAttRelId 内容id
     */

    private String coursePushId;
    private String courseAttRelId;
    /**
     * Kept as a String, so checks compare text such as "1"; it is null when never set.
     */
    private String isContainTopic;
    private String courseName;
    private String section;

    /**
     * Holds the enclosing type, so entries nest; the list is returned by reference and is null
     * until set.
     */
    private List<CoursePushEntity> coursePushList;

    public String getCoursePushId() {
        return coursePushId;
    }

    public void setCoursePushId(String coursePushId) {
        this.coursePushId = coursePushId;
    }

    public String getCourseAttRelId() {
        return courseAttRelId;
    }

    public void setCourseAttRelId(String courseAttRelId) {
        this.courseAttRelId = courseAttRelId;
    }

    public String getIsContainTopic() {
        return isContainTopic;
    }

    public void setIsContainTopic(String isContainTopic) {
        this.isContainTopic = isContainTopic;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<CoursePushEntity> getCoursePushList() {
        return coursePushList;
    }

    public void setCoursePushList(List<CoursePushEntity> coursePushList) {
        this.coursePushList = coursePushList;
    }
}
