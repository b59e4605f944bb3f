/*
 * Accepts an entrusted house for a requirement in the background and, on success, opens it for
 * editing. runTask asks requirementService to accept the house with a fresh token and the
 * homepage's reqId, and stores the result on the homepage. finish then marks it saved, broadcasts
 * a sync request, picks the trade type from the house and opens the edit screen in EDIT state.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.task.BaseDialogTask;

class HouseSaveTask extends BaseDialogTask<Void, Void> {
	final HouseHomepageUI homepageUI;
	/**
	 * Set only in runTask's catch block; it starts false for each new task.
	 */
	private boolean acceptFailed;

	public HouseSaveTask(HouseHomepageUI homepageUI, Activity activity) {
		super(activity);
		this.homepageUI = homepageUI;
		setMessage2("正在保存房源...");
	}

	@Override
	protected void finish(Boolean boolean1) {
		super.finish(boolean1);
		// Success needs both the base task and the fetch: runTask swallows its own
		// exceptions and records them in acceptFailed.
		if (boolean1.booleanValue() && !acceptFailed) {
			showToast("保存房源成功!");
			homepageUI.saveText.setText("已保存");
			Intent localIntent = new Intent(
					"com.cyratra.miju.action_req_sync_working");
			Context context = homepageUI.asActivity();
			context.sendBroadcast(localIntent);
			// Rent wins when both flags are set. When neither is set, saleRentType keeps its
			// previous value.
			if (homepageUI.brokerHouse.houseInfo.isRent) {
				homepageUI.saleRentType = TradeType.RENT;
			} else if (homepageUI.brokerHouse.houseInfo.isSale) {
				homepageUI.saleRentType = TradeType.SALE;
			}
			// The edit screen opens for a result under request code 1414 with photoView 2.
			HouseEditUI_
					.createIntentBuilder(homepageUI.asActivity())
					.withBrokerHouseId(homepageUI.brokerHouse.id)
					.withState(HouseEditState.EDIT)
					.withSaleRentType(homepageUI.saleRentType)
					.withPhotoView(2).startForResult(1414);
		} else {
			showToast("接收房源失败");
		}
	}

	@Override
	protected void runTask(Void... voids) {
		try {
			String token = homepageUI.houseService.buildToken();
			// The accept request always uses the customer-entrust source type.
			int sourceType = HouseSourceType.CUSTOMER_ENTRUST_HOUSE.value;
			long reqId = homepageUI.reqId;
			BrokerHouse brokerHouse = homepageUI.requirementService
					.acceptHouse(token, sourceType, reqId);
			homepageUI.brokerHouse = brokerHouse;
		} catch (Exception e) {
			acceptFailed = true;
			e.printStackTrace();
		}
	}
}
