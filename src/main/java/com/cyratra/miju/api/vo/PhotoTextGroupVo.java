package com.cyratra.miju.api.vo;

/**
 * A photo group as the server sends it inside BrokerVo and HouseInfo.
 */
public class PhotoTextGroupVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	/**
	 * All the group's photos in one string, as the server sends it.
	 */
	public String photos;
}
