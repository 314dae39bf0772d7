package com.jalvolix.entity.newstyle.resource;

import java.io.Serializable;

/**
 * One page of the material detail pager. Serializable because it is passed in
 * Intents and Bundles.
 */
public class ResourceSwitchEntity implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
