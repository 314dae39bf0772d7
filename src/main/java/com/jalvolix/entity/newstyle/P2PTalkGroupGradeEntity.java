/*
 * Holds a discussion group's grade: whether it submitted, its score, and its rank as a number.
 */
package com.jalvolix.entity.newstyle;

/**
 * A discussion group's overall grade.
 */
public class P2PTalkGroupGradeEntity {

    private String isSubmit;// Y/N
    private double score;
    private int ranking;

    public String getIsSubmit() {
        return isSubmit;
    }

    public double getScore() {
        return score;
    }

    public int getRanking() {
        return ranking;
    }
}
