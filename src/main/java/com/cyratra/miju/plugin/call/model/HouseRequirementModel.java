/*
 * Groups a client's sale and rent requirements with the houses they sell or let; any field may be
 * null, and the response screen then hides that section.
 */
package com.cyratra.miju.plugin.call.model;

import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.model.BaseRequestModel;

public class HouseRequirementModel extends BaseRequestModel {
	private static final long serialVersionUID = 1L;

	public Requirement saleRequirement;

	public Requirement rentRequirement;

	public House saleHouseRequirement;

	public House rentHouseRequirement;

	@Override
	public void validate() {

	}

}
