/*
 * Holds the upper and lower school terms, each with a code and a Chinese label; isUpper tests a
 * raw code against "UPPER".
 */
package com.jalvolix.entity.enums;

public enum TermType {
    UPPER("UPPER","上学期"),LOWER("LOWER","下学期");
    private String mTypeString;
    private String mTypeCNString;

    TermType(String mTypeString, String mTypeCNString) {
        this.mTypeString = mTypeString;
        this.mTypeCNString = mTypeCNString;
    }

    public String getTypeString() {
        return mTypeString;
    }

    public String getTypeCNString() {
        return mTypeCNString;
    }

    /**
     * Exact, case-sensitive match on "UPPER": null, "upper" and "LOWER" all give false, so false
     * alone does not mean the lower term.
     */
    public static boolean isUpper(String type) {
        return UPPER.mTypeString.equals(type);
    }
}
