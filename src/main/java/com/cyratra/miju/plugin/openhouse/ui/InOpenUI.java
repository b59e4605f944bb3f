/*
 * Screen that introduces the open-house feature, with a title bar item that starts opening one. A
 * CheckBoxDialog is created after injection with this screen as its callback. onCancel stores the
 * checkbox state per user in preferences and starts ApplyOpenUI for request 500, passing
 * saleRentType. A RESULT_OK from that screen closes this one through onBackPressed. settings comes
 * from the application in onCreate.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.CheckBoxDialog;
import com.cyratra.miju.ui.common.CheckBoxDialogCallback;
import com.cyratra.miju.ui.common.TitleBar;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;

@EActivity(2130903212)
public class InOpenUI extends BaseActivity implements CheckBoxDialogCallback {

	@Bean
	AccountService accountService;

	/** 标题栏 */
	@Bean
	TitleBar titleBar; 

	CheckBoxDialog dialog;
	
	/** 设置信息 */
	MijuPreferences settings; 
	
	@Extra
	TradeType saleRentType = TradeType.SALE; 

	@Click
	public void onBackClick() {
		onBackPressed();
	} 

	@OnActivityResult(500)
	void onApplyResult(int resultCode, Intent data) {
		// Only a successful apply closes this screen; going through onBackPressed keeps the custom
		// transition.
		if(resultCode == RESULT_OK)
		{
			onBackPressed();
		}
	}

	@AfterInject
	void createDialog() {
		dialog = new CheckBoxDialog(this);
		dialog.setCallback(this);
	}

	@AfterViews
	void setupTitle() {
		titleBar.setTitle("精选房源");
		titleBar.addTextItem("开启", new ApplyOpenClickListener(this));
	}

	@Override
	public void onOk() {
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		// The stored value is the user id with "true" or "false" appended; for example user 42
		// with the box checked stores "42true". This cancel path is the one that opens the apply
		// screen.
		User user = accountService.getCurrentUser();
		if (dialog.checkBox.isChecked()) {
			settings.isTsInOpenHouse().put(String.valueOf(user.id)+"true");
		}else{
			settings.isTsInOpenHouse().put(String.valueOf(user.id)+"false");
		}
		
		ApplyOpenUI_.builder(getActivity()).saleRentType(saleRentType).startForResult(500);
		dialog.dismiss();
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		this.overridePendingTransition(2130968582, 2130968583);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only after super.onCreate returns, so code that runs during the base onCreate sees
		// settings as null.
		settings = MBApplication.getInstance().prefs;
	}
}
