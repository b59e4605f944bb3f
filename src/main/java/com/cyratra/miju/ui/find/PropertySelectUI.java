/*
 * Lets the user pick a property to search clients by, for a category given by the type extra.
 * setupViews first fills the list from the current user's own properties on the UI thread.
 * searchProperties queries suggestions on a background thread, and showProperties replaces the
 * list on the UI thread. The properties field holds the list the current adapter shows, which
 * PropertyItemClickListener indexes by row position.
 */
package com.cyratra.miju.ui.find;

import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PropertyData;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.api.vo.PropertyVo;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.SearchBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_property_select)
public class PropertySelectUI extends BaseActivity {
	@Extra
	int type;

	@Bean
	AccountService propertySearchService;

	@Bean
	PropertyService userPropertyService;

	@Bean
	SearchBar searchBar;
	
	@ViewById
	TextView labelText;

	@ViewById(R.id.listView)
	ListView listView;

	/**
	 * Replaced, not cleared, by each load; the adapter and PropertyItemClickListener read the same
	 * object.
	 */
	List<PropertyVo> properties = new ArrayList<PropertyVo>();

	@Click
	void close() {
		onBackPressed();
	}

	@UiThread
	void showProperties(PropertyResult result) {
		// A ret of 0 means success, and the list from the PropertyData payload replaces properties
		// and gets a new adapter. Otherwise the server message is shown, or a generic failure text
		// when there is no result.
		if (result != null && result.getRet() == 0) {
			properties = ((PropertyData) result.getData()).propertyList;
			PropertyAdapter adapter = new PropertyAdapter(this,this, properties);
			listView.setAdapter(adapter);
		}
		else {
			if (result != null)
				showToast(result.getMsg());
			else
				showToast("查询失败");
		}

	}

	@Background
	void searchProperties(String text) {
		PropertyResult result=null;
		try {
			result = propertySearchService.suggestProperty(
					2L, 0,
					20, text);
		}
		finally {
			// The finally block always reports: if suggestProperty throws, result is still null
			// and a failure toast appears, and the exception then continues out of the background
			// call.
			showProperties(result);
		}
	}

	@AfterViews
	void setupViews() {
		if (type == 1) {
			labelText.setText("按小区搜索买客");
		}
		else if (type == 2) {
			labelText.setText("按小区搜索租客");
		}
		else if (type == 3) {
			labelText.setText("按小区搜索出售客户");
		}
		else if (type == 4) {
			labelText.setText("按小区搜索出租客户");
		}
		searchBar.setHint("您可以输入小区名字首字母");
		searchBar.setSearchType(1);
		listView.setOnItemClickListener(new PropertyItemClickListener(this));
		searchBar.getEditText().addTextChangedListener(new FindFragmentBuilder(this));
		searchBar.backButton.setOnClickListener(new PropertyBackClickListener(
				this));
		// Runs on the UI thread as part of view setup, before any search.
		loadUserProperties();
	}

	private void loadUserProperties() {
		User currentUser = propertySearchService.getCurrentUser();
		List<Property> userProperties = userPropertyService
				.getPropertiesByUserId(currentUser.id);
		this.showList(userProperties);
	}

	private void showList(List<Property> propertyList) {
		// A fresh list each time, so both branches below install an adapter and an empty result
		// clears the rows.
		properties = new ArrayList<PropertyVo>();
		if (propertyList != null && propertyList.size() > 0) {
			for (Property property : propertyList) {
				PropertyVo vo = new PropertyVo();
				vo.id = property.id;
				vo.name = property.name;
				properties.add(vo);
			}
			PropertyAdapter adapter = new PropertyAdapter(this,this, properties);
			listView.setAdapter(adapter);
		} else {
			PropertyAdapter adapter = new PropertyAdapter(this,this, properties);
			listView.setAdapter(adapter);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the custom animation replaces the default finish
		// transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_out_to_top);
	}
}
