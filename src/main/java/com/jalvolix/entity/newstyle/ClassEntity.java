/*
 * Describes one class entry for the class list screen: ids, names, term data, counts, timestamps
 * and a local sign-in flag. It implements Serializable so it can be passed as a whole object. It
 * also implements the adapter library's MultiItemEntity so a multi-type list can choose its
 * layout. Every field is a plain value with a getter and setter, and the only behaviour is the
 * fixed item type.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 描述: 开班管理(不分页), 适用于班级界面获取班级列表
 */
public class ClassEntity implements Serializable, MultiItemEntity{

    private String onClassingId; // id
    private String className; // 班级名称
    private String subjectName; // 科目名称
    private String termType; // 学期类型 PRE/NEXT
    private String classId; // 课程id
    /**
     * This flag and isAttend are strings rather than booleans, so callers must compare their text
     * values.
     */
    private String isCurrentTerm; // 是否是当前学期
    private String isAttend; // 是否参加签到课程  "1" 参加了
    /**
     * The count fields are ints that default to 0 until set, and none is derived from another
     * here.
     */
    private int studentNum; // 班级人数
    private String termId; // 学期id
    private int onClassingNum;
    private long timeLong;// 更新时间和当前时间的时间差
    private long attendanceTimeStamp;//签到时间 时间戳

    //任课老师备课 有数据的地方
    private int attendNum;// 考勤
    private int activeNum;// 测试活动
    private int readNum;// 朗读测评
    private int workNum;// 家庭作业
    private String classCode;

    private boolean isCheck;// 签到是否已经签过了 本地数据

    /**
     * The start and end times are independent longs defaulting to 0. Nothing here checks that
     * start comes before end.
     */
    private long startTimeStamp;//课程开始时间
    private long endTimeStamp;//课程结束时间

    public String getOnClassingId() {
        return onClassingId;
    }

    public void setOnClassingId(String onClassingId) {
        this.onClassingId = onClassingId;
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

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIsCurrentTerm() {
        return isCurrentTerm;
    }

    public void setIsCurrentTerm(String isCurrentTerm) {
        this.isCurrentTerm = isCurrentTerm;
    }

    public String getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public int getOnClassingNum() {
        return onClassingNum;
    }

    public void setOnClassingNum(int onClassingNum) {
        this.onClassingNum = onClassingNum;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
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

    /**
     * Always returns 2, so every ClassEntity shares one view type in a multi-type adapter. Other
     * item classes in the same list need a different number to get a different layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * isCheck is not transient, so this local-only state is carried along when the object is
     * serialized.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public long getAttendanceTimeStamp() {
        return attendanceTimeStamp;
    }

    public void setAttendanceTimeStamp(long attendanceTimeStamp) {
        this.attendanceTimeStamp = attendanceTimeStamp;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }
}
