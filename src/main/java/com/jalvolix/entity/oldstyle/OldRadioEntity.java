/*
 * Carries one single-choice practice question together with its choice state, round number and
 * cache id, plus two lists of the same type for a question set and a cached set; it only stores
 * and returns values.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

public class OldRadioEntity extends OldBaseEntity {

	private String practiceTopicId;// 单选题id
	private String context;// 题干
	/**
	 * All options arrive as one String; this class does not split them.
	 */
	private String options;
	private String ischoose;// 是否选择
	/**
	 * mRadioList and cacheList hold further OldRadioEntity objects and are returned as the same
	 * references that were set.
	 */
	private List<OldRadioEntity> mRadioList;
	private String ishowerrornumber;
	private String number;// 答题轮数
	private String cacheId;// 缓存id
	private List<OldRadioEntity> cacheList;

	public String getIshowerrornumber() {
		return ishowerrornumber;
	}

	public void setIshowerrornumber(String ishowerrornumber) {
		this.ishowerrornumber = ishowerrornumber;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getIschoose() {
		return ischoose;
	}

	public void setIschoose(String ischoose) {
		this.ischoose = ischoose;
	}

	public List<OldRadioEntity> getmRadioList() {
		return mRadioList;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public void setmRadioList(List<OldRadioEntity> mRadioList) {
		this.mRadioList = mRadioList;
	}

	public String getPracticeTopicId() {
		return practiceTopicId;
	}

	public void setPracticeTopicId(String practiceTopicId) {
		this.practiceTopicId = practiceTopicId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCacheId() {
		return cacheId;
	}

	public void setCacheId(String cacheId) {
		this.cacheId = cacheId;
	}

	public List<OldRadioEntity> getCacheList() {
		return cacheList;
	}

	public void setCacheList(List<OldRadioEntity> cacheList) {
		this.cacheList = cacheList;
	}

}
