/*
 * Base for expandable list entries that carry a tag of type K. getLevel and getItemType forward to
 * two package-private abstract hooks, so subclasses must live in this package.
 */
package com.jalvolix.entity.newstyle.expandable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * des:可展开项通用实体
 */

public abstract class LevelExpandable<T, K> extends AbstractExpandableItem<T> implements
        MultiItemEntity {

    private K tagData;

    public K getTagData() {
        return tagData;
    }

    public void setTagData(K tagData) {
        this.tagData = tagData;
    }

    @Override
    public int getLevel() {
        return getLevelValue();
    }

    @Override
    public int getItemType() {
        return getItemTypeValue();
    }

    abstract int getItemTypeValue();

    abstract int getLevelValue();

}
