/*
 * Screen where a broker reviews a client's call and answers it. initViews builds the title from
 * the client name and role flags, and fills or hides four sections from the nested requirement
 * model, using describeRequirement, describeHouse and formatDistrictNames for the text. Tapping
 * contact checks the broker's apply status and whether the client is blacklisted before
 * requestCall fetches the call response in the background. openChat then opens the chat thread and
 * closes this screen, while showError shows a toast and closes it. Every step reads callRequest,
 * which is supplied as an extra.
 */
package com.cyratra.miju.plugin.call.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifImageType;
import com.ant.liao.GifView;
import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ResponseCallData;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.plugin.call.model.CallRequestModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientCallService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.common.BottomActionDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.broker_response_call)
public class BrokerResponseCallUI extends BaseActivity {

	@Bean
	TopBar titleBar;

	@Bean
	ClientCallService callService;

	@Bean
	AccountService commonService;

	@Bean
	ClientService brokerClientService;

	@Bean
	SyncManager syncService;

	@ViewById
	Button submitButton;

	@ViewById
	TextView saleHouseText;

	@ViewById
	LinearLayout saleHouseLayout;

	@ViewById
	TextView rentHouseText;

	@ViewById
	LinearLayout rentHouseLayout;

	@ViewById
	TextView rentRequirementText;

	@ViewById
	LinearLayout rentRequirementLayout;

	@ViewById
	TextView saleRequirementText;

	@ViewById
	LinearLayout saleRequirementLayout;

	@ViewById
	GifView loadingView;

	@Extra
	CallRequestModel callRequest;

	@AfterViews
	void initViews() {
		loadingView.setGifImage(R.drawable.loading);
		loadingView.setGifImageType(GifImageType.SYNC_DECODER);
		// Without the extra, every section keeps its layout default and only the homepage item is
		// added.
		if (callRequest != null) {
			// 标题：客户名[买房，出售]
			String role = "";
			String name = "";
			StringBuffer sb = new StringBuffer();
			if (callRequest.isBuyer) {
				role = "买房";
			}
			if (callRequest.isTenant) {
				if (role.equals("")) {
					role = "租房";
				} else {
					// Only isBuyer can have set role at this point, so this equals appending:
					// buyer plus tenant gives 买房，租房.
					role = "买房，租房";
				}
			}
			if (callRequest.isLeasee) {
				if (role.equals("")) {
					role = "出租";
				} else {
					role += "，出租";
				}
			}
			if (callRequest.isSeller) {
				if (role.equals("")) {
					role = "出售";
				} else {
					role += "，出售";
				}
			}

			name = callRequest.name;

			// With isBuyer and isSeller set, role is 买房，出售 and the title becomes name[买房，出售]; with
			// no flags the bare name is shown.
			if (!role.equals("")) {
				name = sb.append(callRequest.name).append("[").append(role)
						.append("]").toString();
			}

			titleBar.setTitle(name);
			// 客户需求
			if (callRequest.req != null
					&& callRequest.req.saleRequirement != null) {
				String req = describeRequirement(callRequest.req.saleRequirement);
				saleRequirementText.setText(req);
			} else {
				// req is checked again for every section because each of the four entries may be
				// null on its own.
				saleRequirementLayout.setVisibility(View.GONE);
			}
			if (callRequest.req != null
					&& callRequest.req.rentRequirement != null) {
				String req = describeRequirement(callRequest.req.rentRequirement);
				rentRequirementText.setText(req);
			} else {
				rentRequirementLayout.setVisibility(View.GONE);
			}
			// 客户出租出售房源
			if (callRequest.req != null
					&& callRequest.req.rentHouseRequirement != null) {
				String req = describeHouse(callRequest.req.rentHouseRequirement);
				rentHouseText.setText(req);
			} else {
				rentHouseLayout.setVisibility(View.GONE);
			}
			if (callRequest.req != null
					&& callRequest.req.saleHouseRequirement != null) {
				String req = describeHouse(callRequest.req.saleHouseRequirement);
				saleHouseText.setText(req);
			} else {
				saleHouseLayout.setVisibility(View.GONE);
			}
		}
		// This runs outside the null check, so the title bar gets this item even without a call
		// request.
		titleBar.addTextItem("主页", new ClientHomepageClickListener(this));
	}

	/**
	 * Joins the district, bedroom, area and price phrases in that order; a part stays empty when
	 * its values are unset or not positive, and an all-empty result becomes 不限. Bedrooms "2,3"
	 * give 2房，3房，, and areaMin alone gives the formatted minimum followed by 平米以上,.
	 */
	private String describeRequirement(Requirement req) {
		String bedrooms = "";
		if (req.bedrooms != null && !req.bedrooms.equals("")
				&& !req.bedrooms.equals("-1")) {
			if (req.bedrooms != null) {
				String[] items = req.bedrooms.split(",");
				for (int i = 0; i < items.length; i++) {
					bedrooms += items[i] + "房，";
				}
			}
		}
		String areas = "";
		double areaMin = req.areaMin;
		double areaMax = req.areaMax;
		if (areaMin > 0 && areaMax > 0) {
			areas = StringUtils2.formatNumber(areaMin) + "-"
					+ StringUtils2.formatNumber(areaMax) + "平米,";
		} else if (areaMin > 0) {
			areas = StringUtils2.formatNumber(areaMin) + "平米以上,";
		} else if (areaMax > 0) {
			areas = StringUtils2.formatNumber(areaMax) + "平米以下,";
		}
		String districtNames = formatDistrictNames(req.propertyDistrictIds);

		String prices = "";
		double priceMin = req.priceMin;
		double priceMax = req.priceMax;

		// saleRentType 1 formats prices in 万; any other value uses 元/月.
		if (req.saleRentType == 1) {
			if (priceMin > 0 && priceMax > 0) {
				prices = StringUtils2.formatNumber(priceMin)
						+ "-"
						+ StringUtils2.formatNumber(priceMax) + "万";
			} else if (priceMin > 0) {
				prices = StringUtils2.formatNumber(priceMin) + "万以上";
			} else if (priceMax > 0) {
				prices = StringUtils2.formatNumber(priceMax) + "万以下";
			}
		} else {
			if (priceMin > 0 && priceMax > 0) {
				prices = StringUtils2.formatNumber(priceMin)
						+ "-"
						+ StringUtils2.formatNumber(priceMax) + "元/月";
			} else if (priceMin > 0) {
				prices = StringUtils2.formatNumber(priceMin) + "元/月以上";
			} else if (priceMax > 0) {
				prices = StringUtils2.formatNumber(priceMax) + "元/月以下";
			}
		}

		String result = districtNames + bedrooms + areas + prices;
		if (result.equals("")) {
			result = "不限";
		}
		return result;
	}

