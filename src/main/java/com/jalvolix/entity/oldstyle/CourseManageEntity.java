/*
 * Uses one class both for the answer that holds memberList and for each member, with session id,
 * name, code, file path and Y/N online state.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

/**
 * 课堂成员管理. The answer holds the members in memberList, items of the same type.
 */
public class CourseManageEntity extends BaseEntity {

    /**
     * Each item inherits memberList and the envelope fields too; on an item they stay unset unless
     * the answer nests them.
     */
    private List<CourseManageEntity> memberList;
    private String onClassingId;
    private String name;
    private String code;
    private String filePath;
    private String isOnline;// Y/N

    public List<CourseManageEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CourseManageEntity> memberList) {
        this.memberList = memberList;
    }

    public String getOnClassingId() {
        return onClassingId;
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
}
