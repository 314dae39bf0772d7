/*
 * Holds one class record plus a nested list of ClassEntity objects, so the same type can describe
 * a single class or carry a list of them. Every accessor just reads or writes its own field, with
 * no validation or defaults beyond Java's.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

/**
 * 班级信息Entity
 */

public class ClassEntity extends OldBaseEntity {
    private String name;
    private String code;
    /**
     * Elements are ClassEntity objects themselves, so nesting can go any depth. The list is kept
     * by reference: changes made through getClassList() show up in this object, and it stays null
     * until set.
     */
    private List<ClassEntity> classList;
    /**
     * This is a plain boolean, so it starts as false. Its getter is ischose() rather than a get-
     * or is-prefixed name.
     */
    private boolean ischose;
    private String classId;
    /**
     * These flags are Strings, not booleans, so callers compare text values, and null means the
     * flag was never set.
     */
    private String isCoursing;
    private String isNewMsg;
    /**
     * This count starts at 0 when not set. It is not derived from classList.
     */
    private int studentNum;
    private String onClassingId;
    private String courseId;
    private String filepath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassEntity> classList) {
        this.classList = classList;
    }

    public boolean ischose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIsCoursing() {
        return isCoursing;
    }

    public void setIsCoursing(String isCoursing) {
        this.isCoursing = isCoursing;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getIsNewMsg() {
        return isNewMsg;
    }

    public void setIsNewMsg(String isNewMsg) {
        this.isNewMsg = isNewMsg;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
