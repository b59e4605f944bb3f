/*
 * Activity for editing the list of properties the account is familiar with. It starts from the
 * comma-separated propertyIds and propertyNames extras. It adds entries picked in
 * SuggestPropertyUI_ under request code 163. On save it joins the list back into comma strings and
 * updates the account in the background. Success returns result code 146 with the ids and a
 * space-separated display string.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.model.PropertyModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.SuggestPropertyUI_;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903119)
public class EditFamiliarPropertyUI extends BaseActivity {

	@Extra
	long propertyId;
	@Extra
	String propertyName;
	@Extra
	public String propertyIds;
	@Extra
	public String propertyNames;

	@ViewById(2131099743)
	ListView listView;

	@Bean
	AccountService dataService;

	ProgressDialog progressDialog;

	FamiliarPropertyListAdapter propertyAdapter;
	/**
	 * Backs the adapter directly, so any change here must be followed by notifyDataSetChanged.
	 */
	List<PropertyModel> properties = new ArrayList<PropertyModel>();

	@AfterViews
	void setupViews() {
		// ids[i] is paired with names[i], so names needs at least as many parts as ids, and every
		// id must parse as a long. Names get two leading spaces, the same padding
		// onPropertySelected adds, so duplicate checks compare like with like. Example: '3,7' and
		// 'A, B' give (3, '  A') and (7, '  B').
		if (propertyIds != null && !propertyIds.equals("") && propertyNames != null && !propertyNames.equals("")) {
			String ids[] = propertyIds.split(",");
			String names[] = propertyNames.split(",");
			if (ids != null && !ids.equals("") && ids.length > 0) {
				for (int i = 0; i < ids.length; i++) {
					PropertyModel model = new PropertyModel();
					model.id = Long.parseLong(ids[i]);
					model.name = "  " + names[i].trim();
					properties.add(model);
				}
			}
		}
		propertyAdapter = new FamiliarPropertyListAdapter(this, getActivity(),
				properties);
		listView.setAdapter(propertyAdapter);
	}

	@OnActivityResult(163)
	void onPropertySelected(int resultCode, Intent intent) {
		// Only result code 163 counts. A property already present by id or by padded name is not
		// added twice, and the method returns whether or not it was added.
		if (resultCode == 163) {
			propertyName = intent.getStringExtra("propertyName");
			propertyId = intent.getLongExtra("propertyId", -1);
			if (propertyName != null && propertyName != null && propertyId != -1) {
				PropertyModel property = new PropertyModel();
				property.name = "  " + propertyName;
				property.id = propertyId;
				boolean exists = false;
				for (PropertyModel p : properties) {
					if (p.id == propertyId || p.name.equals(property.name)) {
						exists = true;
						break;
					}
				}
				if (!exists) {
					properties.add(property);
					
					propertyAdapter.notifyDataSetChanged();
				}
				return;
			}
			// Reached only when the pick returned no usable name or returned id -1. With an empty
			// list the screen closes.
			if(properties.size() == 0){
				finish();
			}
		}
	}

	@Background
	void saveFamiliarProperties(AccountModel account) {
		boolean flag = false;
		try {
			flag = dataService.updateAccount(account);
			dataService.updateAccountColumn("familiar_property_ids",
					(Object) propertyIds);
			dataService.updateAccountColumn("familiar_property_names",
					(Object) propertyNames);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			onSaveFinished(flag);
		}
	}

	@UiThread
	void onSaveFinished(boolean flag) {
		CommonUtils.dismissDialog(progressDialog);
		// On failure the list stays as it is, so the user can retry.
		if (flag) {
			Intent intent  = new Intent();
			// The 'propertyNames' key carries propertyName, the display string built in
			// onSaveClick, not the comma list.
			intent.putExtra("propertyNames", propertyName);
			intent.putExtra("propertyIds", propertyIds);
			setResult(146, intent);
			finish();
			showToast("保存成功");
		} else {
			showToast("保存失败");
		}
	}

	@Click
	void onAddClick() {
		// Request code 163 is the one onPropertySelected handles.
		SuggestPropertyUI_.newBuilder(EditFamiliarPropertyUI.this)
				.startWithRequestCode(163);
	}

	@Click
	void onSaveClick() {
		// One pass builds the comma lists and the display string, then the trailing comma is cut.
		// Example: (3, '  A') and (7, '  B') give ids '3,7', names '  A,  B' and propertyName '  A
		// B  '. The saved names keep their padding, which setupViews trims on the next load.
		if (properties.size() > 0) {
			AccountModel account = new AccountModel();
			propertyNames = "";
			propertyIds = "";
			propertyName = "";
			for (PropertyModel familiar : properties) {
				propertyNames += familiar.name + ",";
				propertyName += familiar.name + "  ";
				propertyIds += familiar.id + ",";
			}
			propertyIds = propertyIds.substring(0, propertyIds.length() - 1);
			propertyNames = propertyNames
					.substring(0, propertyNames.length() - 1);

			account.setFamiliarPropertyIds(propertyIds);
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在保存");
			saveFamiliarProperties(account);
		} else {
			showToast("至少选择一个熟悉小区");
		}
	}

	@Click
	public void onCancelClick() {
		finish();
	}
	
	/**
	 * Closes without setting a result, the same as the cancel button.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
