/*
 * Extends BasePageEntity with memberList, a list of StudentEntity. The sample members carry
 * memberType, code and an isAttend flag. The list is null until set.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class SignInStuListEntity extends BasePageEntity {

    /**
     * memberList : [{"memberType":"S","motto":"","code":"111008","isAttend":true,"filePath":""},{"memberType":"S","motto":"","code":"221115","isAttend":true,"filePath":""}]
     */

    private List<StudentEntity> memberList;

    public List<StudentEntity> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<StudentEntity> memberList) {
        this.memberList = memberList;
    }

}
