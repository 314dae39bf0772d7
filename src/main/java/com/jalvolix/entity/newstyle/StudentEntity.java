/*
 * Keeps two groups of fields: praises, comments and answers for a practice submitter, and attend
 * id and state for a sign-in row.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.enums.BooleanType;
import java.io.Serializable;
import java.util.List;

/**
 * A student with his answers to one practice, or with his sign-in state.
 * Serializable because it is passed to PracticeCommentDetailActivity in an Intent.
 */
public class StudentEntity implements Serializable {

    private String memberId;
    private String name;
    private String code;// 学号
    private String filePath;// 头像
    private String practiceMemberRelId;
    private int praiseNum;
    private String isPraise;// Y/N
    private int commentNum;
    /**
     * UserAnswerEntity is Serializable as well, as this list needs for the student to serialize
     * with its answers.
     */
    private List<UserAnswerEntity> subList;
    private String classAttendId;
    private String isAttend;// 是否签到 Y/N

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

    public String getPracticeMemberRelId() {
        return practiceMemberRelId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * The praise count and praise state have setters, so they can be changed on the object after
     * parsing.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public List<UserAnswerEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<UserAnswerEntity> subList) {
        this.subList = subList;
    }

    public String getClassAttendId() {
        return classAttendId;
    }

    public String getIsAttend() {
        return isAttend;
    }

    /**
     * The sign-in state can be changed the same way, for example from "N" to "Y".
     */
    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }

    /**
     * Turns the Y/N isPraise text into a boolean through BooleanType.isTrue; there is no getter
     * for the raw text.
     */
    public boolean isPraise() {
        return BooleanType.isTrue(isPraise);
    }
}
