/*
 * Unchecked API error that holds a numeric code and the raw message as detail, with "code: msg" as
 * its exception message.
 */
package com.cyratra.miju.exception;

public class ApiException extends RuntimeException {

	private static final long serialVersionUID = 7414959920924695711L;

	private int code = 2;
	
	private String detail;

	protected int errorType = 2;

	public ApiException(int code, String msg) {
		super(code + ": " + msg);
		this.code = code;
		setDetail(msg);
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getErrorType() {
		// While errorType still holds 2, the code is returned and cached in it.
		if (this.errorType == 2)
			this.errorType = this.code;
		return this.errorType;
	}

}
