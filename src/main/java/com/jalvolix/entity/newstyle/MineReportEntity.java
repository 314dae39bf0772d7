/*
 * Bundles six int counters as a plain bean with no checks. The doc comment above gives the meaning
 * of five of them. MineEntity uses this type for both of its report fields.
 */
package com.jalvolix.entity.newstyle;

public class MineReportEntity {
    /**
     * "timeLong":4880   // 听课时长（秒）
     * "activeNum":0   // 参与互动数
     * "attendNum":0   // 缺勤总天数 都是指实际天数
     * "readNum":0   // 晨读次数
     * "workNum":0   // 作业次数
     */
    private int onClassingNum;
    /**
     * With the seconds unit noted above, the sample value 4880 is 81 minutes 20 seconds (1 h 21
     * min 20 s). As an int it can hold at most 2147483647.
     */
    private int timeLong;
    private int activeNum;
    private int attendNum;
    private int readNum;
    private int workNum;

    /**
     * onClassingNum has no line in the doc comment, so its meaning comes only from whatever sets
     * it. Like every int field here, it reads 0 if it was never set.
     */
    public int getOnClassingNum() {
        return onClassingNum;
    }

    public void setOnClassingNum(int onClassingNum) {
        this.onClassingNum = onClassingNum;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }
}
