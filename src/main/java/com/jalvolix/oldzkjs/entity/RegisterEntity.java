/*
 * Bundles registration data as a bean: a registerEasemob string, a MemberEntity, a verifyCode and
 * its verifyDate. There is no check that the code is present or the date is set.
 */
package com.jalvolix.oldzkjs.entity;

/**
 * 注册信息实体类
 */
public class RegisterEntity extends BaseEntity {
    private String registerEasemob;
    private MemberEntity memberVo;
    private String verifyCode;
    /**
     * A long with no unit check; unset it reads as 0.
     */
    private long verifyDate;

    public String getRegisterEasemob() {
        return registerEasemob;
    }

    public void setRegisterEasemob(String registerEasemob) {
        this.registerEasemob = registerEasemob;
    }

    public MemberEntity getMemberVo() {
        return memberVo;
    }

    public void setMemberVo(MemberEntity memberVo) {
        this.memberVo = memberVo;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public long getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(long verifyDate) {
        this.verifyDate = verifyDate;
    }
}
