/*
 * Lists publisher scopes; getTypeString returns "PLATFORM", "SCHOOL" or "SELF", each equal to its
 * constant's name.
 */
package com.jalvolix.entity.enums;

public enum  PublishType {
    PLATFORM("PLATFORM"),SCHOOL("SCHOOL"),SELF("SELF");
    private String typeString;

    PublishType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
