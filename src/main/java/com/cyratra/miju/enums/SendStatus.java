/*
 * Two message send states, the in-progress state first, with no numeric codes attached.
 */
package com.cyratra.miju.enums;

public enum SendStatus {
	SENDING,HAS_SENDED;//未发送；已发送
}
