/*
 * Serializable token holder; createTime and expiration are boxed Longs, so either may be null.
 */
package com.cyratra.miju.api.vo;

import java.io.Serializable;

public class AuthTokenVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 认证令牌 **/
	public String authToken;
	/** 创建时间 **/
	public Long createTime;
	/** 过期时间 **/
	public Long expiration;

}
