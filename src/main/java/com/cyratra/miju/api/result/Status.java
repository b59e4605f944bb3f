/*
 * Public-field holder for one Weibo status, with snake_case field names. It nests the author as
 * WeiBoUserResult and a repost as RetweetedStatus.
 */
package com.cyratra.miju.api.result;

import java.util.List;

public class Status {

	public boolean favorited;// 是否是收藏的微博

	public boolean truncated;

	public String in_reply_to_user_id;

	public String in_reply_to_status_id;

	public int user_id;

	public String source;

	public String original_pic;// 原始图片

	/**
	 * RetweetedStatus has no retweeted_status field of its own, so reposts nest at most one level.
	 */
	public RetweetedStatus retweeted_status;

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

	public String bmiddle_pic;// 中间图片

	public Visible visible;

	public long id;

	public Geo geo;// geo信息

	public List<Thumbnailpic> pic_urls;
}
