/*
 * Builds a new Cityzone from a value object by copying its id, parent city id and name; list
 * conversion comes from the inherited base.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.api.vo.CityzoneVo;
import com.cyratra.miju.domain.Cityzone;

public class CityzoneVoToCityzone extends BaseListConverter<CityzoneVo, Cityzone>
{
  public Cityzone convert(CityzoneVo cityzoneVo)
  {
    Cityzone cityzone = new Cityzone();
    cityzone.id = cityzoneVo.id;
    cityzone.cityId = cityzoneVo.cityId;
    cityzone.name = cityzoneVo.name;
    return cityzone;
  }
}
