/*
 * Groups a client account, house-sending statistics and separate rent and sale requirements; it
 * neither extends BaseVo nor implements Serializable.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerHousesendingStatistics;
import com.cyratra.miju.domain.Requirement;

public class Client {
	public Account clientAccount;
	public BrokerHousesendingStatistics houseSendingStatistics;
	public Requirement rentRequirement;
	public Requirement saleRequirement;
}
