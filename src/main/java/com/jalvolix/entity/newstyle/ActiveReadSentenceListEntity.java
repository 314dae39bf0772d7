/*
 * Pairs an aggregate sentence score with the per-sentence entries; the class sample shows the list
 * empty.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class ActiveReadSentenceListEntity {

    /**
     * sentenceScoreVo : {"score":5.83,"fluentScore":"15","fullScore":"6.25","completeScore":"400"}
     * sentencetList : []
     */

    private ActiveScoreEntity sentenceScoreVo;
    /**
     * The getter and setter follow the field name sentencetList as written; the field is null if
     * never set.
     */
    private List<ActiveReadSentenceEntity> sentencetList;

    public ActiveScoreEntity getSentenceScoreVo() {
        return sentenceScoreVo;
    }

    public void setSentenceScoreVo(ActiveScoreEntity sentenceScoreVo) {
        this.sentenceScoreVo = sentenceScoreVo;
    }

    public List<ActiveReadSentenceEntity> getSentencetList() {
        return sentencetList;
    }

    public void setSentencetList(List<ActiveReadSentenceEntity> sentencetList) {
        this.sentencetList = sentencetList;
    }
}
