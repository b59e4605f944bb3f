/*
 * Stateless checks over Android system services. isNetworkConnected and getNetworkType both read
 * ConnectivityManager's active network, and isNetworkAvailable builds on isNetworkConnected.
 * isNetworkEnabled inspects the network interfaces directly and needs no Context. getCarrier
 * matches the SIM operator code against fixed patterns.
 */
package com.cyratra.miju.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.cyratra.miju.http.NetworkType;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network state: connectivity, connection type, carrier.
 */
public final class NetworkUtils {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and a missing active network both count as offline instead of
		// throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Like isNetworkConnected; when offline and showToast is set, tells the user so (the toast is
	 * posted to the main thread, so background callers may ask for it too).
	 */
	public static boolean isNetworkAvailable(Context context, boolean showToast) {
		boolean connected = isNetworkConnected(context);
		if (!connected && showToast) {
			// The posted toast holds the application context, not the caller's, which may already
			// be gone when the runnable runs.
			final Context appContext = context.getApplicationContext();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(appContext, "网络不可用，请检查网络设置！", Toast.LENGTH_SHORT).show();
				}
			});
		}
		return connected;
	}

	/**
	 * True when some network interface other than loopback is up and has an address.
	 */
	public static boolean isNetworkEnabled() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				// Down and loopback interfaces are skipped; an up interface still needs a
				// non-loopback address to count.
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				for (Enumeration<InetAddress> addresses = ni.getInetAddresses(); addresses.hasMoreElements();) {
					if (!addresses.nextElement().isLoopbackAddress()) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			// A failure while listing interfaces or reading their state is reported as no network.
			return false;
		}
		return false;
	}

	public static NetworkType getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetworkType.NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI;
		}
		// A connected network that is neither Wi-Fi nor mobile, such as Ethernet, gives UNKNOW.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return NetworkType.UNKNOW;
		}
		// Only GPRS, EDGE and the listed 3G subtypes are mapped; LTE and every other subtype fall
		// through to UNKNOW.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return NetworkType.MOBILE_GPRS;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return NetworkType.MOBILE_EDGE;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
			return NetworkType.MOBILE_3G;
		default:
			return NetworkType.UNKNOW;
		}
	}

	/**
	 * The carrier from the SIM's MCC+MNC (460 is China).
	 */
	public static NetworkCarrier getCarrier(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getSimOperator();
		// No telephony service, or an empty operator string when no SIM is ready, gives NONE.
		if (operator == null || operator.length() == 0) {
			return NetworkCarrier.NONE;
		}
		// matches needs the whole string to fit, so "46002" is China Mobile, "46001" China Unicom
		// and "46003" China Telecom; a longer code with one of these as a prefix does not match.
		if (operator.matches("4600[027]|46008")) {
			return NetworkCarrier.CHINA_MOBILE;
		}
		if (operator.matches("4600[169]")) {
			return NetworkCarrier.CHINA_UNICOM;
		}
		if (operator.matches("4600[35]|46011")) {
			return NetworkCarrier.CHINA_TELECOM;
		}
		// Any non-empty code that fits no pattern, foreign operators included, ends here.
		return NetworkCarrier.UNKOWN;
	}
}
