/*
 * One row of an answer record. It holds the chapter the row belongs to, a type, the standard
 * answer, a correctAnswer field, the user's answer, a time length, four scores and a teacher-check
 * flag. All are plain fields with getters and setters and no logic.
 */
package com.jalvolix.entity.newstyle;

public class GradeTableAnswerEntity {
    /**
     * Each row carries its own chapter id and name, which lets rows be grouped by chapter or
     * matched against the chapter list in GradeTableAnswerListEntity.
     */
    private String practiceChapterId;
    private String practiceChapterName;

    /**
     * A free string; nothing here restricts its values.
     */
    private String type;
    private String answer;//标准答案
    /**
     * Stored separately from answer and userAnswer. This class never compares the three or derives
     * a right or wrong result from them.
     */
    private String correctAnswer;
    private String userAnswer;
    private long timeLong;
    /**
     * The four scores are independent doubles that default to 0.0, with no range check.
     */
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    /**
     * A string flag, like GradeEntity's isTeacherScore, so callers compare its text.
     */
    private String isTeacherCheck;

    public String getPracticeChapterId() {
        return practiceChapterId;
    }

    public void setPracticeChapterId(String practiceChapterId) {
        this.practiceChapterId = practiceChapterId;
    }

    public String getPracticeChapterName() {
        return practiceChapterName;
    }

    public void setPracticeChapterName(String practiceChapterName) {
        this.practiceChapterName = practiceChapterName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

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

    public String getIsTeacherCheck() {
        return isTeacherCheck;
    }

    public void setIsTeacherCheck(String isTeacherCheck) {
        this.isTeacherCheck = isTeacherCheck;
    }
}
