/*
 * Wraps a single TmpProfile value in the public field tmpProfile.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.TmpProfile;

public class TmpProfileData {

	public TmpProfile tmpProfile;
}
