package com.jalvolix.entity.oldstyle;

/**
 * 题目.
 */
public class TopicEntity extends BaseEntity {

    private String type;// 题型
    private String topic;// 题干
    private String answerA;// 选项
    private String rightAnswer;

    public String getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }
}
