package com.jalvolix.entity.newstyle;

/**
 * 签到信息.
 * startTimestamp is 0 while the teacher has not opened the sign-in.
 */
public class ClassSignInEntity {

    private long startTimestamp;// 签到开始时间
    private long endTimestamp;// 签到结束时间
    private String isAttendance;// 是否已签到 Y/N
    private int ranking;// 签到名次

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public int getRanking() {
        return ranking;
    }
}
