/*
 * Summarises a class's activities: a duration, a total activity count, and counts for the specify,
 * random, rush and question kinds. Each count has a join count beside it, and there is also a
 * score. The fields are plain values, and nothing ties the join counts or per-kind counts to the
 * totals.
 */
package com.jalvolix.entity.newstyle;

public class AfterClassEntity {

    /**
     * timeLong : 1206000
     * activeNum : 5
     * specifyNum : 1
     * randomNum : 1
     * rushNum : 1
     * questionNum : 1
     * joinActiveNum : 5
     * joinSpecifyNum : 1
     * joinRandomNum : 1
     * joinRushNum : 1
     * joinQuestionNum : 1
     */

    private long timeLong;
    /**
     * In the sample, activeNum is 5 while the four per-kind counts sum to 4, so the total is not
     * derived from them and need not equal their sum.
     */
    private int activeNum;
    private int specifyNum;
    private int randomNum;
    private int rushNum;
    private int questionNum;
    /**
     * Each join count pairs with the count of the same name without "join"; in the sample, every
     * join count equals its total.
     */
    private int joinActiveNum;
    private int joinSpecifyNum;
    private int joinRandomNum;
    private int joinRushNum;
    private int joinQuestionNum;
    /**
     * Not in the class sample; it stays 0.0 when never set.
     */
    private double score;

    /**
     * The sample value 1206000 carries no unit here; it is held as a long, while the counts are
     * ints.
     */
    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getSpecifyNum() {
        return specifyNum;
    }

    public void setSpecifyNum(int specifyNum) {
        this.specifyNum = specifyNum;
    }

    public int getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(int randomNum) {
        this.randomNum = randomNum;
    }

    public int getRushNum() {
        return rushNum;
    }

    public void setRushNum(int rushNum) {
        this.rushNum = rushNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getJoinActiveNum() {
        return joinActiveNum;
    }

    public void setJoinActiveNum(int joinActiveNum) {
        this.joinActiveNum = joinActiveNum;
    }

    public int getJoinSpecifyNum() {
        return joinSpecifyNum;
    }

    public void setJoinSpecifyNum(int joinSpecifyNum) {
        this.joinSpecifyNum = joinSpecifyNum;
    }

    public int getJoinRandomNum() {
        return joinRandomNum;
    }

    public void setJoinRandomNum(int joinRandomNum) {
        this.joinRandomNum = joinRandomNum;
    }

    public int getJoinRushNum() {
        return joinRushNum;
    }

    public void setJoinRushNum(int joinRushNum) {
        this.joinRushNum = joinRushNum;
    }

    public int getJoinQuestionNum() {
        return joinQuestionNum;
    }

    public void setJoinQuestionNum(int joinQuestionNum) {
        this.joinQuestionNum = joinQuestionNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
