/*
 * Holds one topic's number and the user's answers to it, and derives a list item type for a
 * multi-type adapter from those answers. getItemType reads only the first answer, so the whole
 * topic is typed by that one answer.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.List;

public class TopicListEntity implements MultiItemEntity {
    private String topicNo;
    private List<UserAnswerEntity> answerList;


    public String getTopicNo() {
        return topicNo;
    }

    public void setTopicNo(String topicNo) {
        this.topicNo = topicNo;
    }

    public List<UserAnswerEntity> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<UserAnswerEntity> answerList) {

        this.answerList = answerList;
    }

    @Override
    public int getItemType() {
        // A null or empty answer list, as reported by ArrayListUtils.isListEmpty, yields 0, the
        // same value as an unknown type.
        if (ArrayListUtils.isListEmpty(getAnswerList())) {
            return 0;
        }

        // the item type follows the type of the first answer
        switch (getAnswerList().get(0).getType()) {
            // For example, a first answer of type BLANK2 gives 3. That answer's type must not be
            // null, because switching on a null String throws NullPointerException.
            case "RADIO":
            case "CHECK":
            case "JUDGE":
            case "JUDGE2":
            case "WRITE":
            case "TRANSLATE":
                return 2;
            case "BLANK2":
            case "BLANK":
                return 3;
            case "AUDIO":
            case "READ":
                return 7;
            default:
                return 0;
        }

    }
}
