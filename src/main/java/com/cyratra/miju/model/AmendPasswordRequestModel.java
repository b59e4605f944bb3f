/*
 * Carries the old password and the new password, typed twice, as public request fields for a
 * password change.
 */
package com.cyratra.miju.model;

public class AmendPasswordRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;

	public String oldPassword;
	public String newPassword;
	public String renewPassword;

	@Override
	public void validate() {

	}
}
