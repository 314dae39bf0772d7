/*
 * Describes practice and exam data as a mutable bean. The class nests four lists of itself
 * (practicePlanList, practiceChapterList, practiceList, onClassingList), so one instance may act
 * as an item or as a holder of further ProtiseEntity entries. Member data arrives as a
 * MemberEntity list alongside the separate counts totalMember and submitMember. There is no logic,
 * validation or derived value: every getter returns the field as last set, and fields never set
 * stay null (strings, lists) or zero (int, long).
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class ProtiseEntity extends BaseEntity {
    private String practiceId;
    private String name;
    //总共的章节数量
    private int practiceChapterNum;
    /**
     * Start and end are stored as raw longs with no unit or ordering check. Nothing makes
     * endTimeStamp later than startTimeStamp. timeLong is kept independently rather than computed
     * from the two.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    private long timeLong;
    //考试状态
    private String status;
    /**
     * A self-typed list; the setter keeps the caller's list reference, so changes made to that
     * list after setting show through the getter.
     */
    private List<ProtiseEntity> practicePlanList;

    //根据课程章节获取的错题数量总数
    private int errNum;
    private String onClassingId;
    private List<ProtiseEntity> practiceChapterList;
    //根据该练习id获取章节id
    private String practiceChapterId;
    //课程名
    private String courseName;
    //班级名
    private String onClassingName;

    //得分
    private int totalScore;

    /**
     * Kept as a String rather than a boolean, so an unset value reads as null, not false.
     */
    private String isSubmit;

    private String practicePlanId;
    private List<ProtiseEntity> practiceList;

    /**
     * Members are held as MemberEntity rather than ProtiseEntity like the other lists. totalMember
     * and submitMember are separate ints and are not derived from this list's size.
     */
    private List<MemberEntity> memberList;

    //获得全班人的数量
    private int totalMember;
    //获得交卷的人数
    private int submitMember;

    /**
     * Another flag kept as a String; unset it reads as null.
     */
    private String isPublish;

    //该用户的这次考试得分
    private int currentScore;

    private List<ProtiseEntity> onClassingList;


    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getPracticePlanId() {
        return practicePlanId;
    }

    public void setPracticePlanId(String practicePlanId) {
        this.practicePlanId = practicePlanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPracticeChapterNum() {
        return practiceChapterNum;
    }

    public void setPracticeChapterNum(int practiceChapterNum) {
        this.practiceChapterNum = practiceChapterNum;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProtiseEntity> getPracticePlanList() {
        return practicePlanList;
    }

    public void setPracticePlanList(List<ProtiseEntity> practicePlanList) {
        this.practicePlanList = practicePlanList;
    }

    /**
     * Returns the stored count as set. submitMember is never checked against it, so a submit count
     * above the class total is not rejected.
     */
    public int getTotalMember() {
        return totalMember;
    }

    public void setTotalMember(int totalMember) {
        this.totalMember = totalMember;
    }

    public int getErrNum() {
        return errNum;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }

    public List<MemberEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberEntity> memberList) {
        this.memberList = memberList;
    }

    public List<ProtiseEntity> getPracticeChapterList() {
        return practiceChapterList;
    }

    public void setPracticeChapterList(List<ProtiseEntity> practiceChapterList) {
        this.practiceChapterList = practiceChapterList;
    }

    public String getPracticeChapterId() {
        return practiceChapterId;
    }

    public void setPracticeChapterId(String practiceChapterId) {
        this.practiceChapterId = practiceChapterId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getOnClassingName() {
        return onClassingName;
    }

    public void setOnClassingName(String onClassingName) {
        this.onClassingName = onClassingName;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public int getSubmitMember() {
        return submitMember;
    }

    public void setSubmitMember(int submitMember) {
        this.submitMember = submitMember;
    }

    public List<ProtiseEntity> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<ProtiseEntity> practiceList) {
        this.practiceList = practiceList;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * currentScore and totalScore are both plain ints set separately; nothing ties one to the
     * other or bounds either.
     */
    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public List<ProtiseEntity> getOnClassingList() {
        return onClassingList;
    }

    public void setOnClassingList(List<ProtiseEntity> onClassingList) {
        this.onClassingList = onClassingList;
    }
}
