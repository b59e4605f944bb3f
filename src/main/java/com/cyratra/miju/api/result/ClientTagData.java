/*
 * Payload holding a list of tag value objects named houseTagList.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.TagVo;

import java.util.List;

public class ClientTagData
{
  public List<TagVo> houseTagList;
}
