/*
 * Extends BasePageEntity with one list, questionList, of QuestionInClassEntity. The sample item
 * has a topicType such as BLANK2 and an isSend flag. The list is null until set.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class QuestionInClassListEntity extends BasePageEntity {

    /**
     * questionList : [{"courseQuestionRelId":"EDC2801399E40A9ACC59964BCEF1476","topic":"1+1","topicType":"BLANK2","courseQuestionId":"7E05CBB92960481683557BB98D912233","isSend":true}]
     */

    private List<QuestionInClassEntity> questionList;

    public List<QuestionInClassEntity> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionInClassEntity> questionList) {
        this.questionList = questionList;
    }

}
