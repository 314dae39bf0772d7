/*
 * Holds one numbered question entry with its id, order and right-or-wrong flag. It also holds a
 * list of entries of the same type, so one instance can carry a whole numbered sheet.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class TopicNumEntity extends BaseEntity {

    private String topicId;//试题编号
    /**
     * This order is an int, so it defaults to 0 until set, unlike the text order kept in
     * TestTopicEntity.
     */
    private int orderby;//顺序
    private String isRight;//正确或错误：1正确，0错误
    private List<TopicNumEntity> topicNoList;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public List<TopicNumEntity> getTopicNoList() {
        return topicNoList;
    }

    public void setTopicNoList(List<TopicNumEntity> topicNoList) {
        this.topicNoList = topicNoList;
    }
}
