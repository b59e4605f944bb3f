package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Pic;

import java.util.ArrayList;

/**
 * Answer to a photo upload: the stored pictures.
 */
public class UploadPhotoVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	/**
	 * The pictures the server stored for this upload.
	 */
	public ArrayList<Pic> photoList;
}
