/*
 * Holds seven integer counts and scores with plain getters and setters and no checks or derived
 * values. Each field is 0 until its setter is called.
 */
package com.jalvolix.entity.oldstyle;

public class AfterCourseEntity extends BaseEntity {

    /**
     * The total is stored as given. Nothing here checks it against the other counts or scores, so
     * setting total to 10 leaves testNum, answerNum and absentNum unchanged at whatever they were.
     */
    private int total;
    private int testNum;
    private int answerNum;
    private int absentNum;
    /**
     * The three score fields are independent ints. No sum or average of them is computed in this
     * class.
     */
    private int speechScore;
    private int testScore;
    private int answerScore;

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
