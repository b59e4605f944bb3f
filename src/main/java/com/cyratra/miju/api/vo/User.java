package com.cyratra.miju.api.vo;

/**
 * The user of a client, as the server sends it inside ClientInfo; the same fields as domain.User.
 */
public class User extends com.cyratra.miju.domain.User {
	/**
	 * No fields of its own; the server's user shape is domain.User's.
	 */
	private static final long serialVersionUID = 1L;
}
