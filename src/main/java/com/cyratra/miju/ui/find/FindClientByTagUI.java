/*
 * Lists the clients that carry one tag, for a client category chosen by the type extra, and opens
 * a client's home page when a row is tapped. After the views are bound, setupViews shows the tag
 * name and a category label. For a positive type it also opens a progress dialog and starts
 * loadClients on a background thread. loadClients routes its outcome to showClients or showError,
 * which run on the UI thread, share the progressDialog field and dismiss it first.
 */
package com.cyratra.miju.ui.find;

import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientData;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.RestClientProxy;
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

@EActivity(R.layout.activity_find_client_by_tag)
public class FindClientByTagUI extends BaseActivity {
	@ViewById
	ViewPager viewPager;
	@ViewById
	TextView titleText;
	@Bean
	ClientService clientService;

	@Extra
	int type;

	@Extra
	String tagName;

	@ViewById
	TextView labelText;

	@ViewById
	ListView listView;

	FindClientByTagAdapter adapter;
	ProgressDialog progressDialog;

	@Click
	void close() {
		// Sets result code 1253 before going back, so a caller that started this screen for a
		// result receives it.
		setResult(1253);
		onBackPressed();
	}

	@ItemClick(R.id.listView)
	void openClient(int position) {
		ClientHomepageIntentBuilder builder = ClientHomepageUI_.intent(this.getActivity());
		// The adapter is only created by showClients, so the row is cast to the
		// SelectCustomByPhoneVo.Client type of that list.
		SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client) adapter.getItem(position);
		builder.withCustomerId(client.clientAccount.clientInfo.user.getId());
		builder.start();
	}

	@Bean
	RestClientProxy tagSearchService;

	@UiThread
	void showError(String message) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(message);
	}

	@UiThread
	void showClients(List<SelectCustomByPhoneVo.Client> clients) {
		CommonUtils.dismissDialog(progressDialog);
		// A null or empty list keeps whatever adapter was set before and shows a not-found toast
		// instead.
		if (clients != null && clients.size() > 0) {
			adapter = new FindClientByTagAdapter(this, this.getActivity(), clients);
			listView.setAdapter(adapter);
		}
		else {
			this.showError("未找到匹配的客户");
		}
	}

	@AfterViews
	void setupViews() {
		titleText.setText(tagName);
		// Types 1 to 4 pick the label for buyers, renters, sale clients or rental clients; any
		// other value leaves the layout's label text.
		if (type == 1) {
			labelText.setText("按标签搜索买客");
		}
		else if (type == 2) {
			labelText.setText("按标签搜索租客");
		}
		else if (type == 3) {
			labelText.setText("按标签搜索出售客户");
		}
		else if (type == 4) {
			labelText.setText("按标签搜索出租客户");
		}
		// A type of 0, which loadExtras leaves when the extra is missing, skips both the dialog
		// and the query.
		if (type > 0) {
			this.progressDialog = CommonUtils.showProgressDialog(
					this.getActivity(), "正在查询数据...");
			loadClients();
		}
	}

	@Background
	void loadClients() {
		try {
			ClientData data;
			data = clientService.searchClientsByTag(this.type, this.tagName, 0,
					20, 3);
			// A null result reports no match; a non-null result hands over clientList, whose null
			// or empty case showClients handles.
			if (data != null) {
				showClients(data.clientList);
				return;
			}
			this.showError("未找到匹配客户");
		}
		catch (Exception ex) {
			// An exception with a null or empty message shows a generic toast, and the progress
			// dialog is closed either way.
			if (ex.getMessage() != null && !ex.getMessage().equals("")) {
				showError(ex.getMessage());
			}
			else {
				showError("查询失败");
			}
		}
	}
}
