package com.jalvolix.entity.newstyle;

/**
 * A kind of practice in the selection menu.
 */
public class PracticeTypeEntity {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
