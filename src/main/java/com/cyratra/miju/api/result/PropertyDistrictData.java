/*
 * Payload carrying a public list of property district value objects, which stays null unless
 * assigned.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.PropertyDistrictVo;

import java.util.List;

public class PropertyDistrictData {

	public List<PropertyDistrictVo> districtList;
}
