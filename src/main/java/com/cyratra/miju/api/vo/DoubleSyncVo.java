/*
 * Two-way sync payload carrying the broker account and lists of activities, houses, clients,
 * requirements, contacts, delegate applications, workmates and tags. Messages with their threads
 * and the statistics bundles are grouped into the two nested wrappers. All lists are concrete
 * ArrayLists, and any field may be null.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Activity;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.BrokerHouseStatisticsByProperty;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.BrokerHousesendingStatistics;
import com.cyratra.miju.domain.BrokerHousesendingStatisticsWithClient;
import com.cyratra.miju.domain.BrokerProductStatistics;
import com.cyratra.miju.domain.BrokerWorkmate;
import com.cyratra.miju.domain.Contact;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.OpenhouseStatistics;
import com.cyratra.miju.domain.ThreadStatistics;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.domain.UserHouseTagStatistics;

import java.util.ArrayList;

/**
 * 双向同步结果
 */
public class DoubleSyncVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps messages and threads side by side in one object; nothing here links a message to its
	 * thread entry.
	 */
	public static class MessageWrapper {

		public ArrayList<Message> messageList;
		/**
		 * Fully qualified so it names the domain Thread rather than the implicitly imported
		 * java.lang.Thread.
		 */
		public ArrayList<com.cyratra.miju.domain.Thread> threadList;
	}

	/**
	 * Bundles the sync statistics. userStatistics is fully qualified because the vo package has
	 * its own UserStatistics, which ClientInfo uses.
	 */
	public static class StatisticsWrapper {

		/** 公盘或密圈的房源浏览统计 **/
		public ArrayList<OpenhouseStatistics> openhouseStatistics;
		/** 以物业为维度的房源统计 **/
		public BrokerHouseStatisticsByProperty houseStatisticsByProperty;
		public ArrayList<UserHouseTagStatistics> houseTagStatisticsList;
		/** 经纪人房源被委托的统计, 服务端经过累加计算的合计 **/
		public BrokerHousesendingStatistics housesendingStatistics;
		/** 经纪人的房源被委托的统计, 有客户信息, 待确定 **/
		public BrokerHousesendingStatisticsWithClient housesendingStatisticsWithClient;
		/** 经纪人的产品统计, 待确定 **/
		public BrokerProductStatistics brokerProductStatistics;
		/** 消息会话统计 **/
		public ArrayList<ThreadStatistics> messageStatisticsList;
		/** 用户统计 **/
		public com.cyratra.miju.domain.UserStatistics userStatistics;
	}

	/** 当前经纪人 **/
	public Account account;
	/** 活动内容 **/
	public ArrayList<Activity> activityList;
	/** 客户可能关注的房源 **/
	public ArrayList<BrokerHouseRequirement> clientHouseRequirementList;
	/** 经纪人的客户 **/
	public ArrayList<BrokerClient> clientList;
	/** 经纪人的客户的购买和出租需求 **/
	public ArrayList<BrokerClientRequirement> clientRequirementList;
	/** 对方返回的双向同步的提交结束时的值 **/
	public Integer chunkHighUSN;
	/** 通讯录 **/
	public ArrayList<Contact> contactList;
	/** 客户的委托申请 **/
	public ArrayList<UserDelegateApply> delegateApplyList;
	/** 经纪人的房源, 别的经纪人委托的房源也在这个列表 **/
	public ArrayList<BrokerHouse> houseList;
	/** 经纪人房源被委托的记录 **/
	public ArrayList<BrokerHousesending> houseSendingList;
	/** 房源的备注标签 **/
	public ArrayList<HouseTag> houseTagList;
	/** 消息 **/
	public MessageWrapper message;
	/** 多种统计 **/
	public StatisticsWrapper statistics;
	/** 工作伙伴 **/
	public ArrayList<BrokerWorkmate> workmateList;

}
