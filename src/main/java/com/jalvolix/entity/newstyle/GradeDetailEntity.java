/*
 * Wrapper holding one GradeEntity in studentScoreVo, which is null until it is set.
 */
package com.jalvolix.entity.newstyle;

public class GradeDetailEntity {
    private GradeEntity studentScoreVo;

    public GradeEntity getStudentScoreVo() {
        return studentScoreVo;
    }

    public void setStudentScoreVo(GradeEntity studentScoreVo) {
        this.studentScoreVo = studentScoreVo;
    }
}
