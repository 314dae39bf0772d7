/*
 * Links two relation id strings with the MemberEntity kept in memberVo, through plain getters and
 * setters. Nothing is checked or derived.
 */
package com.jalvolix.entity.oldstyle;

public class GrabAnswerEntity extends BaseEntity {

    private String copyCourseActiveTopicRelId;
    private String onClassingActiveRelId;
    /**
     * The member is stored by reference and is null until set. Changes made through the returned
     * object show up here.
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
