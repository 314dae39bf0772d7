/*
 * Holds a question item or one of its options as a bean. The class nests lists of itself in
 * mRadioList and cacheList, so a question can carry its options and a cached set in the same
 * shape. All values, including the sequence number and the flags, are strings with no parsing or
 * checks.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class RadioEntity extends BaseEntity {
    //题型的选择题的id
    private String practiceTopicId;
    //题型的序号（第一题，第二题）
    private String number;
    //题目内容
    private String context;
    /**
     * A flag stored as a string, so an unset value reads as null rather than false.
     */
    private String ischoose;
    //里面包含的单选项
    private List<RadioEntity> mRadioList;
    //课程中的题目的选项
    private String options;
    /**
     * Also a string flag with no fixed set of values enforced here.
     */
    private String ishowerrornumber;

    /**
     * cacheId and cacheList are set independently; nothing links the id to the list contents.
     */
    private String cacheId;

    private List<RadioEntity> cacheList;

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

    /**
     * The accessors keep the field's m prefix (getmRadioList, setmRadioList), so callers reach the
     * nested options by that exact spelling.
     */
    public List<RadioEntity> getmRadioList() {
        return mRadioList;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setmRadioList(List<RadioEntity> mRadioList) {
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

    public List<RadioEntity> getCacheList() {
        return cacheList;
    }

    public void setCacheList(List<RadioEntity> cacheList) {
        this.cacheList = cacheList;
    }
}
