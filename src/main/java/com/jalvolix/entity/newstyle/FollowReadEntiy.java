/*
 * Follow-read record that adds one string flag, isFirst, to what BaseEntity holds.
 */
package com.jalvolix.entity.newstyle;

/**
 * Description : 跟读Entity
 */

public class FollowReadEntiy extends BaseEntity {

    private String isFirst;//0—否；1—是

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
