package com.cyratra.miju.api.vo;

/**
 * Answer to a house update; it carries no fields that the app reads.
 */
public class UpdateHouseVo extends BaseVo {
	/**
	 * Fixed at 1 so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;
}
