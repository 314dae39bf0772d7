/*
 * Holds an aggregate score record: four numeric figures, a self-answer flag and a name. It is the
 * score type nested in ActiveNormalTopicListEntity and ActiveReadSentenceListEntity.
 */
package com.jalvolix.entity.newstyle;

public class ActiveScoreEntity {


    /**
     * score : 0
     * fluentScore : 0
     * fullScore : 0
     * completeScore : 0
     */

    private double score;
    /**
     * The class sample shows all four scores as 0, the same value an unset double holds.
     */
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    /**
     * Held as a raw string, with no check on its value; null if never set.
     */
    private String isSelfAnswer;
    private String name;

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

    public String getIsSelfAnswer() {
        return isSelfAnswer;
    }

    public void setIsSelfAnswer(String isSelfAnswer) {
        this.isSelfAnswer = isSelfAnswer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
