/*
 * Wraps a single list of P2PRoleScoreEntity in activeScoreList, with no other state. The list is
 * null until set.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class P2PTalkGradeDetailEntity {

    private List<P2PRoleScoreEntity> activeScoreList;

    public List<P2PRoleScoreEntity> getActiveScoreList() {
        return activeScoreList;
    }

    public void setActiveScoreList(List<P2PRoleScoreEntity> activeScoreList) {
        this.activeScoreList = activeScoreList;
    }
}
