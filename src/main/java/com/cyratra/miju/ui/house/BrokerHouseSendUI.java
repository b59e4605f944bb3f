/*
 * Shows one broker house and offers ways to send or share it. Sending to a customer or to another
 * broker opens a follow-up screen when the current account's apply status is 1; otherwise a
 * two-button dialog appears. Sharing by text message, WeChat or mail builds a text from the house
 * details and a link, then records the share with type 1, 2 or 3. A successful result from the
 * customer send screen is passed back to this screen's caller.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.ui.share.WXEntryUI_;
import com.cyratra.miju.ui.task.ItemTask;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.house_send)
public class BrokerHouseSendUI extends BaseActivity {
	@Extra
	BrokerHouse brokerHouse;
	
	@ViewById
	TextView titleView;
	
	@Bean
	AccountService accountService;
	
	@AfterViews
	void initTitle() {
		String title = "";
		// With no house the title is empty. Otherwise the house's own property name is used, and
		// the linked property's name fills in when that is null or empty.
		if (brokerHouse!=null) {
			if (brokerHouse.houseInfo.propertyName!=null && !brokerHouse.houseInfo.propertyName.equals("")) {
				title = brokerHouse.houseInfo.propertyName;
			} else {
				title = brokerHouse.houseInfo.property.name;
			}
		}
		
		//Bind to view
		this.titleView.setText(title);
	}
	
	/**
	 * 1230 matches the request code used in onSendToCustomer. Any result other than RESULT_OK
	 * leaves this screen open.
	 */
	@OnActivityResult(1230)
	void onSendResult(int resultCode, Intent data) {
		//Pass a successful result back to the caller
		if (resultCode == RESULT_OK) {
			setResult(resultCode, data);
			finish();
		}
	}
	
	@Click
	void goBack() {
		this.onBackPressed();
	}
	
	@Click
	void onSendToCustomer() {
		Account a = accountService.getCurrentAccount();
		User user = accountService.getCurrentUser();
		// Only an apply status of exactly 1 opens the send screen. Any other value shows the
		// dialog, whose listener gets the account and the user.
		if (a.getApplyStatus()==1) {
			//Go to send house ui
			SendHouseToCustomerIntentBuilder builder = SendHouseToCustomerUI_.createBuilder(this);
			builder.putHouseId(this.brokerHouse.id);
			builder.putHouse(this.brokerHouse.houseInfo);
			builder.start(1230);
		} else {
			TwoButtonDialog dialog = new TwoButtonDialog(this.getActivity());
			dialog.setListener(new BrokerHouseSendCreditListener(this, dialog, a, user));
			dialog.show();
		}
	}
	
	@Click
	void onSendToBroker() {
		Account a = accountService.getCurrentAccount();
		User user = accountService.getCurrentUser();
		if (a.getApplyStatus()==1) {
			SendHouseBrokerUIBuilder builder = SendHouseBrokerUI_.newBuilder(this);
			builder.withHouseId(brokerHouse.id);
			builder.start();
		} else {
			TwoButtonDialog dialog = new TwoButtonDialog(this.getActivity());
			dialog.setListener(new BrokerHouseSendCreditResultListener(this, dialog, a, user));
			dialog.show();
		}
	}
	
	@Click
	void onCopyLink() {
		// A failure while building the text or sending it is printed and swallowed, and
		// recordShare is then skipped.
		try {
			String link = this.buildShareText(0);
			CommonUtils.sendSms(this.getActivity(), "", link);
			this.recordShare(1);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Click
	void onWeChatShare() {
		// Style 1 gives the multi-line text, and the share is recorded as type 2.
		WXEntryUI_.createBuilder(this.getActivity()).putText(this.buildShareText(1)).start();
		this.recordShare(2);
	}
	
	@Click
	void onMailShare() {
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "房源推荐");
		i.putExtra(android.content.Intent.EXTRA_TEXT, "向你推荐房源: " + this.buildShareText(0));
		i.setType("plain/text");
		// The share is recorded as type 3 as soon as the chooser starts, whether or not a mail is
		// actually sent.
		startActivity(Intent.createChooser(i, "Mail Test"));
		this.recordShare(3);
	}
	
	@Click
	void onShareToFriends() {
		ShareHouseToFriendsUI_.createBuilder(this.getActivity()).putHouseInfo(this.buildShareText(0)).putPhoto(this.brokerHouse.houseInfo.defaultImg).start();
	}
	
	/**
	 * Each call starts a new ItemTask without an idle check, so every tap records one share.
	 */
	void recordShare(int type) {
		//A task to record the share record
		ItemTask task = new ItemTask(this.getActivity(), accountService);
		task.execute(Integer.valueOf(type));
	}
	
	/**
	 * Style 1 builds three lines. Any other style builds one comma-joined line with a space before
	 * the closing marker.
	 */
	private String buildShareText(int style) {
		//RESULT
		String result = "";
		
		House house = brokerHouse.houseInfo;
		String title = (house.propertyName!=null && !house.propertyName.equals("")) ? house.propertyName : house.property.name;

		//Room
		int bedroom = house.bedroom;
		//Living room
		int livingroom = house.liveroom;
		//Area
		int area = (int)house.constructionArea;
		//Price
		String price = "";
		// Only a rent or sale price above zero is shown; zero leaves price empty. The sale price
		// is truncated to whole units, so 150.8 becomes "150万".
		if (house.isRent) {
			if (house.rentTotalPrice>0) {
				price = house.rentTotalPrice + "元/月";
			}
		} else {
			if (house.saleTotalPrice>0) {
				price = (int)house.saleTotalPrice + "万";
			}
		}
		
		//LINK
		String link = "http://www.houses.example/h/" + brokerHouse.id;

		String tempArea = "";
		// The area was truncated to an int above, so 89.6 becomes "89平米，". An area of zero or less
		// is left out entirely.
		if (area>0) {
			tempArea = area + "平米，";
		}
		
		// Example: title T, 2 bedrooms, 1 living room, area 89.6, sale price 150.8 gives "T", then
		// "2房1厅，89平米，150万", then "详细信息：" followed by the link and "【示例】".
		if (style==1) {
			StringBuffer buff = new StringBuffer();
			buff.append(title).append("\n");
			buff.append(bedroom).append("房").append(livingroom).append("厅，").append(tempArea).append(price).append("\n");
			buff.append("详细信息：").append(link).append("【示例】");
			
			result = buff.toString();
		} else {
			//Build the text.
			StringBuffer shareText = new StringBuffer();
			shareText.append(title).append("，").append(bedroom).append("房").append(livingroom).append("厅，").append(tempArea).append(price).append("详细信息：").append(link);
			shareText.append(" 【示例】");
			
			result = shareText.toString();
		}
		
		return result;
	}


}
