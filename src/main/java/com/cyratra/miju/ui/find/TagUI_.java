/*
 * Subclass that wires TagUI at runtime. onCreate runs initFields, which reads the type extra and
 * gets the ConfigService instance, before super.onCreate and setContentView. Each setContentView
 * override then runs bindViews, which binds the title and grid, attaches listeners, refreshes the
 * service and calls setupViews, which starts the tag load. loadTags goes to BackgroundExecutor,
 * while showTags and showError are posted to the main-thread handler.
 */
package com.cyratra.miju.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.TagVo;
import com.cyratra.miju.service.ConfigService;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class TagUI_ extends TagUI {
	private Handler uiHandler = new Handler();

	private void initFields(Bundle savedInstanceState) {
		loadExtras();
		tagService = ConfigService.getInstance(this);
	}

	private void bindViews() {
		titleText = ((TextView) findViewById(R.id.titleText));
		gridView = ((GridView) findViewById(R.id.gridView));
		View view = findViewById(R.id.btnClose);
		AdapterView _absListView = (AdapterView) findViewById(R.id.gridView);
		if (view != null) {
			view.setOnClickListener(new TagUIClickListener(this));
		}
		if (_absListView != null) {
			_absListView.setOnItemClickListener(new TagItemClickListener(this));
		}
		((ConfigService) tagService).refresh();
		// Last step, since setupViews uses the grid, the title and the refreshed tagService.
		setupViews();
	}

	private void loadExtras() {
		Bundle extras_ = this.getIntent().getExtras();
		// Without extras or the key, type stays 0; a non-Integer value is logged and also leaves
		// 0.
		if (extras_!= null&&extras_.containsKey("type")) {
			try {
				type = ((Integer) extras_.get("type"));
			}
			catch (ClassCastException e) {
				Log.e("TagUI_", "Could not cast extra to expected type, the field is left to its default value", e);
			}
		}
	}

	@Override
	public void showError(final String message) {
		uiHandler.post(new TagMessageRunnable(this, message));
	}

	@Override
	public void showTags(final List<TagVo> tags) {
		uiHandler.post(new TagListRunnable(this, tags));
	}

	@Override
	public void loadTags() {
		BackgroundExecutor.execute(new TagRefreshRunnable(this));
	}

	/**
	 * Package-visible static bridges to the private super calls below, which bypass the threading
	 * overrides in this class.
	 */
	static void invokeSuperShowTags(TagUI_ ui, List tags) {
		ui.superShowTags(tags);
	}

	static void invokeSuperShowError(TagUI_ ui, String message) {
		ui.superShowError(message);
	}

	static void invokeSuperLoadTags(TagUI_ ui) {
		ui.superLoadTags();
	}

	private void superShowTags(List tags) {
		super.showTags(tags);
	}

	private void superShowError(String message) {
		super.showError(message);
	}

	private void superLoadTags() {
		super.loadTags();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initFields runs first so tagService and type are set before bindViews triggers the first
		// load.
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_ui);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On API levels below 5 the framework does not call onBackPressed, so the first back press
		// is routed there by hand.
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
		// Reloads type only; the title and grid keep what setupViews set.
		loadExtras();
	}
}
