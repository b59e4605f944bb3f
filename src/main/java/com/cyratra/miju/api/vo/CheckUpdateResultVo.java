/*
 * Update-check payload: a primitive isSupport flag that defaults to false, and the latest version
 * data, which is null when absent.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.api.result.LatestVersionData;

public class CheckUpdateResultVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	/** 是否支持自动更新, true代表支持, false代表不支持 **/
	public boolean isSupport;
	/** 最新版本信息 **/
	public LatestVersionData latestVersion;
}
