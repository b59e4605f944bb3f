/*
 * Base for screens with a sliding side menu. onCreate does the usual logging, ActivityStack
 * registration and title-less portrait setup, then puts the menu_frame layout behind the content,
 * fills it with a HomeFrameFragment and sets offset, shadow, scroll scale and fade. Open and close
 * events reach onMenuStateChanged through the two listener classes; that hook is empty here for
 * subclasses to override. The action bar inflates menu_activitymenu, and its home item toggles the
 * menu.
 */
package com.cyratra.miju.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.cyratra.miju.R;
import com.cyratra.miju.app.ActivityStack;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.HomeFrameFragment;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseSlidingFragmentActivity extends SlidingFragmentActivity {
	private String	className;

	protected void onMenuStateChanged() {

	}

	/**
	 * Assigned in onCreate so subclasses can reach the fragment shown in the menu.
	 */
	protected HomeFragment	menuFragment;

	public BaseSlidingFragmentActivity() {
		className = getClass().getSimpleName();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppLogger.logDebug("LIFECYCLE onCreate", this.getClass()
				.getSimpleName());

		super.onCreate(savedInstanceState);

		ActivityStack.getInstance().push(this);

		// 禁用activity标题显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 锁屏,不随感应器的方向进行转屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		/* 以上三步Activity-Menu的基本设定步骤 */

		/* Sliding-Menu设定开始 */

		setBehindContentView(R.layout.menu_frame);

		// Full-screen touch mode lets a swipe anywhere on the content drag the menu open, not only
		// from the edge.
		getSlidingMenu().setSlidingEnabled(true);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		FragmentManager fm = getSupportFragmentManager();
		menuFragment = HomeFrameFragment.builder().build();
		// replace rather than add leaves one fragment in menu_frame; commit is asynchronous, so
		// the fragment attaches after onCreate returns.
		fm.beginTransaction().replace(R.id.menu_frame, menuFragment).commit();

		SlidingMenu iSlidingMenu = getSlidingMenu();
		iSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		iSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		iSlidingMenu.setShadowDrawable(R.drawable.shadow);
		// With both values at 0.25, the view behind scrolls at a quarter of the content's movement
		// and fades by a quarter.
		iSlidingMenu.setBehindScrollScale(0.25f);
		iSlidingMenu.setFadeDegree(0.25f);

		// Open and close both call onMenuStateChanged, so the hook alone cannot tell which one
		// happened.
		iSlidingMenu.setOnOpenedListener(new SlidingOpenedListener(this));
		iSlidingMenu.setOnClosedListener(new SlidingClosedListener(this));

	}

	// 创建Action Bar的内容
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.menu_activitymenu, menu);

		return true;
	}

	// 当选项item被选中后的具体响应方法
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			// The action bar home button opens or closes the menu, and the item counts as handled.
			this.toggle();
			break;

		default:
			// Any other item id goes to the superclass, and its result is returned.
			flag = super.onOptionsItemSelected(item);
			break;
		}

		return flag;
	}

	@Override
	protected void onDestroy() {
		AppLogger.logDebug("LIFECYCLE onDestroy", this.getClass()
				.getSimpleName());

		super.onDestroy();
	}
}
