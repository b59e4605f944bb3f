/*
 * Kinds of house query that HouseQueryIntentBuilder passes to HouseByQueryUI_ under the
 * "queryType" extra.
 */
package com.cyratra.miju.ui.house;

public enum QueryType {
	CRITERIA,
	TAG,
	PROPERTY
}
