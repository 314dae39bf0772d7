/*
 * Holds one grab-answer record as a mutable bean: two relation id strings and a member object.
 * Each field is read and written only through its paired getter and setter, with no checks, so
 * unset fields stay null.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 抢答
 */
public class GrabAnswerEntity extends BaseEntity {
    private String copyCourseActiveTopicRelId;
    private String onClassingActiveRelId;
    /**
     * The setter keeps the caller's object reference, so later changes to that MemberEntity show
     * through getMemberVo.
     */
    private MemberEntity memberVo;

    public String getCopyCourseActiveTopicRelId() {
        return copyCourseActiveTopicRelId;
    }

    public void setCopyCourseActiveTopicRelId(String copyCourseActiveTopicRelId) {
        this.copyCourseActiveTopicRelId = copyCourseActiveTopicRelId;
    }

    public String getOnClassingActiveRelId() {
        return onClassingActiveRelId;
    }

    public void setOnClassingActiveRelId(String onClassingActiveRelId) {
        this.onClassingActiveRelId = onClassingActiveRelId;
    }

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }
}
