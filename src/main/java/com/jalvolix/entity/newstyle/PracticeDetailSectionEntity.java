/*
 * Holds one section's attachment (ResourceAttEntity) and its ResourceTopicEntity topics over
 * BasePageEntity's state, with plain accessors.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;

import java.util.List;

public class PracticeDetailSectionEntity extends BasePageEntity {

    private ResourceAttEntity practiceAttVo07;
    private List<ResourceTopicEntity> practiceTopicList;

    /**
     * The field is named practiceAttVo07, but its accessors use practiceAttVo. Code that reads
     * fields by name sees practiceAttVo07, while code that goes through getters and setters sees
     * practiceAttVo.
     */
    public ResourceAttEntity getPracticeAttVo() {
        return practiceAttVo07;
    }

    public void setPracticeAttVo(ResourceAttEntity practiceAttVo07) {
        this.practiceAttVo07 = practiceAttVo07;
    }

    public List<ResourceTopicEntity> getPracticeTopicList() {
        return practiceTopicList;
    }

    public void setPracticeTopicList(List<ResourceTopicEntity> practiceTopicList) {
        this.practiceTopicList = practiceTopicList;
    }
}
