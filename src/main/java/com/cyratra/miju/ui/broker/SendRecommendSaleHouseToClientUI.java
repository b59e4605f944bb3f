/*
 * Lists the current broker's sale or rent houses, chosen by the type extra (1 for sale, 2 for
 * rent), in a multiple-choice list. It sends the chosen houses to the customer given by
 * customerId. setupViews loads the first page synchronously through BrokerHouseService.
 * onSubmitClick reads the keys of selectedItems as adapter positions, turns them into a
 * comma-separated id list and passes it to doSendHouses on a background thread. The result comes
 * back through onSendResult on the UI thread, which closes the progressDialog opened at submit
 * time.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 推荐客户
 */
@EActivity(R.layout.activity_recommend_house)
public class SendRecommendSaleHouseToClientUI extends BaseActivity {
	@ViewById(R.id.house_list)
	ListView houseList;
	@ViewById
	TextView hintView;
	@ViewById
	TextView titleView;

	@Extra
	long customerId;

	/**
	 * 推荐出售，出租的类型
	 */
	@Extra
	int type;

	@Bean
	BrokerHouseService houseService;

	@Bean
	AccountService accountService;

	List<BrokerHouse> houses;
	SendRecommendHouseAdapter houseAdapter;
	ProgressDialog progressDialog;

	/**
	 * Keys are list positions; submitting reads only the keys, never the Boolean values.
	 */
	Map<Integer, Boolean> selectedItems = new HashMap<Integer, Boolean>();

	int pageOffset = 0;
	int pageSize = 20;

	@Click
	public void onCloseClick() {
		finish();
	}

	@Background
	void doSendHouses(String houseIds) {
		// Stays false if the service throws, so the finally block reports failure and onSendResult
		// only closes the dialog.
		boolean result = false;
		try {
			result = houseService.sendHousesToCustomer(houseIds,
					customerId);
		} catch (Exception ex) {
			CommonUtils.dismissDialog(progressDialog);
			showMessage(ex.getMessage());
		} finally {
			onSendResult(result);
		}
	}

	@UiThread
	void onSendResult(boolean result) {
		CommonUtils.dismissDialog(progressDialog);
		if (result) {
			showMessage("发送成功");
			finish();
		}
	}

	@AfterViews
	void setupViews() {
		// Any other type leaves the layout's title and leaves houses null.
		if (type == 1) {
			titleView.setText("发推荐出售房源");
		} else if (type == 2) {
			titleView.setText("发推荐出租房源");
		}
		houseList.setVisibility(View.VISIBLE);
		User user = accountService.getCurrentUser();
		if (type == 1) {
			// With pageOffset 0 and pageSize 20, this requests the first page of 20, sorted by
			// last update.
			houses = houseService.getBrokerHouses(user.id, TradeType.SALE,
					SortType.LAST_UPDATE, pageOffset, pageSize);
		} else if (type == 2) {
			houses = houseService.getBrokerHouses(user.id, TradeType.RENT,
					SortType.LAST_UPDATE, pageOffset, pageSize);
		}
		houseAdapter = new SendRecommendHouseAdapter(this, getActivity(),
				houses);
		houseList.setItemsCanFocus(false);
		houseList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		houseList.setAdapter(houseAdapter);
		houseList.setOnItemClickListener(new SendRecommendHouseItemClickListener(this));
	}

	@UiThread
	void showMessage(String message) {
		showToast(message);
	}

	@Click
	void onSubmitClick() {
		if (selectedItems.size() != 0) {
			String keys = "";
			for (Map.Entry<Integer, Boolean> entry : selectedItems.entrySet()) {
				// The key is taken from the entry's text up to the first '='. For example, entry
				// 3=true gives "3", so keys grows to "3," and then, after key 7, to "3,7,".
				String mapString = entry.toString();
				int equalIndex = mapString.indexOf("=");
				String mapKey = mapString.substring(0, equalIndex);
				keys += mapKey + ",";
			}
			// split drops the trailing empty string, so "3,7," yields two indexes.
			String[] houseIndexes = keys.split(",");
			String houseIds = "";
			for (int i = 0; i < houseIndexes.length; i++) {
				BrokerHouse house = (BrokerHouse) houseAdapter.getItem(Integer
						.parseInt(houseIndexes[i]));
				// Each position is mapped back to its house id. For example, positions 3 and 7
				// holding ids 101 and 205 give "101,205,".
				houseIds += house.id + ",";
			}
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "发送中...");
			// The trailing comma is cut off, so the service receives "101,205".
			doSendHouses(houseIds.substring(0, houseIds.length() - 1));
		} else {
			showToast("请至少选择一套房源发送");
		}
	}
}
