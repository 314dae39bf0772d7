/*
 * Groups the state for starting an exam: the examStartId and examId, an EaxmAttEntity, the current
 * TopicEntity, its AnswerEntity list and the totalTopic count. Nothing ties totalTopic to the list
 * size or to the topic held. Each field is set on its own.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class StartEaxmEntity extends BaseEntity {
    private String examStartId;
    private String examId;
    private EaxmAttEntity examAttVo;
    private TopicEntity topicVo;
    /**
     * The setter keeps the given list reference rather than copying it.
     */
    private List<AnswerEntity> answerList;
    /**
     * A primitive int, so unset it reads as 0.
     */
    private int totalTopic;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamStartId() {
        return examStartId;
    }

    public void setExamStartId(String examStartId) {
        this.examStartId = examStartId;
    }

    public EaxmAttEntity getExamAttVo() {
        return examAttVo;
    }

    public void setExamAttVo(EaxmAttEntity examAttVo) {
        this.examAttVo = examAttVo;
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

    public int getTotalTopic() {
        return totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }
}
