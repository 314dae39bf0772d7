/*
 * One practice question: ids, a type code, topic text that may hold HTML markup as the sample
 * shows, the right and given answers, and an optional UserAnswerEntity. The type code drives two
 * lookups. getCNType turns it into a Chinese label, and getItemType turns it into an int view type
 * for the adapter library's MultiItemEntity, so a multi-type list can choose a layout for each
 * question. Null or unknown codes give an empty label and type 0.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PracticeTopicEntity implements MultiItemEntity {
    /**
     * practiceSectionTopicRelId : F6B8B224E0FA47C59B384D779F53A3ED
     * type : RADIO
     * topicId : BB24242BB51C408D9535FA7F4BF7437B
     * topic : <p>Hello.ldvkslvskbv</p>
     * rightAnswer :
     * answer :
     */

    private String practiceSectionTopicRelId;
    private String type;
    private String topicId;
    private String topic;
    private String rightAnswer;
    private String answer;
    /**
     * Not in the sample; it stays null until set.
     */
    private UserAnswerEntity userAnswerVo;

    public String getPracticeSectionTopicRelId() {
        return practiceSectionTopicRelId;
    }

    public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
        this.practiceSectionTopicRelId = practiceSectionTopicRelId;
    }

    public String getType() {
        return type;
    }

    /**
     * Some codes share a label. BLANK and BLANK2 both give the fill-in-the-blank label, JUDGE and
     * JUDGE2 the true/false label, and AUDIO and READ the voice label. The null check comes first
     * because a switch on a null String throws NullPointerException.
     */
    public String getCNType(){
        if(type == null) return "";
        switch (getType()){
            case "RADIO":
                return "单选题";
            case "CHECK":
                return "多选题";
            case "BLANK":
                return "填空题";
            case "BLANK2":
                return "填空题";
            case "JUDGE":
                return "判断题";
            case "JUDGE2":
                return "判断题";
            case "AUDIO":
                return "语音题";
            case "READ":
                return "语音题";
            case "WRITE":
                return "写作题";
            case "TRANSLATE":
                return "翻译题";
            default:
                return "";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Replaces a null rightAnswer with "" in the field itself, so after the first call the field
     * is no longer null. A later setRightAnswer(null) makes it null again until the next get.
     */
    public String getRightAnswer() {
        if (rightAnswer == null)
            rightAnswer = "";
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    /**
     * Same null-to-"" replacement as getRightAnswer, so callers can compare the answer without a
     * null check.
     */
    public String getAnswer() {
        if (answer == null) {
            answer = "";
        }
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public UserAnswerEntity getUserAnswerVo() {
        return userAnswerVo;
    }

    public void setUserAnswerVo(UserAnswerEntity userAnswerVo) {
        this.userAnswerVo = userAnswerVo;
    }

    @Override
    public int getItemType() {
        // Returns 1 to 9 for known codes and 0 for null or unknown ones. Unlike the labels,
        // BLANK/BLANK2 get distinct numbers (3 and 4), as do JUDGE/JUDGE2 (5 and 6), while AUDIO
        // and READ share 7. A new code needs a case both here and in getCNType.
        if (type == null) return 0;
        switch (type){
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
            case "AUDIO":
            case "READ":
                return 7;
            case "WRITE":
                return 8;
            case "TRANSLATE":
                return 9;
            default:
                return 0;
        }
    }
}
