/*
 * Wraps one raw isFirst string with a getter and setter; no value is checked or converted.
 */
package com.jalvolix.entity.newstyle;

public class ActiveSubmitResultEntity {
    private String isFirst;

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
