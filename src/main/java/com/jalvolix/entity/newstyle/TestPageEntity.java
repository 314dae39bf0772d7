/*
 * Row model for a multi-type list adapter: getItemType returns whatever int the constructor got,
 * with OURSELF (2) and OTHER (1) as the two defined values.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描    述：测试页面数据集
 */
public class TestPageEntity implements MultiItemEntity {
    public static final int OURSELF=2;
    public static final int OTHER=1;

    public TestPageEntity(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }


}
