package com.jalvolix.entity.newstyle;

/**
 * One activity of the class in session, as the student sees it.
 */
public class OnClassingActiveEntity {

    private String onClassingActiveId;
    private String name;
    private String type;// 活动类型, see ActiveType
    private String topicType;
    private String status;// START / END
    private String isSelf;// 是否是自己 Y/N
    private String isSubmit;// Y/N
    private double score;// 星级评分
    private String discussGroupId;// 所在讨论组, 未加入时为空

    public String getOnClassingActiveId() {
        return onClassingActiveId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getStatus() {
        return status;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public double getScore() {
        return score;
    }

    public String getDiscussGroupId() {
        return discussGroupId;
    }
}
