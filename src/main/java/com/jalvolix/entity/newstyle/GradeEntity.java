/*
 * Score record for one student answer. It holds four score values, a teacher-scored flag, a
 * ranking, a recording's file path and length, a comment and right and wrong counts. All are plain
 * fields with no derived values.
 */
package com.jalvolix.entity.newstyle;

public class GradeEntity {
    /**
     * The scores are independent doubles. score is not computed from fluentScore, fullScore or
     * completeScore here, so whoever fills them keeps them consistent.
     */
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    private double score;
    private String isTeacherScore;
    /**
     * ranking is a string, so sorting by it compares text unless it is parsed first.
     */
    private String ranking;
    private String filePath;
    private long timeLong;
    private String comment;
    /**
     * Both counts default to 0 and no total is stored, so callers compute any rate themselves. For
     * example, 3 right and 1 wrong gives 3/(3+1) = 0.75, and the case where both are 0 needs a
     * guard.
     */
    private int rightNum;
    private int wrongNum;

    public double getFluentScore() {
        return fluentScore;
    }

    public void setFluentScore(double fluentScore) {
        this.fluentScore = fluentScore;
    }

    public double getFullScore() {
        return fullScore;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public double getCompleteScore() {
        return completeScore;
    }

    public void setCompleteScore(double completeScore) {
        this.completeScore = completeScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getIsTeacherScore() {
        return isTeacherScore;
    }

    public void setIsTeacherScore(String isTeacherScore) {
        this.isTeacherScore = isTeacherScore;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
