package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.enums.BooleanType;
import java.io.Serializable;

/**
 * A student's answer to one topic with its score.
 * Serializable because it travels inside StudentEntity.
 */
public class UserAnswerEntity implements Serializable {

    private String practiceScoreId;
    private String type;// 题型, AUDIO 为语音
    private String topicType;
    private String answer;// 作答内容, 语音题为录音文件
    private String text;// 语音识别的文本
    private String rightAnswer;
    private String isRight;// Y/N
    private double score;
    private double fluentScore;// 流利度
    private double fullScore;// 准确度
    private double completeScore;// 完整度
    private long timeLong;// 录音时长
    private double percent;// 百分比
    /**
     * Position in the student's answer list, set on the client.
     */
    private int index;

    public String getPracticeScoreId() {
        return practiceScoreId;
    }

    public void setPracticeScoreId(String practiceScoreId) {
        this.practiceScoreId = practiceScoreId;
    }

    public String getType() {
        return type;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getText() {
        return text;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public double getScore() {
        return score;
    }

    public double getFluentScore() {
        return fluentScore;
    }

    public double getFullScore() {
        return fullScore;
    }

    public double getCompleteScore() {
        return completeScore;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public double getPercent() {
        return percent;
    }

    public boolean isRight() {
        return BooleanType.isTrue(isRight);
    }

    /**
     * The position as text, ready for a TextView.
     */
    public String getIndex() {
        return String.valueOf(index);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
