/*
 * Describes one class: name, code, id, student count, status strings, current session and course
 * ids, a file path and a selection flag. It also has a nested list of the same type, so a response
 * can carry several classes in one object.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class ClassEntity extends BaseEntity {

    /**
     * name : 班级名称
     * code : 班级code
     * classId : 1231a456bc78d12345ae6789190bcd9f
     * isExitCourse : //课程是否更新 1是 0否
     * işCoursing //1上课状态  0 下课状态
     */

    private String name;
    private String code;
    private String classId;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int studentNum;
    /**
     * The status flags are Strings, so callers compare text such as "1" rather than numbers. A
     * flag that was never set is null and matches neither "1" nor "0".
     */
    private String isCoursing;
    private String isNewMsg;
    private String onClassingId;
    private String courseId;

    private String filepath;

    /**
     * A plain boolean that defaults to false; its getter is named ischose() rather than following
     * the is/get prefix pattern.
     */
    private boolean ischose;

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

    /**
     * Declared among the accessors rather than with the other fields. It holds the enclosing type
     * and is null until set.
     */
    private List<ClassEntity> classList;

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
