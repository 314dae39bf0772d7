/*
 * Maps one class-activity answer of the old interface. The top-level object carries flag, msg and
 * courseActiveList, and each list item fills the ids, name, HTML remark, type, status and vote
 * flag of one activity. Every field is read through getters, so nothing here changes once the
 * object is filled.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 课堂活动. The answer holds the activities in courseActiveList, items of the same type.
 */
public class AttendClassEntity extends BaseEntity {

    /**
     * Stays null unless the answer carries courseActiveList; items inside it normally leave their
     * own list null.
     */
    private List<AttendClassEntity> courseActiveList;
    private String courseActiveId;
    private String courseActiveTopicRelId;
    private String onClassingActiveRelId;
    private String topicId;
    private String name;
    private String remark;// 描述, html
    private String type;// 活动类型
    private String status;// START / END
    private String isVote;// 是否已参与 Y/N

    public List<AttendClassEntity> getCourseActiveList() {
        return courseActiveList;
    }

    public String getCourseActiveId() {
        return courseActiveId;
    }

    public String getCourseActiveTopicRelId() {
        return courseActiveTopicRelId;
    }

    public String getOnClassingActiveRelId() {
        return onClassingActiveRelId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getIsVote() {
        return isVote;
    }
}
