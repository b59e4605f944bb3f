/*
 * Broker profile that flattens account, location, coin, count and signature data into boxed
 * fields, so any unset value stays null rather than 0 or false. The nested user, districts,
 * familiarProperties and photoTextGroups carry the structured forms.
 */
package com.cyratra.miju.api.vo;

import java.util.List;

public class BrokerVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public Integer advertisingCount;
	public Long applyTime;
	public Long approvedTime;
	public Long cityId;
	/**
	 * String id list kept alongside the single Integer cityzoneid; nothing in this class keeps the
	 * two consistent.
	 */
	public String cityZoneIds;
	public Integer cityzoneid;
	public Integer coinBalance;
	public Integer coinBuy;
	public Integer coinFree;
	public String company;
	public Long companyId;
	public Long createTime;
	public Integer customerCount;
	public Long delegateDate;
	public Integer delegatingHouseCount;
	public Integer delegatingUserCount;
	public String email;
	public Long employDate;
	public Boolean employed;
	public Integer employingCount;
	/**
	 * String form of the familiar property ids; the typed entries live in familiarProperties, and
	 * neither is derived from the other here.
	 */
	public String familiarPropertyIds;
	public Integer favoriteHouseCount;
	public Integer favoriteUserCount;
	/**
	 * Boxed Long rather than a flag, so compare values with equals, since == compares references.
	 */
	public Long gender;
	public String homepage;
	public Integer houseCountToBuyer;
	public Long id;
	public String idcardPhoto;
	public String identity;
	public Boolean isDelegated;
	public Boolean isFirstLogin;
	public Boolean isHistory;
	public Boolean isOnline;
	public Boolean isStarMarking;
	public Long lastLoginTime;
	public Integer level;
	public Integer liveness;
	public Long modificationDate;
	public Long modificationTime;
	public String name;
	public String phone;
	public String photoTextIds;
	public String picture;
	public String pinyin;
	public Integer point;
	public Integer propertyDistrictId;
	/**
	 * Same pairing as above: string ids here, typed DistrictsVo entries in districts, and a single
	 * Integer in propertyDistrictId.
	 */
	public String propertyDistrictIds;
	public String signBuyer;
	public String signOwner;
	public String signature;
	public String signatureToBuyer;
	public String signatureToOwner;
	public String sinaWeibo;
	public Integer status;
	public Long statusModificationTime;
	public String storeName;
	public Integer totalDelegatingHouseCount;
	public Integer totalDelegatingUserCount;
	public Integer totalEmployingCount;
	public Integer totalHouseCount;
	public Integer totalVCoinCost;
	public Integer type;
	public Long unemployDate;
	public Long userId;

	public UserVo user;
	public List<DistrictsVo> districts;
	public List<GeneralVo> familiarProperties;
	public List<PhotoTextGroupVo> photoTextGroups;

}
