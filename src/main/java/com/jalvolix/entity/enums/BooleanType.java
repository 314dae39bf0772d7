/*
 * Represents yes/no flags carried as "Y"/"N" strings, with static checks that compare a raw string
 * to either code, ignoring case.
 */
package com.jalvolix.entity.enums;

public enum BooleanType{
    IS_TRUE("Y"),IS_FALSE("N");

    public final String typeString;

    BooleanType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }

    /**
     * Null, "" and any string other than "y"/"Y" give false, so isTrue and isFlase can both return
     * false for the same input.
     */
    public static boolean isTrue(String type) {
        return IS_TRUE.typeString.equalsIgnoreCase(type);
    }

    public static boolean isFlase(String type) {
        return IS_FALSE.typeString.equalsIgnoreCase(type);
    }
}
