/*
 * Holds one picture address string and is the element type of pic_urls lists.
 */
package com.cyratra.miju.api.result;

public class Thumbnailpic {

	public String thumbnail_pic;// 图片地址
}
