/*
 * Describes a teaching resource folder or file, with lists of the same type for subfolders,
 * resources and sub-items and a nested resourceVo for the file itself. Unlike OldCourseEntity,
 * OldRadioEntity and RegisterEntity, it extends BaseEntity rather than OldBaseEntity. Selection is
 * tracked three ways: the String isselect, the boolean ischose and the boolean isAllchose, each
 * set on its own with no link between them.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

public class TeaResourseEntity extends BaseEntity {
	private String resourceFolderId;// 文件夹Id
	private String resourceId;
	/**
	 * A free String; no values are checked here.
	 */
	private String type;
	private String name;// 文件夹名字
	private String filePath;// 展示图路径
	private String remark;// 简介
	/**
	 * Every list field holds further TeaResourseEntity objects, so folders and resources can nest;
	 * the setters keep the passed reference and the getters return it unchanged.
	 */
	private List<TeaResourseEntity> resourceFolderList;
	private List<TeaResourseEntity> resourceList;// 资源
	private TeaResourseEntity resourceVo;// 资源文件
	private String text;// 文本内容
	private String isselect;// 是否已被添加 1-已添加 0-未添加
	private List<TeaResourseEntity> subList;
	private boolean ischose;
	/**
	 * Starts at 0 and changes only through setSubpage.
	 */
	private int subpage;// 二级页面分页
	/**
	 * Written through setAllchose(boolean) and read through isAllchose(); nothing updates it when
	 * ischose changes on child items.
	 */
	private boolean isAllchose;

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

	public List<TeaResourseEntity> getResourceFolderList() {
		return resourceFolderList;
	}

	public void setResourceFolderList(
			List<TeaResourseEntity> resourceFolderList) {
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

	public void setAllchose(boolean isAllchose) {
		this.isAllchose = isAllchose;
	}

}
