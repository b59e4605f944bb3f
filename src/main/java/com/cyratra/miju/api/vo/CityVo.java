/*
 * City id and name; toString returns only the name, or null when it is unset.
 */
package com.cyratra.miju.api.vo;

public class CityVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;

	@Override
	public String toString() {
		return this.name;
	}
}
