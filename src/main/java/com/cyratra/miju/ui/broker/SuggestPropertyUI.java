/*
 * Lets the user search properties by name and pick one. A text watcher is attached to searchInput
 * once the views are bound. queryProperties runs the lookup off the UI thread and always hands its
 * result, or null on failure, to showResult on the UI thread, which fills suggestionList. Picking
 * a row returns the property's id and name with result code 163 and closes the screen.
 */
package com.cyratra.miju.ui.broker;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PropertyData;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.api.vo.PropertyVo;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;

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

@EActivity(R.layout.activity_suggest_property)
public class SuggestPropertyUI extends BaseActivity {

	@ViewById
	EditText searchInput;

	@Click
	public void onBackClick() {
		onBackPressed();
	}

	@AfterViews
	void setupSearch() {
		searchInput.addTextChangedListener(new SuggestPropertyTextWatcher(this));
	}

	@Bean
	AccountService propertyApi;

	@Background
	void queryProperties(String propertyName) {
		PropertyResult result = null;
		try {
			result = propertyApi.suggestProperty(2L, 0, 20, propertyName);
		} finally {
			showResult(result);
		}
	}

	@ViewById(R.id.suggestion_list)
	ListView suggestionList;

	private ArrayAdapter<PropertyVo> adapter;
	private List<PropertyVo> properties = new ArrayList<PropertyVo>();

	@UiThread
	void showResult(PropertyResult result) {
		// A null result or a non-zero ret counts as an error. The result's own message is shown
		// when a result exists; otherwise a fixed message is shown.
		if(result == null || result.getRet() != 0) {
			if(result != null) {
				showToast(result.getMsg());
			} else {
				showToast("查询失败");
			}
			
			return;
		}
		
		// When data is null, the previous list and adapter stay in place.
		if(result.getData() != null) {
			PropertyData data = result.getData();
			properties = data.propertyList;
			adapter = new ArrayAdapter<PropertyVo>(this,
					R.layout.suggest_property_item, properties);
			suggestionList.setAdapter(adapter);
		}
	}

	@ItemClick(R.id.suggestion_list)
	void onPropertySelected(int position) {
		// adapter is assigned only by a successful showResult, so rows exist to tap only after one
		// such call.
		PropertyVo p = adapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("propertyId", p.id);
		intent.putExtra("propertyName", p.name);
		setResult(163, intent);
		finish();
	}

	@Extra
	public String propertyName;

	@Extra
	public String propertyId;
}
