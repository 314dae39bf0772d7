/*
 * Carries one page of resources as ResourceEntity items.
 */
package com.jalvolix.entity.newstyle.resource;

import com.jalvolix.entity.newstyle.BasePageEntity;
import java.util.List;

/**
 * 资源列表 (one page).
 */
public class ResourceListEntity extends BasePageEntity {

    private List<ResourceEntity> resourceList;

    public List<ResourceEntity> getResourceList() {
        return resourceList;
    }

    /**
     * The setter lets the list be replaced after parsing; nothing else in this class changes it.
     */
    public void setResourceList(List<ResourceEntity> resourceList) {
        this.resourceList = resourceList;
    }
}
