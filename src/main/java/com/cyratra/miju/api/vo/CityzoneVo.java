/*
 * City zone record with address, city id, house count and boxed coordinates that stay null when
 * absent. toString overrides the one in BaseVo and returns only the name, or null when it is
 * unset.
 */
package com.cyratra.miju.api.vo;

public class CityzoneVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public String address;

	public Integer cityId;

	public Integer houseCount;

	public Long id;

	public Double locationX;

	public Double locationY;

	public Long modificationDate;

	public String name;

	public String summary;

	@Override
	public String toString() {
		return this.name;
	}
}
