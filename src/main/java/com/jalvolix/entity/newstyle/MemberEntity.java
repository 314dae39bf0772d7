/*
 * Holds one student's row of a score table, with score, rank, right and wrong counts and praise
 * state, and sorts rows by student code.
 */
package com.jalvolix.entity.newstyle;

/**
 * 成绩表里的一个学生.
 * The natural order (compareTo) is by student code, numerically when both codes are digits.
 */
public class MemberEntity implements Comparable<MemberEntity> {

    private String memberId;
    private String name;
    private String code;// 学号
    private String filePath;// 头像
    private double score;
    /**
     * The rank is text here, while P2PTalkGroupGradeEntity keeps its ranking as an int.
     */
    private String ranking;// 名次
    private int rightNum;
    private int wrongNum;
    private int praiseNum;// 点赞数
    private String isPraise;// Y/N
    private String isTeacherScore;// 老师是否改过分 Y/N
    private String practiceMemberRelId;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getScore() {
        return score;
    }

    /**
     * Score, praise count, praise state and teacher-score flag are the only fields with setters,
     * so only they can be changed from outside after parsing.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public String getRanking() {
        return ranking;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsTeacherScore() {
        return isTeacherScore;
    }

    public void setIsTeacherScore(String isTeacherScore) {
        this.isTeacherScore = isTeacherScore;
    }

    public String getPracticeMemberRelId() {
        return practiceMemberRelId;
    }

    @Override
    public int compareTo(MemberEntity o) {
        // A null code counts as "", which is not all digits and so sorts among the non-digit
        // codes.
        String a = code == null ? "" : code;
        String b = o.code == null ? "" : o.code;
        boolean aDigits = a.matches("\\d+");
        boolean bDigits = b.matches("\\d+");
        // Every all-digit code comes before every other code.
        if (aDigits != bDigits) {
            return aDigits ? -1 : 1;
        }
        // Among digit codes the shorter one is smaller, so "9" comes before "10"; codes of equal
        // length fall through to text order, which for digits matches numeric order.
        if (aDigits && a.length() != b.length()) {
            return a.length() - b.length();
        }
        // Non-digit codes use plain String order, so "10", "A1", null and "9" sort as "9", "10",
        // null (as ""), "A1".
        return a.compareTo(b);
    }
}
