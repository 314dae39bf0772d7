/*
 * Wraps one OldMemberEntity in memberVo, which is read and replaced only through its getter and
 * setter.
 */
package com.jalvolix.entity.oldstyle;

/**
 * 登录实体
 */

public class LoginEntity extends OldBaseEntity {

    private OldMemberEntity memberVo;

    public OldMemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(OldMemberEntity memberVo) {
        this.memberVo = memberVo;
    }
}
