/*
 * Registration request whose validate checks the required fields first, then the phone and
 * password formats, through Preconditions.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.util.Preconditions;

public class RegisterRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public String phone;
	public String verifyCode;
	public String password;
	public String repassword;
	public String name;
	public Integer sex;
    public Long companyId;
    public String company;
    public String storeName;
    public String districtIds;
    public String cityzoneIds;
    public String propertyDistrictNames;
    public String zoneNames;
    public String deviceId;

	@Override
	public void validate() {
		Preconditions.check(phone, "手机号不能为空");
		Preconditions.check(verifyCode, "验证码不能为空");
		Preconditions.check(password, "密码不能为空");
		Preconditions.check(name, "姓名不能为空");
		// sex and companyId are boxed, so they go through checkNotNull while the string fields use
		// check; company, cityzoneIds, propertyDistrictNames, zoneNames and deviceId are not
		// checked.
		Preconditions.checkNotNull(sex, "性别不能为空");
		Preconditions.checkNotNull(companyId, "中介公司不能为空");
		Preconditions.check(storeName, "所属分行不能为空");
		Preconditions.check(districtIds, "服务片区不能为空");
		Preconditions.check(phone.matches("^\\d{11}$"), "手机号码不合法");
		// 5 to 15 characters, none whitespace and none in the CJK ideograph range 一 to 龥: abcde
		// passes, abcd fails on length, and any value containing a space fails.
		Preconditions.check(password.matches("^[^\\s一-龥]{5,15}$"), "密码不合法");
	}

}
