/*
 * Wraps a single House domain object in the public field shouse.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.House;

public class SofangHouseData {

	public House shouse;
}
