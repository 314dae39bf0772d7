/*
 * One page of OnClassingResourceEntity items. The paging fields come from BasePageEntity, and this
 * class adds only resourceList.
 */
package com.jalvolix.entity.newstyle.resource;

import com.jalvolix.entity.newstyle.BasePageEntity;

import java.util.List;

public class OnClassingResourceListEntity extends BasePageEntity {
    private List<OnClassingResourceEntity> resourceList;

    public List<OnClassingResourceEntity> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<OnClassingResourceEntity> resourceList) {
        this.resourceList = resourceList;
    }
}
