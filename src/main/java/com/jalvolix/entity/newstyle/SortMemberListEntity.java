/*
 * Wraps the students of a score table as MemberEntity rows.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * 成绩表的学生列表.
 */
public class SortMemberListEntity {

    private List<MemberEntity> memberList;

    public List<MemberEntity> getMemberList() {
        return memberList;
    }
}
