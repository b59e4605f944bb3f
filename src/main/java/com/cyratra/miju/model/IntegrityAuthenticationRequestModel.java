/*
 * Request carrying two local files, idCard and headPhoto, as java.io.File references rather than
 * their contents.
 */
package com.cyratra.miju.model;

import java.io.File;

public class IntegrityAuthenticationRequestModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public File idCard;
	public File headPhoto;
	

	@Override
	public void validate() {
	}

}
