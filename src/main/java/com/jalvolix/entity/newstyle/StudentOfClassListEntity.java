/*
 * Extends BasePageEntity with studentList, a list of StudentOfClassEntity, plus one separate
 * StudentOfClassEntity held in memberVo06.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class StudentOfClassListEntity extends BasePageEntity {

    private List<StudentOfClassEntity> studentList;
    /**
     * Same type as the list items but held apart from studentList. It is null until set, and its
     * accessors keep the 06 suffix.
     */
    private StudentOfClassEntity memberVo06;

    public StudentOfClassEntity getMemberVo06() {
        return memberVo06;
    }

    public void setMemberVo06(StudentOfClassEntity memberVo06) {
        this.memberVo06 = memberVo06;
    }

    public List<StudentOfClassEntity> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentOfClassEntity> studentList) {
        this.studentList = studentList;
    }
}
