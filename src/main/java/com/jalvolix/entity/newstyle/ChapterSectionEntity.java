/*
 * One section of a practice chapter, holding a topic text plus its attachment and topic lists.
 * ChapterEntity reads all three when it builds its flattened views. A non-empty topic becomes an
 * extra TXT attachment there only when the section also has attachments.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

import java.util.List;

public class ChapterSectionEntity {
    private String topic;
    private List<ResourceAttEntity> practiceAttList;

    private List<ResourceTopicEntity> practiceTopicList;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<ResourceAttEntity> getPracticeAttList() {
        return practiceAttList;
    }

    public void setPracticeAttList(List<ResourceAttEntity> practiceAttList) {
        this.practiceAttList = practiceAttList;
    }

    public List<ResourceTopicEntity> getPracticeTopicList() {
        return practiceTopicList;
    }

    public void setPracticeTopicList(List<ResourceTopicEntity> practiceTopicList) {
        this.practiceTopicList = practiceTopicList;
    }
}