	/**
	 * Shows only the first id that resolves to both a district and its cityzone, as
	 * cityzone-district, and adds a trailing ... when there are several ids. For "12,15" where 12
	 * resolves, this gives zone-district...; if none resolve, the result is just .... An id that
	 * is not a long makes parseLong throw NumberFormatException.
	 */
	private String formatDistrictNames(String propertyDistrictIds) {
		String districtNames = "";
		if (propertyDistrictIds == null || propertyDistrictIds.equals("")
				|| propertyDistrictIds.equals("-1")) {
			return districtNames;
		}
		String[] districts = propertyDistrictIds.split(",");
		for (int i = 0; i < districts.length; i++) {
			District d = commonService.getDistrict(Long
					.parseLong(districts[i]));
			Cityzone c = d != null ? commonService.getCityzone(d
					.getCityzoneId()) : null;
			if (d != null && c != null) {
				districtNames = c.getName() + "-"
						+ d.getName();
				break;
			}
		}
		if (districts.length > 1) {
			districtNames += "...";
		}
		return districtNames;
	}

	/**
	 * Rent price wins over sale price when both flags are set. Bedrooms, area and price are
	 * skipped when they are not positive, but the cityzone and district names are always appended.
	 */
	private String describeHouse(House house) {
		String price = "";
		if (house.isRent && house.rentTotalPrice > 0) {
			price = house.rentTotalPrice + "元/月,";
		} else if (house.isSale && house.saleTotalPrice > 0) {
			price = house.saleTotalPrice + "万,";
		}
		String bedrooms = "";
		if (house.bedroom > 0) {
			bedrooms = house.bedroom + "房，";
		}
		String areas = "";
		if (house.constructionArea > 0) {
			areas = StringUtils2.formatNumber(house.constructionArea)
					+ "平米,";
		}
		String desc = bedrooms + areas + price + house.cityzoneName + "-"
				+ house.districtName;
		return desc;
	}

	/**
	 * Only an apply status of 1 lets the broker call. A blacklisted client first gets a
	 * BottomActionDialog whose listener receives the BrokerClient, and any other status opens a
	 * TwoButtonDialog carrying the account and user. account, user and callRequest are
	 * dereferenced without null checks.
	 */
	@Click
	void onContactClick() {
		// 联系前先判断经纪人权限和客户的黑名单状态
		Account account = commonService.getCurrentAccount();
		User user = commonService.getCurrentUser();
		if (account.getApplyStatus() == 1) {// 经纪人鉴定已通过
			BrokerClient bc = brokerClientService.findBrokerClient(
					user.id, callRequest.clientId);
			if (bc != null && bc.blacklist) {
				BottomActionDialog dialog = new BottomActionDialog(
						getActivity());
				dialog.setOnActionListener(new BrokerCallDialogListener(this,
						dialog, bc));
				dialog.show();
			} else {
				requestCall();
			}
		} else {
			TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
			dialog.setListener(new CreditApplyDialogListener(this, dialog, account,
					user));
			dialog.show();
		}
	}

	/**
	 * Fetches the response for callRequest.id. Any exception, including one from a null
	 * callRequest, goes to showError, which also closes the screen.
	 */
	@Background
	void requestCall() {
		try {
			ResponseCallData d = callService
					.getResponseCall(callRequest.id);
			openChat(d);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	/**
	 * Runs off the UI thread; failures from removeFromBlacklist are shown and close the screen,
	 * just like a failed call request.
	 */
	@Background
	void checkStatus(long clientId, boolean isHidden) {
		try {
			// The call goes ahead only when removeFromBlacklist returns true, and isHidden is not used.
			boolean result = commonService.removeFromBlacklist(clientId);
			if (result) {
				requestCall();
			}
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	/**
	 * A null result or a missing thread leaves the screen open with nothing shown. Otherwise it
	 * asks for a sync when the network is up, opens the chat for the thread with message type 1,
	 * and closes this screen.
	 */
	@UiThread
	void openChat(ResponseCallData d) {
		if (d != null && d.thread != null) {
			// 网络可用时通知同步服务
			if (NetworkUtils.isNetworkAvailable(MBApplication.getInstance()
					.getApplicationContext(), true)) {
				getActivity().sendBroadcast(
						new Intent("com.cyratra.miju.action_req_sync_working"));
			}
			ChattingUI_.builder(getActivity()).putThread(d.thread).putMsgType(1).start();
			onBackPressed();
		}
	}

	/**
	 * Closes the screen after the toast, so every failed request ends this screen.
	 */
	@UiThread
	void showError(String msg) {
		showToast(msg);
		onBackPressed();
	}

}
