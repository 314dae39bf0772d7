/*
 * Carries a courseware's topics as TopicEntity items inside the old answer envelope.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

/**
 * 课件 with its topics (one page).
 */
public class CourseAttEntity extends BaseEntity {

    private List<TopicEntity> topicList;

    public List<TopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicEntity> topicList) {
        this.topicList = topicList;
    }
}
