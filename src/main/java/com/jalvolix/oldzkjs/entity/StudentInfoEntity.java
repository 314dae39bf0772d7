/*
 * Holds one student's data by pairing a member record with a ranking record; both are plain fields
 * behind a getter and setter, and nothing checks or links the two.
 */
package com.jalvolix.oldzkjs.entity;

public class StudentInfoEntity extends BaseEntity {

    /**
     * 会员信息
     */
    private MemberEntity memberVo;
    /**
     * 排名信息
     */
    private RankingEntity rankingVo;

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }

    public RankingEntity getRankingVo() {
        return rankingVo;
    }

    public void setRankingVo(RankingEntity rankingVo) {
        this.rankingVo = rankingVo;
    }
}
