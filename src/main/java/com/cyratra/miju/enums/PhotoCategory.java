package com.cyratra.miju.enums;

// 11个人照片
//12个人头像
//13个人身份证照片
//14背景图片

public enum PhotoCategory {
	PERSONAL_PHOTO(11),// 个人照片
	PERSONAL_HEAD_PHOTO(12),// 个人头像
	PERSONAL_IDCARD(13),// 个人身份证照片
	BACKGROUND_PHOTO(14),// 背景图片
	MSG_PHOTO(51),//消息图片
	LIVEROOM(61), //客厅
	BEDROOM(62), //卧室
	BATHROOM(63), //卫生间
	BALCONY(64), //阳台
	RESTAURANT(65), //餐厅
	KITCHEN(66), //厨房
	OTHER(67),// 其他
	COMPANY_LOGO(2051); //公司标志

	/**
	 * Not final, so it can be changed at runtime.
	 */
	public int value;

	private PhotoCategory(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}
