/*
 * Pairs Reading with the code "BEFORE" and HomeWork with "AFTER", exposed through getTypeString.
 */
package com.jalvolix.entity.enums;

public enum  HomeWorkType {
    Reading("BEFORE"),HomeWork("AFTER");
    private String typeString;

    HomeWorkType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
