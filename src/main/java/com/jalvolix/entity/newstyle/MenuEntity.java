package com.jalvolix.entity.newstyle;

/**
 * One row of a popup menu.
 */
public class MenuEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
