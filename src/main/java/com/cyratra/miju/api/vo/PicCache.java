package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Pic;

import java.io.File;

/**
 * A picture that has a local file, not yet uploaded or just downloaded.
 */
public class PicCache extends Pic {
	private static final long serialVersionUID = 1L;
	/**
	 * The local file of the picture, held beside the inherited Pic fields.
	 */
	public File filePhoto;
}
