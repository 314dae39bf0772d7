/*
 * Describes one resource or resource folder. Its own lists can hold child folders, resources and
 * sub-folders of the same type, so one instance may be the root of a whole tree. Selection state
 * is kept in two forms: a text flag for the share-service choice and booleans for move and
 * select-all. All members are plain accessors with no checks, so any list or nested resource stays
 * null until a setter fills it.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * <p>Title:资源</p>
 */
public class TeaResourseEntity  extends BaseEntity {

    /**
     * Held as text rather than boolean, so per the note the value is "1" or "0", and null means
     * neither state has been set.
     */
    private String isselect; //分享服务资源是否选择了（1:选择，0:未选择）
    private boolean ischose;//是否移动选中
    private String resourceFolderId;//资源目录id
    private String resourceId;//资源id
    private String text;//资源名称
    private String type;//资源的类型
    private String name;//资源的名字
    private String remark;//资源的备注
    private String filePath;//资源的路径

    /**
     * The field name already starts with "is", so its accessors are isAllchose() and setAllchose()
     * rather than isIsAllchose().
     */
    private boolean isAllchose;
    private int subpage;

    /**
     * 目录资源列表
     */
    private List<TeaResourseEntity> resourceFolderList;
    /**
     * 资源列表
     */
    private List<TeaResourseEntity> resourceList;
    /**
     * 文件夹列表
     */
    private List<TeaResourseEntity> subList;

    /**
     * 资源实体类
     */
    private TeaResourseEntity resourceVo;

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }

    public boolean ischose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public String getResourceFolderId() {
        return resourceFolderId;
    }

    public void setResourceFolderId(String resourceFolderId) {
        this.resourceFolderId = resourceFolderId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this entity's
     * folder list too.
     */
    public List<TeaResourseEntity> getResourceFolderList() {
        return resourceFolderList;
    }

    public void setResourceFolderList(List<TeaResourseEntity> resourceFolderList) {
        this.resourceFolderList = resourceFolderList;
    }

    public List<TeaResourseEntity> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<TeaResourseEntity> resourceList) {
        this.resourceList = resourceList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nests another resource of the same type, so one record can wrap a single resource inside it.
     */
    public TeaResourseEntity getResourceVo() {
        return resourceVo;
    }

    public void setResourceVo(TeaResourseEntity resourceVo) {
        this.resourceVo = resourceVo;
    }

    public List<TeaResourseEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<TeaResourseEntity> subList) {
        this.subList = subList;
    }

    public int getSubpage() {
        return subpage;
    }

    public void setSubpage(int subpage) {
        this.subpage = subpage;
    }

    public boolean isAllchose() {
        return isAllchose;
    }

    public void setAllchose(boolean allchose) {
        isAllchose = allchose;
    }
}
