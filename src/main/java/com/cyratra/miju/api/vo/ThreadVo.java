package com.cyratra.miju.api.vo;

/**
 * A message thread, as part of a message answer; it carries no fields that the app reads.
 */
public class ThreadVo extends BaseVo {
	/**
	 * Fixed at 1 so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;
}
