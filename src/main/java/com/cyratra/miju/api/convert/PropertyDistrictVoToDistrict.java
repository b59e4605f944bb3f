/*
 * Converts a property district value object to a District, copying its id and name and both the
 * city and city-zone ids it belongs to.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.api.vo.PropertyDistrictVo;
import com.cyratra.miju.domain.District;

public class PropertyDistrictVoToDistrict extends BaseListConverter<PropertyDistrictVo, District>
{
  public District convert(PropertyDistrictVo districtVo)
  {
    District district = new District();
    district.id = districtVo.id;
    district.name = districtVo.name;
    district.cityId = districtVo.cityId;
    district.cityzoneId = districtVo.cityzoneId;
    return district;
  }
}
