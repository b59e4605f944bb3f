/*
 * Request for sending a code: validate rejects a missing phone number or type, then requires the
 * number to be exactly eleven digits.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.util.Preconditions;

public class SendCodeRequestModel extends BaseRequestModel {
	private static final long serialVersionUID = 1L;
	public String cellphone;
	public Integer type;

	@Override
	public void validate() {
		Preconditions.check(cellphone, "手机号码不能为空");
		Preconditions.check(type != null, "类型不能为空");
		Preconditions.check(cellphone.matches("^\\d{11}$"), "手机号码不合法");
	}

}
