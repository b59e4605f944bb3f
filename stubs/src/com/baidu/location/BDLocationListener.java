// Stands in for the Baidu location SDK's com.baidu.location.BDLocationListener (the SDK is not served): receives the
// fixes that LocationClient reports.
package com.baidu.location;

/**
 * Told of each fix the client reports; this stand-in reports plain fixes only, never points of
 * interest.
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
