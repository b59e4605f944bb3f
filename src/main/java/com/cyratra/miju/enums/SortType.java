package com.cyratra.miju.enums;

/**
 * Declaration order sets ordinal(), so keep new entries at the end if ordinals are stored.
 */
public enum SortType {
	LAST_UPDATE, // 最新更新
	PRICE_UP_TO_DOWN, // 价格从高到低
	PRICE_DOWN_TO_UP, // 价格从低到高
	AREA_LARGE_TO_SMALL, // 面积从大到小
	AREA_SMALL_TO_LARGE// 面积从小到大
}
