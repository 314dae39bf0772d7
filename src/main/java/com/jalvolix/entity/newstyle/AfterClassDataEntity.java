/*
 * Wraps the course activity summary as its only field, matching the courseActiveVo key in the
 * class sample. The getter returns null until set.
 */
package com.jalvolix.entity.newstyle;

public class AfterClassDataEntity {

    /**
     * courseActiveVo : {"timeLong":1206000,"activeNum":5,"specifyNum":1,"randomNum":1,"rushNum":1,"questionNum":1,"joinActiveNum":5,"joinSpecifyNum":1,"joinRandomNum":1,"joinRushNum":1,"joinQuestionNum":1}
     */

    private AfterClassEntity courseActiveVo;

    public AfterClassEntity getCourseActiveVo() {
        return courseActiveVo;
    }

    public void setCourseActiveVo(AfterClassEntity courseActiveVo) {
        this.courseActiveVo = courseActiveVo;
    }
}
