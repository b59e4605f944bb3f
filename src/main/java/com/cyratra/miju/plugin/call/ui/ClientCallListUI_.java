/*
 * Concrete activity that provides injection, view binding and threading for ClientCallListUI.
 * onCreate creates the adapter, services and title bar before super.onCreate, and setContentView
 * then runs bindViews. bindViews finds listView and emptyText, routes row clicks to onItemClick,
 * runs each bean's setup hook and calls initViews. loadCallList runs on BackgroundExecutor, and
 * showCallList and showError are posted to a Handler made in the constructor.
 */
package com.cyratra.miju.plugin.call.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientCallListData;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientCallManager;
import com.cyratra.miju.ui.common.CallRecordAdapterBean;
import com.cyratra.miju.ui.common.InjectedTitleBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ClientCallListUI_ extends ClientCallListUI {

	private Handler handler_;

	public ClientCallListUI_() {
		handler_ = new Handler();
	}

	@Override
	public void showCallList(final ClientCallListData d) {
		// Posting keeps list and adapter updates on the Handler's thread, since loadCallList calls
		// this from the background.
		handler_.post(new Runnable() {

			@Override
			public void run() {
				ClientCallListUI_.super.showCallList(d);
			}
		});
	}

	@Override
	public void showError(final String msg) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				ClientCallListUI_.super.showError(msg);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initBeans must come before setContentView: bindViews casts and calls the beans, and
		// initViews starts a load through callService.
		initBeans(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_list);
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.listView);
		emptyText = (TextView) findViewById(R.id.emptyText);
		{
			View view = findViewById(R.id.listView);
			if (view != null) {
				((AdapterView<?>) view)
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {

								// Only the position is forwarded; the parent, view and id are
								// ignored.
								ClientCallListUI_.this.onItemClick(position);

							}
						});
			}
		}
		((CallRecordAdapterBean) adapter).refresh();
		((AccountServiceImpl) commonService).afterSetContentView();
		((InjectedTitleBar) titleBar).bindViews();
		((ClientCallManager) callService).refresh();
		// Each setContentView overload ends here, so initViews, and with it a first page load,
		// runs once per setContentView call.
		initViews();
	}

	@Override
	public void loadCallList() {
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				ClientCallListUI_.super.loadCallList();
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
		// On SDK versions below 5 the back key is mapped to onBackPressed by hand, so the closing
		// animation still plays.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initBeans(Bundle savedInstanceState) {
		// bindViews casts to these concrete types.
		adapter = CallRecordAdapterBean.create(this);
		commonService = AccountServiceImpl.getInstance(this);
		titleBar = InjectedTitleBar.create(this);
		callService = ClientCallManager.getInstance(this);
	}

	/**
	 * Returns the intent builder used to start this screen.
	 */
	public static ClientCallListIntentBuilder builder(Context context) {
		return new ClientCallListIntentBuilder(context);
	}

}
