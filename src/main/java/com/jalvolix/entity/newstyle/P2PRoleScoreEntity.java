/*
 * Holds one role's scores: a member id and name, a role label, an overall score with three part
 * scores, and submission data (isSubmit, a long time length, a file path and English text). Every
 * field is independent, and nothing is computed or checked.
 */
package com.jalvolix.entity.newstyle;

public class P2PRoleScoreEntity {

    /**
     * role : A
     * score : 7.0
     * fluentScore : 3.0
     * fullScore : 2.0
     * completeScore : 2.0
     */

    private String memberId;
    private String name;
    private String role;
    /**
     * In the sample, score 7.0 equals the sum of the part scores, 3.0 + 2.0 + 2.0. The class does
     * not compute or enforce that sum, because each value has its own setter.
     */
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScore;

    /**
     * isSubmit : 1
     * timeLong : 0
     * filePath :
     * txtEn :
     */

    private String isSubmit;
    /**
     * A long, while MineReportEntity keeps its timeLong as an int. It is 0 in the sample and also
     * 0 when never set, so the two cases look the same.
     */
    private long timeLong;
    /**
     * filePath and txtEn are empty strings in the sample, so callers should expect "" as well as
     * null.
     */
    private String filePath;
    private String txtEn;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * isSubmit is a String ("1" in the sample), so checks must compare text with equals rather
     * than test a boolean.
     */
    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(String txtEn) {
        this.txtEn = txtEn;
    }
}
