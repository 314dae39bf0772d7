package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * 班级列表 (one page). classTermEntities is filled on the client from classList; the server
 * does not send it.
 */
public class MyClassesListEntity extends BasePageEntity {

    private List<ClassEntity> classList;
    private List<ClassTermEntity> classTermEntities;

    public List<ClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassEntity> classList) {
        this.classList = classList;
    }

    public List<ClassTermEntity> getClassTermEntities() {
        return classTermEntities;
    }

    public void setClassTermEntities(List<ClassTermEntity> classTermEntities) {
        this.classTermEntities = classTermEntities;
    }
}
