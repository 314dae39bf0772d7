/*
 * One discussion group, holding ids for the group and for its relation to a theme, the member
 * list, a numeric allowNum and a string submit flag. All are plain fields with getters and
 * setters.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class DialogGroupEntity {
    /**
     * allowNum is never compared with the size of subList in this class, so any limit on members
     * has to be checked by callers.
     */
    private int allowNum;
    private String discussGroupId;
    /**
     * A string rather than a boolean, so callers must compare its text.
     */
    private String isSubmit;
    private String themeDiscussGroupRelId;
    private List<MemberEntity> subList;

    public String getThemeDiscussGroupRelId() {
        return themeDiscussGroupRelId;
    }

    public void setThemeDiscussGroupRelId(String themeDiscussGroupRelId) {
        this.themeDiscussGroupRelId = themeDiscussGroupRelId;
    }

    public String getDiscussGroupId() {
        return discussGroupId;
    }

    public void setDiscussGroupId(String discussGroupId) {
        this.discussGroupId = discussGroupId;
    }

    public int getAllowNum() {
        return allowNum;
    }

    public void setAllowNum(int allowNum) {
        this.allowNum = allowNum;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public List<MemberEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<MemberEntity> subList) {
        this.subList = subList;
    }
}
