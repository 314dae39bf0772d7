/*
 * Holds a member's summary figures as plain state: a day count, a MemberEntity, and two
 * MineReportEntity objects in todayReportVo and reportVo. There is no logic; each getter returns
 * what its setter last stored.
 */
package com.jalvolix.entity.newstyle;

public class MineEntity {

    /**
     * reportVo : {"activeNum":8,"attendNum":6,"timeLong":1255,"readNum":5,"workNum":11}
     * days : 56
     * todayReportVo : {"classTotal":5,"commentNum":1,"timeLong":60,"activeNum":1,"viewNum":0,"attendNum":1,"workNum":0}
     */

    private int days;
    /**
     * memberVo has no entry in the sample above, so it stays null until set, and callers of
     * getMemberVo must handle null.
     */
    private MemberEntity memberVo;
    /**
     * The sample for this field also has classTotal, commentNum and viewNum, which
     * MineReportEntity declares no fields for. Only the counters that class declares can be held
     * here.
     */
    private MineReportEntity todayReportVo;
    /**
     * Uses the same MineReportEntity type as todayReportVo, so both expose the same counters. It
     * is null until set.
     */
    private MineReportEntity reportVo;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }


    public MineReportEntity getTodayReportVo() {
        return todayReportVo;
    }

    public void setTodayReportVo(MineReportEntity todayReportVo) {
        this.todayReportVo = todayReportVo;
    }

    public MineReportEntity getReportVo() {
        return reportVo;
    }

    public void setReportVo(MineReportEntity reportVo) {
        this.reportVo = reportVo;
    }

}
