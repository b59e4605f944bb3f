/*
 * Payload holding a public list of property value objects, which stays null unless assigned.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.PropertyVo;

import java.util.List;

public class PropertyData {

	public List<PropertyVo> propertyList;
}
