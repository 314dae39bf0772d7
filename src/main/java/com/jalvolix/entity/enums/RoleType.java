/*
 * Distinguishes the teacher and student roles; each exposes a code equal to its constant name
 * through getTypeString.
 */
package com.jalvolix.entity.enums;

public enum  RoleType {
    TEACHER("TEACHER"),STUDENT("STUDENT");

    private String typeString;

    RoleType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
