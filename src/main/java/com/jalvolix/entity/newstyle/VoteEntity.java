package com.jalvolix.entity.newstyle;

/**
 * One contest of the discover page. resourceId and backgroundId are local drawables, the
 * rest comes from the server.
 */
public class VoteEntity {

    private String type;// ORAL / WORD / TRANSLATE
    private String title;
    private int voteNum;// 票数
    private String isVote;// 是否已投票 Y/N
    private int resourceId;
    private int backgroundId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
