package com.cyratra.miju.enums;

/**
 * Each key is a four-digit operation code string. Codes are grouped by leading digits per feature
 * area and must stay unique.
 */
public enum RequestType {
	
	
	
	//系统级操作
	
	/**欢迎页面*/
	WELCOME("9010"),
	/**注册小店*/
	REGISTER("9011"),
	/**登录小店*/
	LOGIN("9012"),
	/**退出小店*/
	EXIT("9013"),
	/**申请停用小店*/
	STOP("9027"),
	/**申请重新启用小店*/
	RESUME("9028"),
	/**重新获取密码*/
	RE_GET_PASSWORD("9014"),
	/**发送手机绑定验证码*/
	SEND_PHONE_VALID_CODE("9015"),
	/**修改本人账户信息*/
	EDIT_SELF_ACCOUNT_INFO("9016"),
	/**绑定微博*/
	BINDING_MINI_BLOG("9017"),
	/**手动同步数据*/
	HAND_SYNC("9018"),
	/**修改本人密码*/
	AMEND_PASSWORD("9019"),
	
	//委托客户及委托房源管理
	/**增加委托房源*/
	ADD_SALE_HOUSE("9021"),
	/**编辑委托房源*/
	EDIT_SALE_HOUSE("9022"),
	/**删除委托房源*/
	DELETE_SALE_HOUSE("9023"),
	/**推送已交钥匙委托房源*/
	SEND_PAID_SALE_HOUSE("9024"),
	/**推送未交钥匙委托房源*/
	SEND_NOT_PAID_SALE_HOUSE("9025"),
	
	
	//委托房源管理
	/**增加委托房源*/
	ADD_RENT_HOUSE("9031"),
	/**编辑委托房源*/
	EDIT_RENT_HOUSE("9032"),
	/**删除委托房源*/
	DELETE_RENT_HOUSE("9033"),
	/**推送已交钥匙委托房源*/
	SEND_PAID_RENT_HOUSE("9034"),
	/**推送未交钥匙委托房源*/
	SEND_NOT_PAID_RENT_HOUSE("9035"),
	
	//我的客户管理
	/**根据求租租售意向匹配度等级洗盘委托客户需求信息*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_REQUIREMENT_MATCH_LEVEL("9041"),
	/**根据根据求租租售物业匹配度等级洗盘委托客户需求信息*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_PROPERTY("9042"),
	/**根据房源参数匹配计算求租物业匹配度等级*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_REQUIREMENT("9043"),
	/**根据客户意向标签是否匹配洗盘客户*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_TAG("9044"),
	/**查找同手机匹配的潜在客户*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_TEL("9051"),
	/**根据邻近板块匹配潜在客户*/
	WASH_PROPERTY_WASH_CUSTOMER_BY_NEARBY_LOCATION("9052"),
	/**浏览客户详情主页*/
	SCAN_CUSTOMER_MAIN_PAGE("9061"),
	/**给客户设置星级*/
	SET_STAR_FOR_CUSTOMER("9062"),
	/**编辑客户手机或备注*/
	EDIT_CUSTOMER_PHONE_OR_REMARK("9063"),
	/**将潜在客户设置为黑名单*/
	ADD_CUSTOMER_TO_BLACK_LIST("9064"),
	
	//客源推荐管理
	/**浏览可以推送的在售委托全部房源列表*/
	SCAN_ALL_SALE_HOUSE_LIST("9071"),
	/**推送在售委托房源给客户*/
	SCAN_PUSH_SALE_HOUSE_LIST("9072"),
	/**查找在售房源标签是否符合客户*/
	FIND_SALE_HOUSE_BY_TAG("9073"),
	/**筛选在售房源匹配客户意向*/
	FIND_SALE_HOUSE_BY_PROPERTY("9074"),
	/**筛选在售房源匹配客户要求*/
	FIND_SALE_HOUSE_BY_REQUIREMENT("9075"),
	
	//出租房源推荐管理
	/**浏览可以推送的出租委托全部房源列表*/
	SCAN_ALL_RENT_HOUSE_LIST("9081"),
	/**推送出租委托房源给客户*/
	SCAN_PUSH_RENT_HOUSE_LIST("9082"),
	/**查找出租房源标签是否符合客户*/
	FIND_RENT_HOUSE_BY_TAG("9083"),
	/**筛选出租房源匹配客户意向*/
	FIND_RENT_HOUSE_BY_PROPERTY("9084"),
	/**筛选出租房源匹配客户要求*/
	FIND_RENT_HOUSE_BY_REQUIREMENT("9085"),
	
	//客户信息交流管理
	/**与客户打开聊天页面*/
	OPEN_A_CHAT_WITH_CUSTOMER("9091"),
	/**浏览类型为［委托房源消息］的列表*/
	SCAN_ENTRUST_INFORM_LIST("9092"),
	/**浏览类型为［客源推荐消息］的列表*/
	SCAN_CUSTOMER_RECOMMEND_LIST("9093"),
	/**浏览类型为［系统消息］的列表*/
	SCAN_SYS_MSG_LIST("9094"),
	/**查看同事共享的可视房源列表*/
	SCAN_COLLEAGE_SHARE_HOUSE_LIST("9095"),
	
	//其他操作
	/**发送名片消息*/
	MSG_TO_SEND_BUSINESS_CARD("9101"),
	/**关闭无WIFI情况下自动同步*/
	CLOSE_STATE_AUTO_SYNC_ON_NOT_WIFI("9102"),
	/**打开无WIFI情况下自动同步*/
	OPEN_STATE_AUTO_SYNC_ON_NOT_WIFI("9103"),
	/**提交用户反馈*/
	SEND_USER_FEEDBACK("9104"),
	/**分享给他人*/
	SHARE_TO_FRIEND("9105"),
	/**检测新版本*/
	CHECK_UPDATE("9106"),
	/**浏览黑名单客户列表*/
	SCAN_BLACK_LIST("9107"),
	/**打开消息中的房源*/
	OPEN_MSG_HOUSES("9108");
	
	
	
	
	/**
	 * The key is public and not final, so any caller can overwrite it for every user of the
	 * constant.
	 */
	public String key;
	private RequestType(String key) {
		this.key = key;
	}

}
