/*
 * Screen where the broker enters a new house tag. Saving trims the text, rejects empty input or
 * input over ten characters with a toast, and sends the token and the tag name through an
 * AddHouseTagTask. Only one task runs at a time, and it is cancelled when the activity is
 * destroyed.
 */
package com.cyratra.miju.ui.house;

import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EActivity(R.layout.add_tag)
public class AddHouseTagUI extends BaseActivity {
	@ViewById
	EditText tagInput;
	
	@Bean
	BrokerHouseService houseService;
	@Bean
	AccountService accountService;
	
	User user;
	
	AddHouseTagTask saveTask;
	
	@AfterViews
	void loadUser() {
		this.user = accountService.getCurrentUser();
	}
	
	@Click()
	public void goBack() {
		this.onMessage("To back.");
		this.onBackPressed();
	}
	
	
	@Click()
	public void saveTag() {
		this.onMessage("To save.");
		
		// The text is trimmed before the checks, so input of only spaces counts as empty.
		String tagVal = this.tagInput.getText().toString().trim();
		
		//Check input
		if (!StringUtils2.isNotEmpty(tagVal)) {
			this.showToast("房源标签不能空");
			return;
		}
		// The limit counts Java chars. Ten Chinese characters pass, and an eleventh character of
		// any kind is rejected.
		if (tagVal.length()>10) {
			this.showToast("标签字数长度不能超过10个汉字");
			return;
		}
		
		//Add tag
		String token = accountService.buildToken();

		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("token", token);
		params.add("tagName", tagVal);
		
		// While a save task is still running, another tap does nothing, which avoids a duplicate
		// tag request.
		if (CommonUtils.isTaskIdle(this.saveTask)) {
			this.saveTask = new AddHouseTagTask(this, this.getActivity());
			this.saveTask.execute(params);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		CommonUtils.cancelTask(this.saveTask);
		super.onDestroy();
	}
}
