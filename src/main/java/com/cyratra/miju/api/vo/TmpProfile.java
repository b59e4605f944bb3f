package com.cyratra.miju.api.vo;

/**
 * The last profile a broker submitted for identity verification.
 */
public class TmpProfile extends BaseVo {
	private static final long serialVersionUID = 1L;
	public String name;
	public String picture;
	public String idNumber;
	public String idPhoto;

	/**
	 * Only name has a getter; the other fields are read directly.
	 */
	public String getName() {
		return name;
	}
}
