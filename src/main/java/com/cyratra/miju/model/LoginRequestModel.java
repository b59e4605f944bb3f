/*
 * Login request holding cellphone and password, whose validate checks the presence and then the
 * format of each through Preconditions.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.util.Preconditions;

public class LoginRequestModel extends BaseRequestModel {

	private static final long serialVersionUID = 1L;

	public String cellphone;
	public String password;

	@Override
	public void validate() {
		Preconditions.check(cellphone, "手机号码不能为空");
		// Exactly 11 digits: 13800138000 passes, a 10-digit number or one containing a dash fails;
		// matches would throw NullPointerException on a null cellphone, hence the presence check
		// first.
		Preconditions.check(cellphone.matches("^\\d{11}$"), "手机号码不合法");
		Preconditions.check(password, "密码不能为空");
		// A word character followed by 5 to 15 non-whitespace characters, so 6 to 16 in total:
		// a12345 passes, while #abcde fails on its first character.
		Preconditions.check(password.matches("^\\w\\S{5,15}$"), "密码不合法");
	}

}
