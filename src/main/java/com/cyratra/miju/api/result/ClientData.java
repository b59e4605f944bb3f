/*
 * Payload of client entries nested in SelectCustomByPhoneVo, with a total count that may be null.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;

import java.util.List;

public class ClientData
{
  public List<SelectCustomByPhoneVo.Client> clientList;
  public Integer totalCount;
}
