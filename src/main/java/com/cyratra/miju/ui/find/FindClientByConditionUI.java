/*
 * Shows the clients that match a RequirementModel passed in by the caller. After the views are
 * bound it writes a title for criteriaType and a one-line summary of the requirement, opens a
 * progress dialog and starts the search. The search runs on a background thread and returns its
 * list or error through showClients or showError. Both of these run on the UI thread and first
 * dismiss the shared progressDialog. Tapping a row opens that client's homepage by user id.
 */
package com.cyratra.miju.ui.find;

import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.StringUtils2;

import java.util.ArrayList;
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
 * 按客户要求搜索客户结果UI
 */
@EActivity(R.layout.find_client_by_condition_ui)
public class FindClientByConditionUI extends BaseActivity {
	/**
	 * When null, showCriteriaSummary neither shows a summary nor starts a search.
	 */
	@Extra
	public RequirementModel requirement;

	@Extra
	int criteriaType;

	@ViewById
	TextView titleView;
	@ViewById
	TextView conditionText;

	@ViewById
	ListView clientListView;

	@Bean
	ClientService clientSearchService;
	@Bean
	AccountService dataService;
	@Bean
	RestClientProxy userService;

	/**
	 * Set only once a non-empty result arrives; until then the list has no adapter.
	 */
	FindClientByConditionAdapter clientAdapter;
	ProgressDialog progressDialog;

	@Click
	void goBack() {
		onBackPressed();
	}

	@ItemClick(R.id.clientListView)
	void openClientHomepage(int pos) {
		ClientHomepageIntentBuilder builder = ClientHomepageUI_.intent(getActivity());
		// The row object comes from the adapter built in showClients and is followed through
		// clientAccount, clientInfo and user to the id.
		SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client) clientAdapter.getItem(pos);
		builder.withCustomerId(client.clientAccount.clientInfo.user.getId());
		builder.start();
	}

	@UiThread
	void showError(String msg) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(msg);
	}

	@UiThread
	void showClients(List<SelectCustomByPhoneVo.Client> results) {
		CommonUtils.dismissDialog(progressDialog);
		if (results != null && results.size() > 0) {
			clientAdapter = new FindClientByConditionAdapter(this, getActivity(), results);
			clientListView.setAdapter(clientAdapter);
		} else {
			// A null or empty list lands here, and only types 1 and 2 show a no-result toast; for
			// other types the dialog closes and the list stays empty.
			if (criteriaType == 1) {
				// 买客
				showError("没有洗到买房客");
			} else if (criteriaType == 2) {
				// 租客
				showError("没有洗到租房客");
			}
		}
	}

	@Background
	void loadClients() {
		List<SelectCustomByPhoneVo.Client> _results = new ArrayList<SelectCustomByPhoneVo.Client>();
		try {
			// The fixed arguments 0, 30 and 3 are passed unchanged; on success the list goes to
			// showClients even when it is null or empty.
			_results = clientSearchService.searchClientsByRequirement(requirement, 0, 30, 3);
			showClients(_results);
		} catch (Exception e) {
			// Errors with no message show a generic notice.
			if (e.getMessage() != null && !e.getMessage().equals(""))
				showError(e.getMessage());
			else
				showError("查询失败");
			e.printStackTrace();
		}
	}

	@AfterViews
	void showCriteriaSummary() {
		if (criteriaType == 1) {
			titleView.setText("按需求洗买客");
		} else if (criteriaType == 2) {
			titleView.setText("按需求洗租客");
		} else if (criteriaType == 3) {
			titleView.setText("按需求洗出售客户");
		} else if (criteriaType == 4) {
			titleView.setText("按需求洗出租客户");
		}
		if (requirement != null) {
			String condition = "";
			// Each numeric field uses -1 for unset, and each part gets a leading comma only when
			// something already comes before it.
			if (requirement.bedroom != -1)
				condition = requirement.bedroom + "房";
			String area = "";
			// Example: minArea 80 and maxArea 120 give the min-max range with the area suffix;
			// only maxArea gives the "below" suffix, only minArea gives the "above" one, and with
			// neither the area part stays empty.
			if (requirement.maxArea != -1 && requirement.minArea != -1) {
				area = area + StringUtils2.formatDouble(requirement.minArea) + "-"
						+ StringUtils2.formatDouble(requirement.maxArea) + "平";
			} else if (requirement.maxArea != -1) {
				area = area + StringUtils2.formatDouble(requirement.maxArea) + "平以下";
			} else if (requirement.minArea != -1) {
				area = area + StringUtils2.formatDouble(requirement.minArea) + "平以上";
			}
			if (condition.equals(""))
				condition = area;
			else if (!area.equals(""))
				condition = condition + "," + area;

			String price = "";
			// Prices use the monthly unit when saleRentType or clientType is 2 and the other unit
			// otherwise; the range, below and above forms follow the same rules as area.
			if (requirement.saleRentType == 2 || requirement.clientType == 2) {
				if (requirement.maxPrice != -1 && requirement.minPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.minPrice) + "-"
							+ StringUtils2.formatDouble(requirement.maxPrice) + "元/月";
				} else if (requirement.maxPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.maxPrice) + "元/月以下";
				} else if (requirement.minPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.minPrice) + "元/月以上";
				}
			} else {
				if (requirement.maxPrice != -1 && requirement.minPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.minPrice) + "-"
							+ StringUtils2.formatDouble(requirement.maxPrice) + "万";
				} else if (requirement.maxPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.maxPrice) + "万以下";
				} else if (requirement.minPrice != -1) {
					price = price + StringUtils2.formatDouble(requirement.minPrice) + "万以上";
				}
			}
			if (condition.equals(""))
				condition = price;
			else if (!price.equals(""))
				condition = condition + "," + price;
			// The district is shown only together with a non-empty zone, as zone-district; a
			// district without a zone is left out.
			if (requirement.zoneName != null && !requirement.zoneName.equals("") && requirement.districtName != null
					&& !requirement.districtName.equals("")) {
				if (condition.equals(""))
					condition = requirement.zoneName + "-" + requirement.districtName;
				else
					condition = condition + "," + requirement.zoneName + "-" + requirement.districtName;
			} else if (requirement.zoneName != null && !requirement.zoneName.equals("")) {
				if (condition.equals(""))
					condition = requirement.zoneName;
				else
					condition = condition + "," + requirement.zoneName;
			}

			conditionText.setText(condition);

			// The dialog is opened before loadClients so that the result handlers, which dismiss
			// it, find it set.
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在查询数据...");
			loadClients();
		}
	}
}
