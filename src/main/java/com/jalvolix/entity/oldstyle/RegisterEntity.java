/*
 * Holds the result of a registration step: a member object, a verification code and its expiry
 * value, stored and returned without checks.
 */
package com.jalvolix.entity.oldstyle;

public class RegisterEntity extends OldBaseEntity {

	private String registerEasemob;// 环信号
	private OldMemberEntity memberVo;// 会员
	private String verifyCode;// 验证码
	/**
	 * A raw long; nothing here compares it with the current time.
	 */
	private long verifyDate;// 验证码到期时间

	public String getRegisterEasemob() {
		return registerEasemob;
	}

	public void setRegisterEasemob(String registerEasemob) {
		this.registerEasemob = registerEasemob;
	}

	public OldMemberEntity getMemberVo() {
		return memberVo;
	}

	public void setMemberVo(OldMemberEntity memberVo) {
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
