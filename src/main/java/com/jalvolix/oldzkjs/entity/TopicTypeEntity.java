/*
 * Carries the data for one question group: how many questions it holds, the right and wrong count,
 * the parameters that mark where the group starts and how it is grouped, and the question itself
 * with its answer list. All members are plain accessors. The two ints read 0 until set, and the
 * object and list fields stay null until a setter fills them.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 试题数据
 *
 */
public class TopicTypeEntity extends BaseEntity {
    /**
     * 当前提列试题总数
     */
    private int totalTopic;
    /**
     * 对错数量各几个
     */
    private int rightNum;
    /**
     * 提列参数开始id
     */
    private String topicTypeStartId;
    /**
     * 提列参数类型(分组，顺序)
     */
    private String topicTypeGroupingId;

    /**
     * Only the basic question record; its answers are kept separately in answerList.
     */
    private TopicEntity topicVo; //试题基本信息实体
    private List<AnswerEntity> answerList;

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getTotalTopic() {
        return totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }

    public String getTopicTypeStartId() {
        return topicTypeStartId;
    }

    public void setTopicTypeStartId(String topicTypeStartId) {
        this.topicTypeStartId = topicTypeStartId;
    }

    public String getTopicTypeGroupingId() {
        return topicTypeGroupingId;
    }

    public void setTopicTypeGroupingId(String topicTypeGroupingId) {
        this.topicTypeGroupingId = topicTypeGroupingId;
    }

    public TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this entity's answers.
     */
    public List<AnswerEntity> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerEntity> answerList) {
        this.answerList = answerList;
    }
}
