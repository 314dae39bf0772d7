/*
 * Holds one option's text and its Y/N correctness flag, both read through getters only.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 一个选项/答案.
 */
public class AnswerEntity extends BaseEntity {

    private String answer;
    private String isRight;// 是否正确 Y/N

    public String getAnswer() {
        return answer;
    }

    public String getIsRight() {
        return isRight;
    }
}
