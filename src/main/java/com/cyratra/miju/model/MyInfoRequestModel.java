/*
 * Request carrying profile updates; companyId is a boxed Long and the id collections are Lists, so
 * each can be null, apart from zero or empty.
 */
package com.cyratra.miju.model;

import java.util.List;

public class MyInfoRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public String cellphone;
	public String xinLangMiniBlogAccount;
	public String signature;
	public Long companyId;
	public List<Long> propertyIds;
	public List<Long> districtIds;

	@Override
	public void validate() {
	}

}
