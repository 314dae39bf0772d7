/*
 * Holds one student's entry in a class: memberId, name, code, file path, motto, and three pairs of
 * int counters for attendance, reading and work, each with a total and a count. Nothing is
 * computed from the pairs.
 */
package com.jalvolix.entity.newstyle;

public class StudentOfClassEntity {


    /**
     * code : 100311
     * motto : ffees
     * attendTotal : 3
     * attendNum : 2
     * readTotal : 3
     * readNum : 1
     * workTotal : 1
     * workNum : 0
     */

    private String memberId;
    /**
     * Not in the sample; it stays null until set.
     */
    private String name;
    /**
     * A String, so a code with leading zeros keeps them, which an int field would not.
     */
    private String code;
    private String filePath;
    private String motto;
    /**
     * The class computes no ratio from the Total/Num pairs. For the sample's attendNum 2 of
     * attendTotal 3, int division attendNum / attendTotal gives 0, and a total of 0, the default
     * when unset, throws ArithmeticException. Callers must cast and guard.
     */
    private int attendTotal;
    private int attendNum;
    private int readTotal;
    private int readNum;
    /**
     * The sample has workTotal 1 and workNum 0, so a count can be 0 while its total is not.
     */
    private int workTotal;
    private int workNum;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public int getAttendTotal() {
        return attendTotal;
    }

    public void setAttendTotal(int attendTotal) {
        this.attendTotal = attendTotal;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public int getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(int readTotal) {
        this.readTotal = readTotal;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getWorkTotal() {
        return workTotal;
    }

    public void setWorkTotal(int workTotal) {
        this.workTotal = workTotal;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }
}
