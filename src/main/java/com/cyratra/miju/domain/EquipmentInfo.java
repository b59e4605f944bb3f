package com.cyratra.miju.domain;

/**
 * 设备信息
 * 
 */
public class EquipmentInfo extends BaseDomain {
	/**
	 * Carries no database annotations, so ORMLite never stores this class; it is only held in
	 * memory.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道ID
	 */
	public String channel;

	/**
	 * 经度
	 */
	public double lng;

	/**
	 * 纬度
	 */
	public double lat;

	/**
	 * 设备ID
	 */
	public String deviceId;

	/**
	 * 手机型号
	 */
	public String module;

	/**
	 * simOperator and brand have no comment here, and nothing in this class fills them.
	 */
	public String simOperator;

	/**
	 * 系统版本号
	 */
	public String osVersion;

	/**
	 * 手机串号
	 */
	public String imei;

	/**
	 * 国际移动用户识别码
	 */
	public String imsi;

	/**
	 * 移动终端所属的运营商名
	 */
	public String simOperatorName;

	/**
	 * 机器当前分配的ip地址
	 */
	public String ipAddr;

	/**
	 * 机器的mac地址
	 */
	public String wifiMac;

	/**
	 * 屏幕信息:width
	 */
	public int screenWidth;

	/**
	 * 屏幕信息:height
	 */
	public int screenHeight;

	/**
	 * 平台
	 */
	public String platform;

	/**
	 * MCC+MNC code
	 */
	public String networkOperator;

	/**
	 * 当前注册网络的运营商名
	 */
	public String networkOperatorName;

	/**
	 * 存储器大小
	 */
	public long memorySize;

	/**
	 * CPU频率
	 */
	public int cpuFrequency;

	/**
	 * CPU类型
	 */
	public String cpuType;

	/**
	 * 网络类型
	 */
	public String networkType;

	public String brand;
}
