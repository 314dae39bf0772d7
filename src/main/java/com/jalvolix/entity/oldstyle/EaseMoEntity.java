package com.jalvolix.entity.oldstyle;

/**
 * 推送消息, parsed from "key=value&key=value" text; every value is kept as text.
 */
public class EaseMoEntity {

    private String answer;
    private String code;
    private String containTopic;
    private String content;
    private String courseActiveId;
    private String courseActiveTopicRelId;
    private String courseActiveTopicResultId;
    private String courseAttRelId;
    private String filePath;
    private String id;
    private String memberId;
    private String memberIds;
    private String messageId;
    private String name;
    private String onClassingActiveId;
    private String onClassingActiveRelId;
    private String onClassingId;
    private String resourceIds;
    private String resourcePushId;
    private String role;
    private String status;
    private String topicId;
    private String topicType;
    private String type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContainTopic() {
        return containTopic;
    }

    public void setContainTopic(String containTopic) {
        this.containTopic = containTopic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseActiveId() {
        return courseActiveId;
    }

    public void setCourseActiveId(String courseActiveId) {
        this.courseActiveId = courseActiveId;
    }

    public String getCourseActiveTopicRelId() {
        return courseActiveTopicRelId;
    }

    public void setCourseActiveTopicRelId(String courseActiveTopicRelId) {
        this.courseActiveTopicRelId = courseActiveTopicRelId;
    }

    public String getCourseActiveTopicResultId() {
        return courseActiveTopicResultId;
    }

    public void setCourseActiveTopicResultId(String courseActiveTopicResultId) {
        this.courseActiveTopicResultId = courseActiveTopicResultId;
    }

    public String getCourseAttRelId() {
        return courseAttRelId;
    }

    public void setCourseAttRelId(String courseAttRelId) {
        this.courseAttRelId = courseAttRelId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnClassingActiveId() {
        return onClassingActiveId;
    }

    public void setOnClassingActiveId(String onClassingActiveId) {
        this.onClassingActiveId = onClassingActiveId;
    }

    public String getOnClassingActiveRelId() {
        return onClassingActiveRelId;
    }

    public void setOnClassingActiveRelId(String onClassingActiveRelId) {
        this.onClassingActiveRelId = onClassingActiveRelId;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public String getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(String resourceIds) {
        this.resourceIds = resourceIds;
    }

    public String getResourcePushId() {
        return resourcePushId;
    }

    public void setResourcePushId(String resourcePushId) {
        this.resourcePushId = resourcePushId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
