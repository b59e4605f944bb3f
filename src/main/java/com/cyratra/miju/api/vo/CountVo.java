/*
 * Boxed counters for brokers, houses and messages, split into totals and unread counts. It
 * implements Serializable directly instead of extending BaseVo.
 */
package com.cyratra.miju.api.vo;

import java.io.Serializable;

public class CountVo implements Serializable {

	private static final long serialVersionUID = 1L;

	public Integer brokerCount;
	public Integer totalHouse;
	public Integer totalMessage;
	public Integer unreadHouse;
	public Integer unreadMessage;

}
