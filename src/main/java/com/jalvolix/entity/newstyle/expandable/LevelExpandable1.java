/*
 * A second-level expandable entry whose item type and level are both 1.
 */
package com.jalvolix.entity.newstyle.expandable;

public class LevelExpandable1<T, K> extends LevelExpandable {
    @Override
    int getItemTypeValue() {
        return 1;
    }

    @Override
    int getLevelValue() {
        return 1;
    }
}
