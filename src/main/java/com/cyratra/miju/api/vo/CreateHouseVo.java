/*
 * Holds the created BrokerHouse together with primitive houseId, localId and updateCount values.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.BrokerHouse;

public class CreateHouseVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public BrokerHouse house;
	public long houseId;
	public long localId;
	public int updateCount;
}
