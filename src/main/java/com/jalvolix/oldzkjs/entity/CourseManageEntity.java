/*
 * Maps a class-member answer of the old interface: the top-level object carries the online and
 * offline counts with memberList, and each item describes one member.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 课堂成员管理. The answer holds the members in memberList, items of the same type.
 */
public class CourseManageEntity extends BaseEntity {

    private List<CourseManageEntity> memberList;
    /**
     * onlineNum and offlineNum come from the answer as given; nothing here derives them from
     * memberList.
     */
    private int onlineNum;
    private int offlineNum;
    private String onClassingId;
    private String memberId;
    private String name;
    private String code;
    private String filePath;
    private String isOnline;// Y/N
    private String isSelect;// Y/N

    public List<CourseManageEntity> getMemberList() {
        return memberList;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getIsSelect() {
        return isSelect;
    }

    /**
     * isSelect is the only field with a setter, so a member's Y/N selection can be changed locally
     * after loading.
     */
    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
