/*
 * Holds one member's ranking row and, through rankingList, the whole ranking, using the same class
 * for both. Each row pairs done and not-done counts for homework, activities, practice and
 * attendance with double ratios and a total score. It also carries an integer rank and an integral
 * value. Every value is stored as set: no ratio is computed from its counts, no rank from the
 * scores, and nothing sorts rankingList.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class RankingEntity extends BaseEntity {
    private String memberId;
    private String code;
    private String name;
    /**
     * A double here, unlike the int totalScore in ProtiseEntity, so fractional totals are kept
     * exactly as set.
     */
    private double totalScore;
    /**
     * The ratios are not derived from the Num and NotNum counts. For example, homeworkNum 8 and
     * homeworkNotNum 2 do not set homeworkRatio to 0.8 or 80. The scale of each ratio is whatever
     * value is passed to its setter.
     */
    private double activeRatio;
    private double attendanceRatio;
    private double homeworkRatio;
    /**
     * A primitive int, so an unset rank reads as 0 rather than null.
     */
    private int ranking;
    /**
     * A self-typed list of rows. Its order is whatever the setter was given, since nothing here
     * sorts by ranking or totalScore.
     */
    private List<RankingEntity> rankingList;
    /**
     * lateNum and absentNum sit apart from attendanceNum and attendanceLateNum; no sum or check
     * relates them.
     */
    private int lateNum;
    private int absentNum;
    private int homeworkNum;
    private int homeworkNotNum;
    private int activeNum;
    private int activeNotNum;
    private int attendanceNum;
    private int attendanceLateNum;
    /**
     * Only the string is kept; nothing here opens or checks the path.
     */
    private String filePath;
    /**
     * integral, courseNum and practiceNum are independent ints with no bounds.
     */
    private int integral;
    private int courseNum;
    private int practiceNum;
    /**
     * Set directly like the other ratios, never computed from practiceNum and practiceNotNum.
     */
    private double practiceRatio;
    private int practiceNotNum;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public double getActiveRatio() {
        return activeRatio;
    }

    public void setActiveRatio(double activeRatio) {
        this.activeRatio = activeRatio;
    }

    public double getHomeworkRatio() {
        return homeworkRatio;
    }

    public void setHomeworkRatio(double homeworkRatio) {
        this.homeworkRatio = homeworkRatio;
    }

    public double getAttendanceRatio() {
        return attendanceRatio;
    }

    public void setAttendanceRatio(double attendanceRatio) {
        this.attendanceRatio = attendanceRatio;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }

    public int getAbsentNum() {
        return absentNum;
    }

    public void setAbsentNum(int absentNum) {
        this.absentNum = absentNum;
    }

    public int getHomeworkNum() {
        return homeworkNum;
    }

    public void setHomeworkNum(int homeworkNum) {
        this.homeworkNum = homeworkNum;
    }

    public int getHomeworkNotNum() {
        return homeworkNotNum;
    }

    public void setHomeworkNotNum(int homeworkNotNum) {
        this.homeworkNotNum = homeworkNotNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getActiveNotNum() {
        return activeNotNum;
    }

    public void setActiveNotNum(int activeNotNum) {
        this.activeNotNum = activeNotNum;
    }

    public int getAttendanceNum() {
        return attendanceNum;
    }

    public void setAttendanceNum(int attendanceNum) {
        this.attendanceNum = attendanceNum;
    }

    public int getAttendanceLateNum() {
        return attendanceLateNum;
    }

    public void setAttendanceLateNum(int attendanceLateNum) {
        this.attendanceLateNum = attendanceLateNum;
    }

    public List<RankingEntity> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<RankingEntity> rankingList) {
        this.rankingList = rankingList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getPracticeRatio() {
        return practiceRatio;
    }

    public void setPracticeRatio(double practiceRatio) {
        this.practiceRatio = practiceRatio;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public int getPracticeNotNum() {
        return practiceNotNum;
    }

    public void setPracticeNotNum(int practiceNotNum) {
        this.practiceNotNum = practiceNotNum;
    }
}
