package com.cyratra.miju.enums;

/**
 * Declaration order sets ordinal().
 */
public enum DisplayMode {
	PHOTO, //照片
	SUMARRY, //缩略
	LIST; //列表
}
