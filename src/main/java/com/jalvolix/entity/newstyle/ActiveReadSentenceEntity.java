/*
 * Holds one read-aloud sentence: its text, the recorded answer, a duration, and four score
 * figures, as plain fields with getters and setters. The class sample shows an empty answer
 * alongside integer and fractional scores in the same record.
 */
package com.jalvolix.entity.newstyle;

public class ActiveReadSentenceEntity {

    /**
     * answer :
     * timeLong : 3
     * score : 8
     * fluentScore : 64
     * fullScore : 6.39
     * completeScore : 0
     * content : And keep the dog from barking.
     */

    private String answer;
    /**
     * The sample value 3 carries no unit in this class.
     */
    private long timeLong;
    /**
     * Numeric fields hold 0 when never set, so here a real score of 0 cannot be told apart from an
     * absent one.
     */
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    private String content;
    /**
     * The same field name appears in ActiveReadWordEntity and AnswerSheerDataEntity; it is absent
     * from the class sample and stays null until set.
     */
    private String courseActiveTopicRelSubId;
    /**
     * Kept apart from answer; neither setter touches the other field.
     */
    private String answerA;

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public void setCourseActiveTopicRelSubId(String courseActiveTopicRelSubId) {
        this.courseActiveTopicRelSubId = courseActiveTopicRelSubId;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
