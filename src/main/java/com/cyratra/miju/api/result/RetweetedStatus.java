/*
 * Public-field holder for a reposted Weibo status, with snake_case names. It mirrors Status but
 * has no nested retweeted_status, so reposts stop at one level.
 */
package com.cyratra.miju.api.result;

import java.util.List;

public class RetweetedStatus {

	public boolean favorited;// 是否是收藏的微博
	public boolean truncated;
	public String in_reply_to_user_id;
	public String in_reply_to_status_id;
	public int user_id;
	public String source;
	public String original_pic;
	public List<Thumbnailpic> pic_urls;
	public String idstr;
	public WeiBoUserResult user;
	public int reposts_count;
	public String thumbnail_pic;
	public int comments_count;
	public int mlevel;
	public String text;
	public String in_reply_to_screen_name;
	public int attitudes_count;
	public long mid;
	public String created_at;
	public String bmiddle_pic;
	public Visible visible;
	public long id;
	public Geo geo;// geo信息
	/**
	 * Int flag with no counterpart in Status; it reads 0 when never set.
	 */
	public int deleted;
}
