/*
 * Copies the id and name of a city value object into a new City; a null input throws
 * NullPointerException on field access.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.api.vo.CityVo;
import com.cyratra.miju.domain.City;

public class CityVoToCity extends BaseListConverter<CityVo, City>
{
  public City convert(CityVo cityVo)
  {
    City city = new City();
    city.id = cityVo.id;
    city.name = cityVo.name;
    return city;
  }
}
