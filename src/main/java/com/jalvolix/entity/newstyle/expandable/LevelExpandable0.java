package com.jalvolix.entity.newstyle.expandable;

/**
 * Top level of the tree, with level and item type both 0. Level 1 belongs to LevelExpandable1.
 */
public class LevelExpandable0<K>  extends LevelExpandable{

    /** for the multiType declare, because of the getItemType not always
     * return the LEVEL_XX. it can be any int value, so just using this as the
     * the key in contract,  everywhere that need the multiType
     */
    @Override
    int getItemTypeValue() {
        return 0;
    }

    @Override
    int getLevelValue() {
        return 0;
    }
}
