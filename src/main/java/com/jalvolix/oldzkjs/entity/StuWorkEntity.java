/*
 * Carries a student's work data as one wide bean. It holds the topic being answered with its
 * AnswerEntity list and totalTopic count, the member, next-course and speech details, and check
 * and end-time fields. It nests itself twice, in stuworkList and memberList; memberList holds
 * StuWorkEntity rows, while speechMemberList holds MemberEntity. filePath, name, code and memberId
 * sit at the top level, so a StuWorkEntity row can carry member details without a MemberEntity. No
 * field is validated or derived.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 学生作业信息
 */
public class StuWorkEntity extends BaseEntity {
    private String courseActiveTopicRelId;
    private TopicEntity topicVo;
    private List<AnswerEntity> answerList;
    /**
     * totalTopic is not computed from answerList or topicVo.
     */
    private int totalTopic;
    private MemberEntity memberVo;
    /**
     * isTopic and isCheck are strings, so an unset value reads as null rather than false.
     */
    private String isTopic;
    /**
     * nextCourseId and nextCourseName are set separately; nothing keeps the name matching the id.
     */
    private String nextCourseId;
    private String nextCourseName;
    private String speechName;
    /**
     * The setter keeps the caller's list reference rather than copying it.
     */
    private List<MemberEntity> speechMemberList;
    private List<StuWorkEntity> stuworkList;
    private String isCheck;
    /**
     * A raw long; unset it reads as 0, and nothing here compares it with the current time.
     */
    private long endTimeStamp;
    private String filePath;
    private String name;
    private String code;
    private String memberId;
    /**
     * Typed as StuWorkEntity, not MemberEntity as in speechMemberList, so code that fills or reads
     * it must use StuWorkEntity rows.
     */
    private List<StuWorkEntity> memberList;


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public List<StuWorkEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<StuWorkEntity> memberList) {
        this.memberList = memberList;
    }

    public String getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(String isTopic) {
        this.isTopic = isTopic;
    }

    public String getNextCourseId() {
        return nextCourseId;
    }

    public void setNextCourseId(String nextCourseId) {
        this.nextCourseId = nextCourseId;
    }

    public String getNextCourseName() {
        return nextCourseName;
    }

    public void setNextCourseName(String nextCourseName) {
        this.nextCourseName = nextCourseName;
    }

    public String getSpeechName() {
        return speechName;
    }

    public void setSpeechName(String speechName) {
        this.speechName = speechName;
    }

    public List<MemberEntity> getSpeechMemberList() {
        return speechMemberList;
    }

    public void setSpeechMemberList(List<MemberEntity> speechMemberList) {
        this.speechMemberList = speechMemberList;
    }

    public int getTotalTopic() {
        return totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }

    public String getCourseActiveTopicRelId() {
        return courseActiveTopicRelId;
    }

    public void setCourseActiveTopicRelId(String courseActiveTopicRelId) {
        this.courseActiveTopicRelId = courseActiveTopicRelId;
    }

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }

    public TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    public List<AnswerEntity> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerEntity> answerList) {
        this.answerList = answerList;
    }

    public List<StuWorkEntity> getStuworkList() {
        return stuworkList;
    }

    public void setStuworkList(List<StuWorkEntity> stuworkList) {
        this.stuworkList = stuworkList;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }
}
