/*
 * Payload splitting client requirements into rent and sale sides, each with a summary requirement
 * and a house requirement list, plus an open date string.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.ClientHouseRequirementList;
import com.cyratra.miju.api.vo.SaleRequirement;

import java.util.List;

public class ClientRequireData
{
  public String openDate;
  public List<ClientHouseRequirementList> rentHouseRequirements;
  public SaleRequirement rentRequirement;
  public List<ClientHouseRequirementList> saleHouseRequirements;
  public SaleRequirement saleRequirement;
}
