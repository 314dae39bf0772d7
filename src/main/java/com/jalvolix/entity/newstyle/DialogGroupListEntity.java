/*
 * One page of discussion groups held in groupList, with paging inherited from BasePageEntity.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class DialogGroupListEntity extends BasePageEntity{
    private List<DialogGroupEntity> groupList;

    public List<DialogGroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<DialogGroupEntity> groupList) {
        this.groupList = groupList;
    }
}
