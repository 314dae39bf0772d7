/*
 * Holds a class name, start and end timestamps for two terms (pre and next) and the subject list,
 * as plain fields with getters and setters.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * Description : 进入编辑页面返回的数据
 */

public class EditClassEntity {
    private String className;
    /**
     * These four timestamps are independent longs that default to 0. Nothing here checks that a
     * start precedes its end, or that the next term follows the pre term.
     */
    private long preStartTimeStamp;
    private long preEndTimeStamp;
    private long nextStartTimeStamp;
    private long nextEndTimeStamp;
    /**
     * The getter returns the stored list reference itself, so changes made to it affect this
     * object.
     */
    private List<SubjectEntity> subjectList;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getPreStartTimeStamp() {
        return preStartTimeStamp;
    }

    public void setPreStartTimeStamp(long preStartTimeStamp) {
        this.preStartTimeStamp = preStartTimeStamp;
    }

    public long getPreEndTimeStamp() {
        return preEndTimeStamp;
    }

    public void setPreEndTimeStamp(long preEndTimeStamp) {
        this.preEndTimeStamp = preEndTimeStamp;
    }

    public long getNextStartTimeStamp() {
        return nextStartTimeStamp;
    }

    public void setNextStartTimeStamp(long nextStartTimeStamp) {
        this.nextStartTimeStamp = nextStartTimeStamp;
    }

    public long getNextEndTimeStamp() {
        return nextEndTimeStamp;
    }

    public void setNextEndTimeStamp(long nextEndTimeStamp) {
        this.nextEndTimeStamp = nextEndTimeStamp;
    }

    public List<SubjectEntity> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectEntity> subjectList) {
        this.subjectList = subjectList;
    }
}
