/*
 * Maps a company value object onto a new Company, copying id, name, type, pinyin and alias one
 * field at a time, with batch conversion inherited.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.domain.Company;

public class CompanyVoToCompany extends BaseListConverter<CompanyVo, Company>
{
  public Company convert(CompanyVo companyVo)
  {
    Company company = new Company();
    company.id = companyVo.id;
    company.name = companyVo.name;
    company.type = companyVo.type;
    company.pinyin = companyVo.pinyin;
    company.alias = companyVo.alias;
    return company;
  }
}
