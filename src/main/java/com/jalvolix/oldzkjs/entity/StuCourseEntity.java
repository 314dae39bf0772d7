/*
 * Carries class session data as a bean in which one instance can hold a list of topic types of the
 * same class. Each entry has a topicTypeId, name, topicTypeName and topicNum, plus a MemberEntity
 * for the member.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 获取课堂信息的实体类
 */
public class StuCourseEntity extends BaseEntity {
    /**
     * A self-typed list; the setter keeps the caller's list reference, so later changes to it show
     * through the getter.
     */
    private List<StuCourseEntity> topicTypeList;
    private MemberEntity memberVo;
    private String topicTypeId;
    private String name;
    /**
     * An int count set directly; it is not derived from any list here and reads as 0 when unset.
     */
    private int topicNum;
    private String topicTypeName;

    public String getTopicTypeName() {
        return topicTypeName;
    }

    public void setTopicTypeName(String topicTypeName) {
        this.topicTypeName = topicTypeName;
    }

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }

    public String getTopicTypeId() {
        return topicTypeId;
    }

    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public List<StuCourseEntity> getTopicTypeList() {
        return topicTypeList;
    }

    public void setTopicTypeList(List<StuCourseEntity> topicTypeList) {
        this.topicTypeList = topicTypeList;
    }
}
