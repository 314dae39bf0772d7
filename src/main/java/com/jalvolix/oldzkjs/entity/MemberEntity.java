package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 成员. The answer holds the members in memberList, items of the same type.
 */
public class MemberEntity extends BaseEntity {

    private List<MemberEntity> memberList;
    private String memberId;
    private String name;
    private String code;
    private String filePath;
    private double num;// 投票数

    public List<MemberEntity> getMemberList() {
        return memberList;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getNum() {
        return num;
    }
}
