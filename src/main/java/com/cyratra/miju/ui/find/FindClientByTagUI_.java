/*
 * Subclass that wires FindClientByTagUI at runtime: it reads the intent extras, obtains service
 * instances, binds views and listeners, and moves the annotated methods onto threads. onCreate
 * calls initFields before super.onCreate and then setContentView. The setContentView override runs
 * bindViews, which ends in setupViews, so extras and services are ready when the first query
 * starts. loadClients is handed to BackgroundExecutor, while showError and showClients are posted
 * to uiHandler.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class FindClientByTagUI_ extends FindClientByTagUI {
	/**
	 * Created with the activity on the main thread, so posted runnables run on the UI thread.
	 */
	private Handler uiHandler = new Handler();

	public static FindClientByTagIntentBuilder builder(Context context) {
		return new FindClientByTagIntentBuilder(context);
	}

	private <T> T cast(Object object) {
		// Unchecked generic cast; the real type check happens at the assignment site, which in
		// loadExtras still lies inside the try that catches ClassCastException.
		return ((T) object);
	}

	private void initFields(Bundle savedInstanceState) {
		loadExtras();
		tagSearchService = ApiManager.getInstance(this);
		clientService = ConfigService.getInstance(this);
	}

	private void bindViews() {
		labelText = ((TextView) findViewById(R.id.labelText));
		listView = ((ListView) findViewById(R.id.listView));
		// The titleText field is bound to the tagNameText view id.
		titleText = ((TextView) findViewById(R.id.tagNameText));
		viewPager = ((ViewPager) findViewById(R.id.viewPager));
		View view = findViewById(R.id.btnClose);
		AdapterView _absListView = (AdapterView) findViewById(R.id.listView);
		if (view != null) {
			view.setOnClickListener(new TagBackClickListener(this));
		}
		if (_absListView != null) {
			_absListView.setOnItemClickListener(new TagItemClickListener2(this));
		}
		((ApiManager) tagSearchService).refresh();
		((ConfigService) clientService).refresh();
		// Runs after every layout set through any setContentView overload, so setupViews repeats
		// each time the layout is replaced.
		setupViews();
	}

	private void loadExtras() {
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("type")) {
				try {
					// A value that is not an Integer is logged and leaves type at 0, which makes
					// setupViews skip loading.
					type = ((Integer) extras_.get("type"));
				}
				catch (ClassCastException e) {
					Log.e("FindClientByTagUI_", "Could not cast extra to expected type, the field is left to its default value", e);
				}
			}
			if (extras_.containsKey("tagName")) {
				try {
					tagName = cast(extras_.get("tagName"));
				}
				catch (ClassCastException e) {
					Log.e("FindClientByTagUI_", "Could not cast extra to expected type, the field is left to its default value", e);
				}
			}
		}
	}

	@Override
	public void showError(final String message) {
		uiHandler.post(new TagMessageRunnable2(this, message));
	}

	@Override
	public void showClients(final List<SelectCustomByPhoneVo.Client> clients) {
		uiHandler.post(new TagClientsRunnable(this, clients));
	}

	@Override
	public void loadClients() {
		BackgroundExecutor.execute(new TagRefreshRunnable2(this));
	}

	/**
	 * Package-visible static bridges that reach the private super calls, skipping the threading
	 * overrides of this class.
	 */
	static void callSuperShowError(FindClientByTagUI_ activity, String message) {
		activity.superShowError(message);
	}

	static void callSuperShowClients(FindClientByTagUI_ activity, List clients) {
		activity.superShowClients(clients);
	}

	static void callSuperLoadClients(FindClientByTagUI_ activity) {
		activity.superLoadClients();
	}

	private void superShowError(String message) {
		super.showError(message);
	}

	private void superShowClients(List clients) {
		super.showClients(clients);
	}

	private void superLoadClients() {
		super.loadClients();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initFields must come before setContentView below, because bindViews uses the services it
		// assigns.
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_client_by_tag);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before API level 5 the framework does not call onBackPressed for the back key, so it is
		// invoked here for the first, non-repeated press; the event still goes on to
		// super.onKeyDown.
		if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindViews();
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
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Only the extras are reloaded; the views are not refreshed and no new query is started.
		loadExtras();
	}
}
