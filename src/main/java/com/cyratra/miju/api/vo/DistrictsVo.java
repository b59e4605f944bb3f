/*
 * Flattened entry naming a district, city zone and city by id and name; isChecked is primitive, so
 * it starts false.
 */
package com.cyratra.miju.api.vo;

import java.io.Serializable;

public class DistrictsVo implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long propertyDistrictId;

	public String propertyDistrictName;

	public Long cityzoneId;

	public String cityzoneName;

	public Long cityId;

	public String cityName;

	public boolean isChecked;
}
