/*
 * Lets the user pick clients from a list and send them the house passed in as an extra. setupViews
 * loads buyer clients for a sale house or renter clients for a rental one, and shows either the
 * list or an empty view. onSendClick turns the selected list positions in selectedItems into a
 * comma-separated string of user ids. When one client is chosen, it compares the house with that
 * client's stored requirement and asks for confirmation on the first mismatch. The send runs in
 * validateInBackground, and onSendFinished or showMessage close the shared progressDialog on the
 * UI thread.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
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

@EActivity(R.layout.activity_send_client)
public class SendHouseToCustomerUI extends BaseActivity {

	@ViewById(R.id.client_list)
	ListView clientList;
	@ViewById
	TextView titleView;
	@ViewById
	TextView hintView;
	@ViewById
	LinearLayout emptyView;
	
	@Extra
	long customerId;
	@Bean
	ClientService userService;
	@Bean
	BrokerHouseService clientService;
	@Extra
	House house;

	@Bean
	AccountService accountService;
	User currentUser;
	ClientListAdapter clientAdapter;
	ProgressDialog progressDialog;
	private BrokerClient selectedClient;
	List<BrokerClient> clients;
	
	/**
	 * Keys are list positions, which onSendClick reads back as adapter indexes; every key counts
	 * as selected, whatever its Boolean value.
	 */
	Map<Integer, Boolean> selectedItems = new HashMap<Integer, Boolean>();

	@Click
	public void onBackClick() {
		this.onBackPressed();
	}
	
	/**
	 * On an exception no onSendFinished call follows; the dialog is closed and the error message
	 * is shown instead.
	 */
	@Background
	void validateInBackground(String selectedIds) {
		try {
			boolean success = userService.sendHouseToClients(selectedIds, customerId);
			onSendFinished(success);
		}
		catch (Exception ex) {
			CommonUtils.dismissDialog(progressDialog);
			showMessage(ex.getMessage());
		}
	}
	
	/**
	 * Confirm starts the same send with the id string already built; cancel only closes the dialog
	 * and leaves the selection as it is.
	 */
	void showConfirmDialog(String message, final String selectedIds) {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在发送...");
            			validateInBackground(selectedIds);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.show();
	}
	
	@UiThread
	void onSendFinished(boolean success) {
		CommonUtils.dismissDialog(progressDialog);
		// Success toasts and closes the screen; failure toasts and stays, so the user can send
		// again.
		if (success)
		{
			showMessage("发送成功");
			finish();
		}
		else
		{
			showMessage("发送失败");
		}
	}

	@AfterViews
	void setupViews() {
		titleView.setText("发给橙果客户");
		hintView.setVisibility(View.GONE);
		clientList.setVisibility(View.VISIBLE);

		currentUser = accountService.getCurrentUser();
		if (house.isSale) {
			clients = userService.findBuyerClients(currentUser.id, 0, false);
		} else if (house.isRent) {
			clients = userService.findRenterClients(currentUser.id, 0, false);
		}
		// With no clients, no adapter is set and only the empty view shows.
		if (clients.size()==0)
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			clientAdapter = new ClientListAdapter(this, this.getActivity(), clients);
			clientList.setItemsCanFocus(false);
			clientList.setAdapter(clientAdapter);
			clientList.setOnItemClickListener(new ClientItemClickListener(this));
		}
	}

	@UiThread
	void showMessage(String message) {
		// Closes any progress dialog first, so each message path also ends the waiting state.
		CommonUtils.dismissDialog(progressDialog);
		showToast(message);
	}
	
	@Click
	void onDoneClick() {
		// Reports RESULT_OK to the caller without sending anything.
		setResult(Activity.RESULT_OK);
		onBackPressed();
	}
	
	@Click
	void onSendClick() {
		String selectedIds = "";
		// Each map entry prints as key=value, so the text before '=' is the position; for example,
		// entries for positions 2 and 5 give "2,5,".
		for (Object item : selectedItems.entrySet()) {
			String selectedId = item.toString();
			int equalMarkIndex = selectedId.indexOf("=");
			selectedId = selectedId.substring(0, equalMarkIndex);
			selectedIds += selectedId + ",";
		}

		// An empty map leaves the string empty, which triggers the prompt.
		if (selectedIds == null || selectedIds.equals("")
				|| selectedIds.equals(",")) {
			showToast("请至少选择一个客户发送");
		} 
		else 
		{
			String clientIds = "";
			String[] items = selectedIds.split(",");
			for (int i = 0; i < items.length; i++) {
				int index = Integer.parseInt(items[i]);
				// selectedClient is reassigned on each pass, so afterwards it holds the last
				// chosen client; for example, positions 2 and 5 with user ids 11 and 42 give
				// "11,42,".
				selectedClient = (BrokerClient) clientAdapter.getItem(index);
				clientIds += selectedClient.clientInfo.user.id + ",";
			}
			// Drops the trailing comma, so "11,42," becomes "11,42".
			selectedIds = clientIds.substring(0, clientIds.length() - 1);
			// The joined ids match this single id when just one client was chosen, which gates the
			// requirement checks below.
			String clientId = "" + this.selectedClient.clientInfo.user.id;
			
			if (selectedIds.equals(clientId) && house != null) //只选择了一个客户
			{
				if (house.isSale)
				{
					// The sale and rental branches query the requirement with different type codes
					// and compare against the sale or the rent total price. With no stored
					// requirement, the send goes ahead unchecked.
					BrokerClientRequirement requirement = clientService.findClientRequirement(this.selectedClient.clientInfo.user.id, 1);
					if (requirement != null && requirement.requirementInfo != null)
					{
						Requirement requirementInfo = requirement.requirementInfo;
						
						String bedNums = requirementInfo.bedrooms;
						// "-1" or an empty value means any bedroom count; otherwise the count must
						// appear as a substring, so "2,3" accepts a 3-bedroom house.
						if (bedNums != null && !bedNums.equals("-1") && !bedNums.equals(""))
						{
							if (bedNums.indexOf(String.valueOf(house.bedroom)) == -1)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						double areaMin = requirementInfo.areaMin, areaMax = requirementInfo.areaMax;
						// Both bounds at or below zero means no limit; if either is positive, both
						// apply, so 80–120 accepts 95 but rejects 130.
						if (!(areaMin <= 0 && areaMax <= 0))
						{
							if (areaMin > house.constructionArea || areaMax < house.constructionArea)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						double priceMin = requirementInfo.priceMin, priceMax = requirementInfo.priceMax;
						// Same bound rule as the area check, applied to the sale total price.
						if (!(priceMin <= 0 && priceMax <= 0))
						{
							if (priceMin > house.saleTotalPrice || priceMax < house.saleTotalPrice)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						String districtIds = requirementInfo.propertyDistrictIds;
						// The district id must appear as a substring of the id list; an empty
						// value or "-1" means any district.
						if (districtIds != null && !districtIds.equals("") && !districtIds.equals("-1"))
						{
							long propertyId = house.district.id;
							if (districtIds.indexOf("" + propertyId) == -1)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
					}
				}
				else
				{
					BrokerClientRequirement requirement = clientService.findClientRequirement(this.selectedClient.clientInfo.user.id, 3);
					if (requirement != null && requirement.requirementInfo != null)
					{
						Requirement requirementInfo = requirement.requirementInfo;
						
						String bedNums = requirementInfo.bedrooms;
						if (bedNums != null && !bedNums.equals("-1") && !bedNums.equals(""))
						{
							if (bedNums.indexOf(String.valueOf(house.bedroom)) == -1)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						double areaMin = requirementInfo.areaMin, areaMax = requirementInfo.areaMax;
						if (!(areaMin <= 0 && areaMax <= 0))
						{
							if (areaMin > house.constructionArea || areaMax < house.constructionArea)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						double priceMin = requirementInfo.priceMin, priceMax = requirementInfo.priceMax;
						if (!(priceMin <= 0 && priceMax <= 0))
						{
							// Rental houses are checked against the rent total price with the same
							// bound rule.
							if (priceMin > house.rentTotalPrice || priceMax < house.rentTotalPrice)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
						
						String districtIds = requirementInfo.propertyDistrictIds;
						if (districtIds != null && !districtIds.equals("") && !districtIds.equals("-1"))
						{
							long propertyId = house.district.id;
							if (districtIds.indexOf("" + propertyId) == -1)
							{
								showConfirmDialog("该房源不满足客户的需求，你确定要发送这套房源吗？", selectedIds);
								return;
							}
						}
					}
				}
			}
			
			// Reached when no check failed or more than one client was chosen; the dialog opens
			// before the background send that closes it.
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在发送...");
			validateInBackground(selectedIds);
		} 
	}
}
