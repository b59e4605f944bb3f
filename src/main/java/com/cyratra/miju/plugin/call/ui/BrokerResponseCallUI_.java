/*
 * Concrete activity that supplies threading, view binding and injection for BrokerResponseCallUI.
 * onCreate creates the beans and reads the model extra before super.onCreate; setContentView then
 * triggers bindViews. bindViews looks up the views, wires the submit button to onContactClick,
 * runs each bean's setup hook and finally calls initViews. checkStatus and requestCall are handed
 * to BackgroundExecutor, while openChat and showError are posted to a Handler so they run on the
 * thread that built the activity.
 */
package com.cyratra.miju.plugin.call.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ResponseCallData;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientCallManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BrokerResponseCallUI_
		extends
			BrokerResponseCallUI {

	private Handler handler_;

	/**
	 * The Handler binds to the Looper of the constructing thread, and that is where the posted UI
	 * methods run.
	 */
	public BrokerResponseCallUI_() {
		handler_ = new Handler();
	}

	@Override
	public void checkStatus(final long clientId, final boolean isHidden) {
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				BrokerResponseCallUI_.super.checkStatus(clientId, isHidden);
			}
		});
	}

	@Override
	public void openChat(final ResponseCallData d) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				BrokerResponseCallUI_.super.openChat(d);
			}
		});
	}

	@Override
	public void showError(final String msg) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				BrokerResponseCallUI_.super.showError(msg);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Beans and callRequest must exist before setContentView, because bindViews ends in
		// initViews, which reads both.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_response_call);
	}

	private void bindViews() {
		saleHouseLayout = (LinearLayout) findViewById(R.id.saleHouseLayout);
		rentRequirementLayout = (LinearLayout) findViewById(R.id.rentRequirementLayout);
		submitButton = (Button) findViewById(R.id.submitButton);
		rentRequirementText = (TextView) findViewById(R.id.rentRequirementText);
		rentHouseLayout = (LinearLayout) findViewById(R.id.rentHouseLayout);
		saleRequirementText = (TextView) findViewById(R.id.saleRequirementText);
		saleRequirementLayout = (LinearLayout) findViewById(R.id.saleRequirementLayout);
		rentHouseText = (TextView) findViewById(R.id.rentHouseText);
		loadingView = (GifView) findViewById(R.id.loadingView);
		saleHouseText = (TextView) findViewById(R.id.saleHouseText);
		{
			View view = findViewById(R.id.submitButton);
			// The click is wired only when the layout contains submitButton.
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						BrokerResponseCallUI_.this.onContactClick();
					}
				});
			}
		}
		((TopBarImpl) titleBar).bindViews();
		((AccountServiceImpl) commonService).afterSetContentView();
		((ConfigService) brokerClientService).refresh();
		((ClientCallManager) callService).refresh();
		((ServiceManager) syncService).upSync();
		// initViews comes last so the views and bean hooks above are in place; since every
		// setContentView overload calls bindViews, a second call runs initViews again.
		initViews();
	}

	@Override
	public void requestCall() {
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				BrokerResponseCallUI_.super.requestCall();
			}
		});
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		bindViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK versions below 5 the back key is mapped to onBackPressed by hand; newer versions
		// go straight to the superclass.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * bindViews casts to these concrete types, so commonService must be an AccountServiceImpl,
	 * callService a ClientCallManager, and so on.
	 */
	private void initBeans(Bundle savedInstanceState) {
		readExtras();
		titleBar = TopBarImpl.build(this);
		commonService = AccountServiceImpl.getInstance(this);
		brokerClientService = ConfigService.getInstance(this);
		callService = ClientCallManager.getInstance(this);
		syncService = ServiceManager.getInstance(this);
	}

	/**
	 * Reads the model key into callRequest. A value of the wrong type is logged and leaves the
	 * field unchanged, and missing extras or a missing key also leave it as it was.
	 */
	private void readExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("model")) {
				try {
					callRequest = cast(extras.get("model"));
				} catch (ClassCastException e) {
					Log.e("BrokerResponseCallUI_", "Could not cast extra to expected type, the field is left to its default value", e);
				}
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}

	/**
	 * ClientCallListUI uses this builder with withModel to pass the selected call.
	 */
	public static BrokerResponseCallIntentBuilder builder(Context context) {
		return new BrokerResponseCallIntentBuilder(context);
	}

	@SuppressWarnings("unchecked")
	private <T extends Object> T cast(Object instance) {
		return (T) instance;
	}

}
