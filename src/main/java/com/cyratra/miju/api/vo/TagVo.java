package com.cyratra.miju.api.vo;

/**
 * A client tag of the top-tags list.
 */
public class TagVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	public long id;
	/**
	 * The tag text the list shows.
	 */
	public String name;
}
