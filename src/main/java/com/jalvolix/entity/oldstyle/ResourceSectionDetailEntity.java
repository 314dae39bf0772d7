/*
 * Holds the attachment entries of one resource section, read through a single getter; nothing in
 * this class sets or changes the list.
 */
package com.jalvolix.entity.oldstyle;

import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;
import java.util.List;

/**
 * The attachments of one resource section.
 */
public class ResourceSectionDetailEntity extends BaseEntity {

    private List<ResourceAttEntity> courseAttList;

    public List<ResourceAttEntity> getCourseAttList() {
        return courseAttList;
    }
}
