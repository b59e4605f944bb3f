/*
 * Lists the clients tied to one property for a client type. initViews shows propertyName and a
 * title for criteriaType; then, for a positive propertyId and type, it opens a progress dialog and
 * starts a background search. The search passes its ClientResult to showResult, or a message to
 * showError. Both run on the UI thread and dismiss the dialog before they fill the list or show a
 * toast.
 */
package com.cyratra.miju.ui.find;

import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientData;
import com.cyratra.miju.api.result.ClientResult;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.util.CommonUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 按小区搜索客户UI(洗楼盘客户)
 */
@EActivity(R.layout.find_client_by_condition_ui)
public class FindClientByPropertyUI extends BaseActivity {
	@Extra
	String propertyName;
	@Extra
	Long propertyId;
	@Extra
	int criteriaType;

	@ViewById
	TextView propertyNameView;
	@ViewById
	TextView criteriaView;

	@ViewById
	ListView clientListView;

	@Bean
	AccountService clientService;
	FindClientByPropertyAdapter clientAdapter;
	ProgressDialog progressDialog;

	@Click
	void goBack() {
		onBackPressed();
	}

	@ItemClick(R.id.clientListView)
	void openClientHomepage(int pos) {
		ClientHomepageIntentBuilder builder = ClientHomepageUI_.intent(getActivity());
		// The row is read from the adapter set in showResult and followed through clientAccount,
		// clientInfo and user to the id passed to the homepage.
		SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client) clientAdapter.getItem(pos);
		builder.withCustomerId(client.clientAccount.clientInfo.user.getId());
		builder.start();
	}

	@UiThread
	void showResult(ClientResult result) {
		CommonUtils.dismissDialog(progressDialog);
		ClientData data = null;
		if (result != null)
			data = result.getData();
		List<SelectCustomByPhoneVo.Client> clients = null;
		if (data != null)
			clients = data.clientList;
		// Only a result with ret 0 and a non-empty clientList fills the list; a null result, a
		// nonzero ret or an empty list falls to the per-type message, and types outside 1 to 4
		// show nothing.
		if (result != null && result.getRet() == 0 && data != null && clients != null && clients.size() > 0) {
			clientAdapter = new FindClientByPropertyAdapter(this, getActivity(), clients);
			clientListView.setAdapter(clientAdapter);
		} else {
			if (criteriaType == 1) {
				// 买客
				showError("未查询到关注该小区的买客");
			} else if (criteriaType == 2) {
				// 租客
				showError("未查询到关注该小区的租客");
			} else if (criteriaType == 3) {
				// 出售客户
				showError("未查询到关注该小区的出售客户");
			} else if (criteriaType == 4) {
				// 出租客户
				showError("未查询到关注该小区的出租客户");
			}
		}
	}

	@UiThread
	void showError(String msg) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(msg);
	}

	@AfterViews
	void initViews() {
		if (propertyName != null) {
			propertyNameView.setText(propertyName);
		}
		if (criteriaType == 1) {
			criteriaView.setText("按小区搜索买客");
		} else if (criteriaType == 2) {
			criteriaView.setText("按小区搜索租客");
		} else if (criteriaType == 3) {
			criteriaView.setText("按小区搜索出售客户");
		} else if (criteriaType == 4) {
			criteriaView.setText("按小区搜索出租客户");
		}

		// No dialog opens and no search starts unless both the id and the type are positive; with
		// the default type 0 the screen shows only the name.
		if (propertyId > 0 && criteriaType > 0) {
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在查询数据...");
			loadClients();
		}
	}

	@Background
	void loadClients() {
		ClientResult result = null;
		try {
			// propertyId and criteriaType go to the service along with the fixed arguments -1, 0
			// and 20.
			result = clientService.washBuyCustomer(propertyId, criteriaType, -1, 0, 20);
			// Any returned result reaches showResult, even a null one or one with a failed ret,
			// and showResult then chooses between the list and the message.
			showResult(result);
		} catch (Exception e) {
			// Errors with no message fall back to the empty-result handling.
			if (e.getMessage() != null && !e.getMessage().equals(""))
				showError(e.getMessage());
			else
				showResult(null);
			e.printStackTrace();
		}
	}
}
