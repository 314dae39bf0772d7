/*
 * Holds one summary of after-course results as plain ints, each with a getter and setter: a total,
 * counts of exercises, sign-ins and absences, and speech, test and sign-in scores.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * Every field is a primitive int, so a value that is never set reads as 0, not null. A real 0 and
 * an absent value cannot be told apart.
 */
public class AfterCourseEntity extends BaseEntity {

    /**
     * total (int, optional): 总分 ,
     * testNum (int, optional): 习题总数 ,
     * answerNum (int, optional): 签到总数 ,
     * absentNum (int, optional): 未签到数 ,
     * speechScore (int, optional): 演讲分数 ,
     * testScore (int, optional): 测试分数 ,
     * answerScore (int, optional): 签到分数
     */

    private int total;
    private int testNum;
    private int answerNum;
    private int absentNum;
    private int speechScore;
    private int testScore;
    private int answerScore;

    /**
     * Returns the stored total exactly as it was set. It is not computed from the three score
     * fields, so the class does not keep the two in agreement.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getAbsentNum() {
        return absentNum;
    }

    public void setAbsentNum(int absentNum) {
        this.absentNum = absentNum;
    }

    public int getSpeechScore() {
        return speechScore;
    }

    public void setSpeechScore(int speechScore) {
        this.speechScore = speechScore;
    }

    public int getTestScore() {
        return testScore;
    }

    public void setTestScore(int testScore) {
        this.testScore = testScore;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }
}
