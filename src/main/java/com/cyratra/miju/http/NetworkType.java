/*
 * Connection kinds: NONE, UNKNOW, WIFI and three mobile data generations.
 */
package com.cyratra.miju.http;

public enum NetworkType {
	
	NONE, UNKNOW, WIFI, MOBILE_GPRS, MOBILE_EDGE, MOBILE_3G;

}
