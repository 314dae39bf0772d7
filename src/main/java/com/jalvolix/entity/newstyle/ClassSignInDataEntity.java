/*
 * Wraps a single ClassSignInEntity in attendanceVo, which stays null until it is set.
 */
package com.jalvolix.entity.newstyle;

public class ClassSignInDataEntity {
    private  ClassSignInEntity attendanceVo;

    public ClassSignInEntity getAttendanceVo() {
        return attendanceVo;
    }

    public void setAttendanceVo(ClassSignInEntity attendanceVo) {
        this.attendanceVo = attendanceVo;
    }
}
