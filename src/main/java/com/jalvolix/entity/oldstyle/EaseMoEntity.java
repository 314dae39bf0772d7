/*
 * Adds the live-class keys of a push message: ids of the session, the activity, the topic relation
 * and the pushed resource, and the topic type.
 */
package com.jalvolix.entity.oldstyle;

/**
 * 推送消息, parsed from "key=value&key=value" text; every value is kept as text. The keys of the
 * old classroom are in com.jalvolix.oldzkjs.entity.EaseMoEntity; the live class adds these.
 */
public class EaseMoEntity extends com.jalvolix.oldzkjs.entity.EaseMoEntity {

    private String courseActiveId;
    private String courseActiveTopicRelId;
    private String onClassingActiveId;
    private String onClassingId;
    private String resourcePushId;
    private String topicType;

    /**
     * courseActiveId and courseActiveTopicRelId have setters only, so they can be filled from a
     * message but not read back through this class.
     */
    public void setCourseActiveId(String courseActiveId) {
        this.courseActiveId = courseActiveId;
    }

    public void setCourseActiveTopicRelId(String courseActiveTopicRelId) {
        this.courseActiveTopicRelId = courseActiveTopicRelId;
    }

    public String getOnClassingActiveId() {
        return onClassingActiveId;
    }

    public void setOnClassingActiveId(String onClassingActiveId) {
        this.onClassingActiveId = onClassingActiveId;
    }

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
    }

    public String getResourcePushId() {
        return resourcePushId;
    }

    public void setResourcePushId(String resourcePushId) {
        this.resourcePushId = resourcePushId;
    }

    /**
     * The topic type is text here, as topicType is in OnClassingActiveEntity and UserAnswerEntity.
     */
    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
