/*
 * Supplies sex options for a spinner. Each constant carries a one-letter code ("M" or "F") and a
 * Chinese label, and getShowText supplies that label as the text the SpinnerItem interface asks
 * for.
 */
package com.jalvolix.entity.enums;

import com.jalvolix.ui.adapter.SpinnerItem;

public enum SexType implements SpinnerItem {
    MAN("M","男"),FEMALE("F","女");

    private String typeString;
    private String typeStringCN;

    SexType(String typeString, String typeStringCN) {
        this.typeString = typeString;
        this.typeStringCN = typeStringCN;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getTypeStringCN() {
        return typeStringCN;
    }

    /**
     * Returns the label, not the code, so a spinner built from these constants shows the label
     * while getTypeString still yields "M" or "F".
     */
    @Override
    public String getShowText() {
        return getTypeStringCN();
    }
}
