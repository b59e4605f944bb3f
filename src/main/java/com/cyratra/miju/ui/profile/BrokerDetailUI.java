/*
 * Shows the signed-in broker's detail screen. loadUser caches the current user from the account
 * service once the views exist. The back button closes the screen and the credit button opens the
 * credit screen with that user's name.
 */
package com.cyratra.miju.ui.profile;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.CreditUI_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 用户中心-用户详情画面
 */
@EActivity(R.layout.broker_detail)
public class BrokerDetailUI extends BaseActivity {
	@Bean
	AccountService dataService;
	User user;

	@AfterViews
	void loadUser() {
		this.user = this.dataService.getCurrentUser();
	}
	
	/**
	 * 返回上一功能的处理
	 */
	@Click(R.id.back_btn)
	public void onBackClick() {
		finish();
	}
	
	/**
	 * 跳转到信用详情画面
	 */
	@Click(R.id.credit_btn)
	public void onCreditClick() {
		// Reads the name from the user cached by loadUser, so loadUser must have stored a non-null
		// user first.
		CreditUI_.builder(this).withRealName(user.name).launch();
	}
}
