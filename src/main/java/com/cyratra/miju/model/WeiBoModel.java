/*
 * Holder for a post's id, text, two picture URLs, creation time string and retweeted status,
 * filled by StatusToWeiBoModel.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.api.result.RetweetedStatus;

public class WeiBoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
    public long id;
	
	public String text;
	
	public String thumbnail_pic;

	public String bmiddle_pic;
	
	public String created_at;
	
	public RetweetedStatus retweetedStatus;
}
