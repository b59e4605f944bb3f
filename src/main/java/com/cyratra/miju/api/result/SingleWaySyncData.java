/*
 * One-way sync payload made of lists of cities, city zones, companies, districts and properties,
 * plus a primitive long afterTime that reads 0 when unset. Properties come as domain objects,
 * while the other lists use value objects.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CityVo;
import com.cyratra.miju.api.vo.CityzoneVo;
import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.api.vo.PropertyDistrictVo;
import com.cyratra.miju.domain.Property;

import java.util.List;

public class SingleWaySyncData {

	public long afterTime;
	public List<CityVo> cityList;
	public List<CityzoneVo> cityzoneList;
	public List<CompanyVo> companyList;
	public List<PropertyDistrictVo> districtList;
	public List<Property> propertyList;

}
