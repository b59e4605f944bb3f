/*
 * Subclass that wires PropertySelectUI at runtime. onCreate runs initFields, which reads the
 * extras and gets the service, search bar and property-manager instances, before super.onCreate
 * and setContentView. The setContentView overrides run bindViews, which initializes those beans
 * and ends in setupViews. searchProperties is sent to BackgroundExecutor and showProperties is
 * posted to the main-thread handler, with package-visible static bridges to the private super
 * calls.
 */
package com.cyratra.miju.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.PropertyManager;
import com.cyratra.miju.ui.common.SearchBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class PropertySelectUI_ extends PropertySelectUI {
	private Handler uiHandler = new Handler();

	private void initFields(Bundle savedInstanceState) {
		loadExtras();
		propertySearchService = AccountServiceImpl.getInstance(this);
		searchBar = SearchBarImpl.getInstance(this);
		userPropertyService = PropertyManager.getInstance(this);
	}

	private void bindViews() {
		// The labelText field is bound to the titleText view id.
		labelText = ((TextView) findViewById(R.id.titleText));
		listView = ((ListView) findViewById(R.id.listView));
		View view = findViewById(R.id.btnClose);
		if (view != null) {
			view.setOnClickListener(new PropertySelectClickListener(this));
		}
		((AccountServiceImpl) propertySearchService).initServices();
		((SearchBarImpl) searchBar).setup();
		((PropertyManager) userPropertyService).buildPropertyQuery();
		// Must stay last: setupViews uses the search bar and both services, which are initialized
		// just above.
		setupViews();
	}

	private void loadExtras() {
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("type")) {
				try {
					// A non-Integer extra is logged and leaves type at 0, which sets no label and
					// makes row taps open nothing.
					type = ((Integer) extras_.get("type"));
				}
				catch (ClassCastException e) {
					Log.e("PropertySelectUI_", "Could not cast extra to expected type, the field is left to its default value", e);
				}
			}
		}
	}

	@Override
	public void showProperties(final PropertyResult result) {
		uiHandler.post(new PropertyResultRunnable(this, result));
	}

	@Override
	public void searchProperties(final String text) {
		BackgroundExecutor.execute(new MessageRunnable(this, text));
	}

	static void callSuperShowProperties(PropertySelectUI_ ui, PropertyResult result) {
		ui.superShowProperties(result);
	}

	static void callSuperSearchProperties(PropertySelectUI_ ui, String text) {
		ui.superSearchProperties(text);
	}

	private void superShowProperties(PropertyResult result) {
		super.showProperties(result);
	}

	private void superSearchProperties(String text) {
		super.searchProperties(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initFields must precede setContentView, since bindViews and setupViews use the instances
		// it assigns.
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_select);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Supplies onBackPressed for the back key on API levels below 5, where the framework does
		// not call it.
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
		// Only type is reloaded; the label and list set by setupViews stay as they were.
		loadExtras();
	}
}
