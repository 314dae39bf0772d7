/*
 * Holds a piece of talk content: English and Chinese text, a file path, a role, a long time length
 * and four double scores. Nothing is derived; each getter returns what its setter stored.
 */
package com.jalvolix.entity.newstyle;

public class TalkContentEntity {
    /**
     * filePath : 1
     * score : 2.0
     * fluentScore : 4.0
     * fullScore : 2.0
     * completeScore : 1.0
     */

    private String filePath;
    /**
     * txtEn, txtCn, role and timeLong are not in the sample, so the Strings stay null and timeLong
     * stays 0 until set.
     */
    private String txtEn;
    private String txtCn;
    /**
     * score is stored apart from the three part scores and is not computed from them. The sample
     * gives score 2.0 with parts 4.0, 2.0 and 1.0, so no sum can be assumed.
     */
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    private String role;
    /**
     * A long here and in P2PRoleScoreEntity, while MineReportEntity keeps timeLong as an int.
     * Converting between them can overflow the int.
     */
    private long timeLong;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(String txtEn) {
        this.txtEn = txtEn;
    }

    public String getTxtCn() {
        return txtCn;
    }

    public void setTxtCn(String txtCn) {
        this.txtCn = txtCn;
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

}
