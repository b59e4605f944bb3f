/*
 * Two int fields, type and list_id, both 0 when absent, used as the visible field of Status and
 * RetweetedStatus.
 */
package com.cyratra.miju.api.result;

public class Visible {

	public int type;
	public int list_id;
}
