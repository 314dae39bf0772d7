/*
 * Carries one class's submission state for a practice: class name, head count, number submitted,
 * and this page's students.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * 提交情况: the students of one class for a practice (one page).
 */
public class StudentListEntity extends BasePageEntity {

    private String className;
    private int totalStudent;// 班级人数
    private int submitStudentNum;// 已提交人数
    /**
     * Holds only this page's rows, so its size can be below totalStudent, for example 20 rows of a
     * 45-student class.
     */
    private List<StudentEntity> studentList;

    public String getClassName() {
        return className;
    }

    public int getTotalStudent() {
        return totalStudent;
    }

    public int getSubmitStudentNum() {
        return submitStudentNum;
    }

    public List<StudentEntity> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentEntity> studentList) {
        this.studentList = studentList;
    }
}
