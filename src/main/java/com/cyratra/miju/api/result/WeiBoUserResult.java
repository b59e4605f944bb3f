package com.cyratra.miju.api.result;

/**
 * A Weibo user, as users/show answers it and as the author of a status.
 */
public class WeiBoUserResult {
	public String name;
	public String avatar_large;
	public String description;
	public String location;
	/**
	 * Counts are primitive ints, so they can never be null, unlike the boxed fields of HouseInfo.
	 */
	public int followers_count;
	public int friends_count;
	public int statuses_count;
}
