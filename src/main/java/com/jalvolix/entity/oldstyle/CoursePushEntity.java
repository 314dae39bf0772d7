/*
 * Holds one course-push record with plain accessors and a nested list of the same type, so an
 * instance can either describe one push or carry many. No field is checked or derived.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

public class CoursePushEntity extends BaseEntity{

    /**
     * Elements are CoursePushEntity objects, so each may carry its own list too. The list is kept
     * by reference and is null until set.
     */
    private List<CoursePushEntity> coursePushList;
    private String courseAttRelId;
    private String coursePushId;
    /**
     * This flag is a String, not a boolean, so callers compare its text. A null value means it was
     * never set.
     */
    private String isContainTopic;
    private String courseName;
    /**
     * Here the section is a String, while CourseSectionEntity keeps its section as an int, so
     * moving values between the two needs a conversion.
     */
    private String section;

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
