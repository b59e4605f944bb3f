/*
 * Cityzone entry whose toString returns name alone; its int id hides the long id inherited from
 * BaseModel.
 */
package com.cyratra.miju.model;

public class CityzoneModel extends BaseRequestModel{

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
