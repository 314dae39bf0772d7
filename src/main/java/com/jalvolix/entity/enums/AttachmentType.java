/*
 * Names the attachment kinds; each constant's getTypeString returns a code equal to its own name,
 * such as "VIDEO".
 */
package com.jalvolix.entity.enums;

public enum AttachmentType {
    TXT("TXT"),VIDEO("VIDEO"),AUDIO("AUDIO"),AUDIOTXT("AUDIOTXT"),IMAGE("IMAGE"),
    TEXT("TEXT");

    private String typeString;
    AttachmentType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
