/*
 * Holds one teaching resource with its name, course, file and time, plus its units, each of which
 * holds chapters in ResourceUnitEntity.subList.
 */
package com.jalvolix.entity.newstyle.resource;

import java.util.List;

/**
 * A resource (teaching material) of the resource list.
 */
public class ResourceEntity {

    private String id;
    private String name;
    private String courseName;
    private String filePath;
    private long timestamp;
    /**
     * Read-only here; the tree runs from resource to unit to chapter.
     */
    private List<ResourceUnitEntity> subList;// 单元

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<ResourceUnitEntity> getSubList() {
        return subList;
    }
}
