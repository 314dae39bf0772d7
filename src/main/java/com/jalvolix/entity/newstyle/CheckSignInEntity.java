/*
 * Sign-in check response holding a timestamp and several lists of classes, with paging inherited
 * from BasePageEntity.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class CheckSignInEntity extends BasePageEntity {

    /**
     * Stored as a raw long with no unit fixed by this class; it is 0 until set.
     */
    private long timestamp;
    /**
     * The class lists are set independently of one another. Nothing here derives one from another
     * or switches to classList by itself, so callers pick which list to read.
     */
    private List<ClassingClassEntity> onClassingClassList;
    private List<ClassingClassEntity> attendClassList;

    // 当没数据的时候用这个字段
    private List<ClassingClassEntity> classList;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ClassingClassEntity> getOnClassingClassList() {
        return onClassingClassList;
    }

    public void setOnClassingClassList(List<ClassingClassEntity> onClassingClassList) {
        this.onClassingClassList = onClassingClassList;
    }

    public List<ClassingClassEntity> getAttendClassList() {
        return attendClassList;
    }

    public void setAttendClassList(List<ClassingClassEntity> attendClassList) {
        this.attendClassList = attendClassList;
    }

    public List<ClassingClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassingClassEntity> classList) {
        this.classList = classList;
    }
}
