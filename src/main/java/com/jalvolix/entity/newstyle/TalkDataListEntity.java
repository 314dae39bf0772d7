/*
 * Holds a talk item: content text, a role, a discussion group id, a list of TalkDataEntity answers
 * and a list of ActiveScoreEntity scores. All are stored as given, with no checks.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class TalkDataListEntity {

    /**
     * content : 通关对话-口语-01.A1Introduction(自我介绍)
     * role : 1
     * discussGroupId :
     * talkList : [{"answerA":"A","courseActiveTopicRelSubId":"D01FE1EBD2E2402B952DF33F6CBA26CF","userAnswer":"A"}]
     * talkScoreVo : [{"score":8,"filePath":"UPLOAD@2FMINIO@2FREADING@2H@2F0511@2FC174CC6075DB44E3AAE64491392CB1E2.2FD0B0BD7A2149FCAC8286BAACEF8787.mp3","fluentScore":4,"fullScore":2,"completeScore":2}]
     */

    private String content;
    /**
     * A String ("1" in the sample), unlike the letter roles in P2PRoleScoreEntity, so compare it
     * as text.
     */
    private String role;
    /**
     * Empty in the sample, so callers should handle both "" and null.
     */
    private String discussGroupId;
    /**
     * answerA : A
     * courseActiveTopicRelSubId : D01FE1EBD2E2402B952DF33F6CBA26CF
     * userAnswer : A
     */

    private List<TalkDataEntity> talkList;
    /**
     * Although the name ends in Vo, this is a list. Its single sample entry has score 8, equal to
     * fluent 4 + full 2 + complete 2, but nothing here enforces that sum.
     */
    private List<ActiveScoreEntity> talkScoreVo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDiscussGroupId() {
        return discussGroupId;
    }

    public void setDiscussGroupId(String discussGroupId) {
        this.discussGroupId = discussGroupId;
    }

    public List<TalkDataEntity> getTalkList() {
        return talkList;
    }

    public void setTalkList(List<TalkDataEntity> talkList) {
        this.talkList = talkList;
    }

    public List<ActiveScoreEntity> getTalkScoreVo() {
        return talkScoreVo;
    }

    public void setTalkScoreVo(List<ActiveScoreEntity> talkScoreVo) {
        this.talkScoreVo = talkScoreVo;
    }
}
