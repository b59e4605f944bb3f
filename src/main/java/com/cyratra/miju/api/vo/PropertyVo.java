package com.cyratra.miju.api.vo;

/**
 * A property (residential estate) as the server lists it.
 */
public class PropertyVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	/**
	 * The id stays out of toString, so two properties with one name look the same in the list.
	 */
	public long id;
	public String name;

	/**
	 * Returns only the name, as the suggestion list shows it.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
