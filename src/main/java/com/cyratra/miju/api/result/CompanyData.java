/*
 * Payload holding the list of company value objects.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.CompanyVo;

import java.util.List;

public class CompanyData
{
  public List<CompanyVo> companyList;
}
