/*
 * A single practice topic: ids, type code, main and sub topic text, right answer, the user's
 * answer text, score, teacher-check flag, the user's UserAnswerEntity and a cached answer entry.
 * The type drives two methods: getCNType maps it to a Chinese display label, and getItemType maps
 * it to a view type for a multi-type adapter. The two mappings are separate switches, so adding a
 * topic type means updating both.
 */
package com.jalvolix.entity.newstyle.resource;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.utils.TopicAnswerCacheUtils;

public class ResourceTopicEntity implements MultiItemEntity{

    private String            practiceSectionTopicRelId;

    private String            topicId;

    private String            type;

    private String            topic;

    private String            subTopic;

    private String            rightAnswer;

    private String            answerA;

    private String            answerCn;

    private String            answer;

    private double            score;

    private String            isTeacherCheck;

    private UserAnswerEntity userAnswerVo;

    /**
     * A cache entry from TopicAnswerCacheUtils, stored beside userAnswerVo; this class does not
     * keep the two in sync.
     */
    private TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity;

    public String getPracticeSectionTopicRelId() {
        return practiceSectionTopicRelId;
    }

    public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
        this.practiceSectionTopicRelId = practiceSectionTopicRelId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getType() {
        return type;
    }

    /**
     * A null type returns an empty string before the switch is reached, because switching on a
     * null String throws NullPointerException.
     */
    public String getCNType() {
        if (type == null) {
            return "";
        }
        // Types that share a case get one label: BLANK and BLANK2 both give the fill-in label, and
        // READ and AUDIO both give the voice label.
        switch (getType()) {
            case "RADIO":
                return "单选题";
            case "CHECK":
                return "多选题";
            case "BLANK2":
            case "BLANK":
                return "填空题";
            case "JUDGE2":
            case "JUDGE":
                return "判断题";
            case "READ":
            case  "AUDIO":
                return "语音题";
            case  "WRITE":
                return "写作题";
            case  "TRANSLATE":
                return "翻译题";
        }
        // Any unlisted type falls through to an empty string, including one written in a different
        // case, such as radio, because String switches are case-sensitive.
        return "";
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getIsTeacherCheck() {
        return isTeacherCheck;
    }

    public void setIsTeacherCheck(String isTeacherCheck) {
        this.isTeacherCheck = isTeacherCheck;
    }

    public UserAnswerEntity getUserAnswerVo() {
        return userAnswerVo;
    }

    public void setUserAnswerVo(UserAnswerEntity userAnswerVo) {
        this.userAnswerVo = userAnswerVo;
    }

    public TopicAnswerCacheUtils.TopicAnswerCacheEntity getCacheEntity() {
        return cacheEntity;
    }

    public void setCacheEntity(TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity) {
        this.cacheEntity = cacheEntity;
    }

    @Override
    public int getItemType() {
        // Unlike getCNType, this method has no null check, so type must be set before the adapter
        // asks for the item type.
        switch (type) {
            // Each listed type gets its own number here. For example, BLANK gives 3 and BLANK2
            // gives 4, even though both share one label.
            case "RADIO":
                return 1;
            case "CHECK":
                return 2;
            case "BLANK":
                return 3;
            case "BLANK2":
                return 4;
            case "JUDGE":
                return 5;
            case "JUDGE2":
                return 6;
            case "READ":
                return 7;
            case  "WRITE":
                return 8;
            case  "TRANSLATE":
                return 9;
            // AUDIO has no case, so it falls to 0 here. Yet getCNType labels it a voice topic like
            // READ, which gets 7.
            default:
                return 0;
        }
    }
}
