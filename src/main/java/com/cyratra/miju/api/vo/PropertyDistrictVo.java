package com.cyratra.miju.api.vo;

/**
 * A service district as the server lists it; becomes a domain District.
 */
public class PropertyDistrictVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	public long id;
	public String name;
	/**
	 * City and zone ids are ints here, while the district id is a long.
	 */
	public int cityId;
	public int cityzoneId;
}
