/*
 * Carries one topic in topicVo alongside the base flag and msg.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 投票结果 of one topic.
 */
public class VoteResultEntity extends BaseEntity {

    private TopicEntity topicVo;

    public TopicEntity getTopicVo() {
        return topicVo;
    }
}
