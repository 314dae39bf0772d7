package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * The students who signed in on one date.
 */
public class SignInHistoryListEntity {

    private long timestamp;
    private List<StudentEntity> subList;

    public long getTimestamp() {
        return timestamp;
    }

    public List<StudentEntity> getSubList() {
        return subList;
    }
}
