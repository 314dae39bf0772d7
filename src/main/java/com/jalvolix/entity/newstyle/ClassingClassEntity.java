/*
 * Class entry used in CheckSignInEntity's lists. It holds ids, display names, an end time, a
 * sign-in time and count, the term type and an attendance flag. It is a plain holder with no
 * logic.
 */
package com.jalvolix.entity.newstyle;

public class ClassingClassEntity  {

    private String classId; // 课程id
    private String className; // 班级名称
    private String subjectName; // 科目名称
    /**
     * Both timestamps are raw longs that stay 0 until set. No ordering between them is checked.
     */
    private long endTimeStamp; // 截至时间
    private long attendTimeStamp;//签到时间
    private String attendId;
    /**
     * attendNum is an int that defaults to 0. It is not tied to attendId or isAttend in any way
     * here.
     */
    private int attendNum;
    private String termType;//PRE 当前 NEXT 下一学期
    /**
     * A string flag. ClassEntity documents "1" as attended for its field of the same name, but
     * nothing here limits the value.
     */
    private String isAttend;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public long getAttendTimeStamp() {
        return attendTimeStamp;
    }

    public void setAttendTimeStamp(long attendTimeStamp) {
        this.attendTimeStamp = attendTimeStamp;
    }

    public String getAttendId() {
        return attendId;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }
}
