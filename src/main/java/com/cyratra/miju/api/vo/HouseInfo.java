package com.cyratra.miju.api.vo;

import java.util.List;

/**
 * A house as the server sends it inside a requirement, with the names of its places and property;
 * fields the server may leave out are boxed.
 */
public class HouseInfo extends BaseVo {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed ids, prices and counts stay null when the server leaves them out, so unbox them only
	 * after a null check.
	 */
	public Long id;
	public Long userId;
	/** 1 sale, 2 rent. */
	public Integer saleRentType;
	public String title;
	public Double saleTotalPrice;
	public Double rentTotalPrice;
	public Integer rentPaymentPay;
	public Integer rentPaymentMortgage;
	public Long propertyId;
	public String propertyName;
	public Integer propertyType;
	public String propertyTypeName;
	public Integer bedroom;
	public Integer liveroom;
	public Integer washroom;
	public Integer balcony;
	public Double constructionArea;
	public Integer fitment;
	public String fitmentName;
	public Integer orientation;
	public Integer floor;
	public Integer totalFloor;
	public String description;
	public String tags;
	public Integer age;
	public Integer certState;
	public String certRegDate;
	public String houseLife;
	public String houseUsage;
	public String houseSupport;
	public Double propertyManagementFee;
	public String defaultImg;
	/**
	 * The flags are boxed too, so a missing flag is null, not false; test them against
	 * Boolean.TRUE.
	 */
	public Boolean isSale;
	public Boolean isRent;
	public Integer status;
	public Long cityId;
	public String cityName;
	public Long cityzoneId;
	public String cityzoneName;
	public Long districtId;
	public String districtName;
	public List<PhotoTextGroupVo> photoTextList;
}
