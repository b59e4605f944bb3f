/*
 * Carries an account's profile for a request: phone, gender, verification code, company, store,
 * districts, signature, familiar properties and photo-text groups. Each value is read and written
 * through a plain getter and setter pair with no conversion. As a BaseRequestModel it must supply
 * validate, and it inherits id and toString from BaseModel.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.PhotoTextGroup1;

import java.util.Collection;

public class AccountModel extends BaseRequestModel{

	/**
	 * Fixed at 1 so that serialized instances keep the same version while the fields stay
	 * compatible; without it Java derives the version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	// 手机号码
	private String phone;
	// 性别
	private int gender;
	private String verifyCode;
	// 公司id
	private long companyId;
	// 公司名称
	private String companyName;
	// 所属分行名称
	private String storeName;
	// 所辖片区
	private String propertyDistrictIds;
	// 签名
	private String signature;
	// 熟悉楼盘ids
	private String familiarPropertyIds;
	
	public Collection<PhotoTextGroup1> photoTextGroup1;
	
	public long getCompanyId() {
		return companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getFamiliarPropertyIds() {
		return familiarPropertyIds;
	}
	public int getGender() {
		return gender;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * Returns the private photoTextGroups field declared at the end of the class; Java lets
	 * methods refer to fields declared further down.
	 */
	public Collection<PhotoTextGroup> getPhotoTextGroups() {
		return photoTextGroups;
	}
	public String getPropertyDistrictIds() {
		return propertyDistrictIds;
	}
	public String getSignature() {
		return signature;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setFamiliarPropertyIds(String familiarPropertyIds) {
		this.familiarPropertyIds = familiarPropertyIds;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhotoTextGroups(Collection<PhotoTextGroup> photoTextGroups) {
		this.photoTextGroups = photoTextGroups;
	}
	public void setPropertyDistrictIds(String propertyDistrictIds) {
		this.propertyDistrictIds = propertyDistrictIds;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	/**
	 * Only the getter and setter above touch this field, and it is separate from the public
	 * photoTextGroup1 collection, which holds a different element type.
	 */
	private Collection<PhotoTextGroup> photoTextGroups;

	@Override
	public void validate() {

	}

}
