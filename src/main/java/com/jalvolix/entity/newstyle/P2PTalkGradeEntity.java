/*
 * Pairs one roleScoreVo, typed P2PTalkGroupGradeEntity, with a list of P2PRoleScoreEntity. In the
 * sample the single value and the list items have the same keys, yet they are held in different
 * types.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class P2PTalkGradeEntity {
    /**
     * roleScoreVo : {"role":"A","score":7,"fluentScore":3,"fullScore":2,"completeScore":2}
     * p2pTalkScoreList : [{"role":"A","score":7,"fluentScore":3,"fullScore":2,"completeScore":2}]
     */
    private P2PTalkGroupGradeEntity roleScoreVo;
    /**
     * The list items are P2PRoleScoreEntity, the same type that P2PTalkGradeDetailEntity lists.
     */
    private List<P2PRoleScoreEntity> p2pTalkScoreList;

    public P2PTalkGroupGradeEntity getRoleScoreVo() {
        return roleScoreVo;
    }

    public void setRoleScoreVo(P2PTalkGroupGradeEntity roleScoreVo) {
        this.roleScoreVo = roleScoreVo;
    }

    public List<P2PRoleScoreEntity> getP2pTalkScoreList() {
        return p2pTalkScoreList;
    }

    public void setP2pTalkScoreList(List<P2PRoleScoreEntity> p2pTalkScoreList) {
        this.p2pTalkScoreList = p2pTalkScoreList;
    }
}
