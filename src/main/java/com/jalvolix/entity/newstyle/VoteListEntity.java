/*
 * Wraps the contests of the discover page as VoteEntity items.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class VoteListEntity {

    private List<VoteEntity> voteList;

    public List<VoteEntity> getVoteList() {
        return voteList;
    }
}
