// Stands in for the SlidingMenu library's com.slidingmenu.lib.app.SlidingFragmentActivity (not served by any
// repository): an ActionBarSherlock fragment activity whose window content sits in a SlidingMenu.
package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.slidingmenu.lib.SlidingMenu;

/**
 * The content view is set as usual; after onCreate it is moved into the SlidingMenu, with the
 * behind view as its menu. With the action bar sliding, the whole window moves, else only the
 * content below the action bar.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;
	private boolean slidingActionBarEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ViewGroup host;
		View content;
		if (slidingActionBarEnabled) {
			host = (ViewGroup) getWindow().getDecorView();
			content = host.getChildAt(0);
			host.removeView(content);
		} else {
			host = (ViewGroup) findViewById(android.R.id.content);
			content = host.getChildAt(0);
			host.removeAllViews();
		}
		// A missing content or behind view passes silently here; the library instead throws
		// IllegalStateException in onPostCreate.
		if (content != null) {
			slidingMenu.setContent(content);
		}
		host.addView(slidingMenu, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Views of the menu are found too, also before the menu is attached to the window. */
	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingMenu != null) {
			view = slidingMenu.getMenu().findViewById(id);
		}
		return view;
	}

	public void setBehindContentView(int layoutResId) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResId, null));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** Must be called before onPostCreate: true slides the action bar with the content. */
	public void setSlidingActionBarEnabled(boolean enabled) {
		slidingActionBarEnabled = enabled;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}

	public void showContent() {
		slidingMenu.showContent();
	}
}
