/*
 * Handles Baidu location callbacks. Each non-null fix is sent as a TokenRequestTask request,
 * stored as the app's current GPS coordinates and logged, while onReceivePoi only logs.
 */
package com.cyratra.miju.ui.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.task.TokenRequestTask;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 百度定位回调
 */
class LocationListener implements BDLocationListener {
	final LocationManager manager;
	/**
	 * Passed to each TokenRequestTask and to LocationManager.getInstance.
	 */
	private final Context appContext;

	LocationListener(LocationManager manager, Context context) {
		this.manager = manager;
		this.appContext = context;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {// 如果位置不为空时
			MultiValueMap<String, String> parameters = new LinkedMultiValueMap<String, String>();
			// Latitude goes under locationY and longitude under locationX; LinkedMultiValueMap
			// keeps this insertion order.
			parameters.add("locationY", String.valueOf(location.getLatitude()));
			parameters.add("locationX", String.valueOf(location.getLongitude()));
			parameters.add("isShared", String.valueOf(true));
			// The task gets the singleton from getInstance rather than manager; if no singleton is
			// stored yet, this call constructs one, which starts its own client.
			TokenRequestTask task = new TokenRequestTask(this.appContext, LocationManager.getInstance(this.appContext));
			task.execute(parameters);

			// Written after the task starts and regardless of its outcome, so these fields hold
			// the last non-null fix.
			MBApplication.getInstance().gpsLatitude = location.getLatitude();
			MBApplication.getInstance().gpsLongitude = location.getLongitude();

			StringBuffer sb = new StringBuffer();
			sb.append("Time: ");
			sb.append(location.getTime());
			sb.append(",LocType: ");
			sb.append(location.getLocType());
			sb.append(",Latitude : ");
			sb.append(location.getLatitude());
			sb.append(",Lontitude : ");
			sb.append(location.getLongitude());
			sb.append(",Radius : ");
			sb.append(location.getRadius());
			AppLogger.trace("BaiDuLocation", sb.toString());

		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		StringBuffer sb = new StringBuffer(256);
		sb.append("\nlatitude : ");// 纬度
		sb.append(location.getLatitude());
		sb.append("\nlontitude : ");// 经度
		sb.append(location.getLongitude());
		sb.append("\nradius : ");// 半径
		sb.append(location.getRadius());

		AppLogger.trace("BaiDuLocation", sb.toString());
	}
}
