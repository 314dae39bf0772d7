/*
 * Two semester kinds with matching strings; isUpper returns true only for the exact,
 * case-sensitive string "UPPER", and false for null.
 */
package com.jalvolix.entity.enums;

public enum SemesterType {
    UPPER("UPPER"), LOWER("LOWER");

    private String mTypeString;

    SemesterType(String typeString) {
        this.mTypeString = typeString;
    }

    public static boolean isUpper(String type) {
        return SemesterType.UPPER.mTypeString.equals(type);
    }
}
