/*
 * A non-expandable child entry carrying a tag of type K; subclasses still have to supply
 * getItemType.
 */
package com.jalvolix.entity.newstyle.expandable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class LevelExpandableSon<K> implements MultiItemEntity {

    private K tagData;

    public K getTagData() {
        return tagData;
    }

    public void setTagData(K tagData) {
        this.tagData = tagData;
    }
}
