/*
 * Payload holding the list of city zone value objects.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CityzoneVo;

import java.util.List;

public class CityzoneData
{
  public List<CityzoneVo> cityzoneList;
}
