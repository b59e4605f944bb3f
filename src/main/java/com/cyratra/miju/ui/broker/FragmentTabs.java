/*
 * Shows a TabHost from the customer manager layout with a single tab tagged "simple", whose
 * content this activity builds as a text view naming the tag. The selected tab's tag is saved in
 * onSaveInstanceState under "tab" and restored after the tab is added in onCreate.
 */
package com.cyratra.miju.ui.broker;

import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.cyratra.miju.R;

public class FragmentTabs extends SherlockFragmentActivity implements TabHost.TabContentFactory {
	TabHost	tabHost;

	@Override
	public View createTabContent(String tag) {
		// Called by the TabHost for each tab whose content is this factory; here that is only the
		// "simple" tab.
		TextView tv = new TextView(this);
		tv.setText("Content for tab with tag " + tag);
		return tv;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.customer_manager_ui);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		// A TabHost looked up by id must have setup called before tabs are added.
		tabHost.setup();

		tabHost.addTab(tabHost.newTabSpec("simple").setIndicator("Simple").setContent(this));

		if (savedInstanceState != null) {
			// Restored after addTab so the tag names an existing tab.
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tab", tabHost.getCurrentTabTag()); // save the tab selected
	}
}
