/*
 * Records one question in a test paper: its question id, its place in the paper, whether it was
 * answered correctly and how many times it was answered wrong.
 */
package com.jalvolix.oldzkjs.entity;

public class TestTopicEntity extends BaseEntity {
    /**
     * 考卷提提编号
     */
    private String topicId;
    /**
     * 考卷顺序
     */
    private String orderby;
    /**
     * 考卷答案正否正确
     */
    private String isAnswer;
    /**
     * 错误次数
     */
    private int errNum;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    /**
     * The count is a primitive int, so it reads 0 until set and is never null.
     */
    public int getErrNum() {
        return errNum;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }
}
