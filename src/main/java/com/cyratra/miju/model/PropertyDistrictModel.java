/*
 * District entry holding cityzoneId and name, whose toString returns name alone.
 */
package com.cyratra.miju.model;

public class PropertyDistrictModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	public long cityzoneId;
	public String name;
	
	@Override
	public String toString() {
		return name;
	}

}
