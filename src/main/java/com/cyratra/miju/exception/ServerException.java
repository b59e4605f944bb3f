/*
 * Checked server error tagged with a numeric code, built either from a description, giving the
 * message "code: desc", or from a cause.
 */
package com.cyratra.miju.exception;

public class ServerException extends Exception {

	private static final long serialVersionUID = -613282587949596982L;
	protected int code = 2;

	public ServerException(int code, String desc) {
		super(code + ": " + desc);
		this.code = code;
	}

	public ServerException(int code, Throwable cause) {
		super(cause);
		this.code = code;
	}

}
