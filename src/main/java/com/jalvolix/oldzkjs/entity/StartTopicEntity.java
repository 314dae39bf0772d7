/*
 * Holds the start of a topic type: its id string, a totalTopic count and one TopicEntity.
 */
package com.jalvolix.oldzkjs.entity;

public class StartTopicEntity extends BaseEntity {
    private String topicTypeStartId;
    private int totalTopic;
    /**
     * Unlike the other fields, topicVo has package access, so classes in this package can read and
     * write it directly, bypassing the setter.
     */
    TopicEntity topicVo;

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

    public TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicEntity topicVo) {
        this.topicVo = topicVo;
    }
}
