/*
 * City entry whose toString returns name alone, so it is null if name is unset; its int id hides
 * BaseModel's long id.
 */
package com.cyratra.miju.model;

public class CityModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public int id;
	public String name;
	
	@Override
	public String toString() {
		return name;
	}

	@Override
	public void validate() {
		
	}

}
