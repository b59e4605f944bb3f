package com.cyratra.miju.ui.location;

/**
 * 定位停止接口
 */
public interface LocationStopper {
	/**
	 * 停止定位
	 */
	public void stopLocation();
}
