// Stands in for the Baidu location SDK's com.baidu.location.BDLocation (the SDK is not served): one fix, taken from an
// android.location.Location.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A fix as the app reads it. The type tells where it came from: 1 for GPS, 2 for any other
 * provider of the device.
 */
public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String time;
	private final int locType;

	BDLocation(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		radius = location.getAccuracy();
		time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));
		// The SDK gives 61 for GPS and 161 for network fixes; this stub gives 1 and 2.
		locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 2;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy of the fix in metres. */
	public float getRadius() {
		return radius;
	}

	/** When the fix was taken, as yyyy-MM-dd HH:mm:ss. */
	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}
}
