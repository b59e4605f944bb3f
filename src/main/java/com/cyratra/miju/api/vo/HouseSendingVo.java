package com.cyratra.miju.api.vo;

/**
 * A house sent to a client, as part of a message answer; it carries no fields that the app reads.
 */
public class HouseSendingVo extends BaseVo {
	/**
	 * Fixed at 1 so serialized instances stay readable as long as the fields do not change.
	 */
	private static final long serialVersionUID = 1L;
}
