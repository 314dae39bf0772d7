/*
 * Holds one activity topic as plain strings: the type, stem, options, number of answers per
 * option, right answer and the student's answer. Only the answer counts and the student's answer
 * can be changed after it is filled, and everything else is read through getters.
 */
package com.jalvolix.entity.newstyle;

/**
 * One topic of a classroom activity with the answer the student gave.
 */
public class ActiveNormalTopicEntity {

    private String courseActiveTopicRelSubId;
    private String type;// 题型
    private String topic;// 题干
    private String answerA;// 选项
    private String answerANum;// 各选项作答人数
    private String rightAnswer;
    private String userAnswer;

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public String getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerANum() {
        return answerANum;
    }

    public void setAnswerANum(String answerANum) {
        this.answerANum = answerANum;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
