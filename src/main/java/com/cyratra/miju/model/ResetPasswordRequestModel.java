/*
 * Password reset request whose validate checks phone, code and password presence, then the
 * formats.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.util.Preconditions;

public class ResetPasswordRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public String phone;
	public String code;
	public String password;
	public String repassword;

	@Override
	public void validate() {
		Preconditions.check(phone, "手机号不能为空");
		Preconditions.check(code, "验证码不能为空");
		Preconditions.check(password, "密码不能为空");
		// matches needs a non-null phone, which is why the presence checks come first.
		Preconditions.check(phone.matches("^\\d{11}$"), "手机号码不合法");
		// 5 to 15 characters with no whitespace and nothing in 一 to 龥; repassword is not checked
		// here.
		Preconditions.check(password.matches("^[^\\s一-龥]{5,15}$"), "密码不合法");
	}

}
