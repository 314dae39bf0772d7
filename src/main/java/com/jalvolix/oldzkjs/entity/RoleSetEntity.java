/*
 * Carries a single isNewMsg string flag through its getter and setter; unset it reads as null.
 */
package com.jalvolix.oldzkjs.entity;

public class RoleSetEntity extends BaseEntity {
    private String isNewMsg;

    public String getIsNewMsg() {
        return isNewMsg;
    }

    public void setIsNewMsg(String isNewMsg) {
        this.isNewMsg = isNewMsg;
    }
}
