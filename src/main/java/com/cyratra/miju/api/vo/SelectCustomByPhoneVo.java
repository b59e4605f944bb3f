package com.cyratra.miju.api.vo;

/**
 * Answer to a client search: one client, or a list of them in ClientData.
 */
public class SelectCustomByPhoneVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	public Client client;

	/**
	 * A client with its account and requirements.
	 */
	public static class Client extends BaseVo {
		private static final long serialVersionUID = 1L;
		public ClientAccount clientAccount;
		/**
		 * Sale and rent requirements are held apart, though both use the SaleRequirement shape.
		 */
		public SaleRequirement saleRequirement;
		public SaleRequirement rentRequirement;
		public long activityDate;
		public String activityDesc;
	}
}
