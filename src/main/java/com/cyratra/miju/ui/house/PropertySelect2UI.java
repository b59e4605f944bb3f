/*
 * Activity that shows a page of properties for the current account's district and returns the one
 * the user taps. init attaches a PropertySearchWatcher to the search field and loads the first
 * page. queryProperties picks the district, fetches up to pageSize rows starting at pageOffset and
 * advances the offset, and showProperties puts them in a PropertyNameAdapter. Tapping a row
 * returns its id and name with RESULT_OK.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.propertyselectui)
public class PropertySelect2UI extends BaseActivity {
	@ViewById(R.id.propertyListView)
	ListView propertyList;
	@ViewById(R.id.searchField)
	EditText searchField;
	@ViewById(R.id.text_button)
	TextView cancelButton;
	@Bean
	PropertyService propertyService;
	@Bean
	AccountService accountService;
	/**
	 * pageOffset grows by the rows actually returned, so repeated loads move through the list: 20
	 * rows on the first call make the next call start at 20.
	 */
	int pageSize = 20;
	int pageOffset = 0;

	@Click(R.id.text_button)
	void onCancelClick() {
		onBackPressed();
	}

	@ItemClick(R.id.propertyListView)
	void onPropertySelected(Property property) {
		Intent intent = new Intent();
		onMessage("Selected property - " + property);
		// The caller reads these two keys from the result Intent.
		intent.putExtra("propertyId", property.getId());
		intent.putExtra("propertyName", property.getName());

		setResult(RESULT_OK, intent);
		onMessage("Finish");
		finish();
	}

	private void showProperties(List<Property> properties) {
		PropertyNameAdapter adapter = new PropertyNameAdapter(this, this,
				properties);
		propertyList.setAdapter(adapter);
	}

	private void loadProperties() {
		List<Property> properties = queryProperties();
		showProperties(properties);
	}

	private List<Property> queryProperties() {
		List<Property> properties = null;
		Account account = accountService.getCurrentAccount();

		// Without an account the screen requests a sync by broadcast, goes back and returns null.
		if (account == null) {
			showToast("数据异常，请稍后重试！");
			getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
			onBackPressed();
		} else {
			// The district is the first comma-separated entry: "12,34" gives 12, "7" gives 7, and
			// null or empty leaves 0. A non-numeric entry makes Long.parseLong throw
			// NumberFormatException.
			long districtId = 0;
			String districtIds = account.getPropertyDistrictIds();
			if (account != null && districtIds != null && !districtIds.equals("")) {
				int i = districtIds.indexOf(",");
				if (i == -1) {
					districtId = Long.parseLong(districtIds);
				} else {
					districtId = Long.parseLong(districtIds.substring(0, i));
				}
			}
			properties = propertyService.getPropertiesPage(pageSize,
                    pageOffset, districtId);
            pageOffset += properties.size();
		}

		return properties;
	}

	@AfterViews
	void init() {
		// The watcher is added before the first load, so edits made after the list appears reach
		// it.
		searchField.addTextChangedListener(new PropertySearchWatcher(this));
		loadProperties();
	}
}
