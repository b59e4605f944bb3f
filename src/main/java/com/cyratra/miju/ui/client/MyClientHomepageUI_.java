/*
 * Subclass that hooks MyClientHomepageUI into the Android lifecycle: onCreate sets up preferences,
 * the customerId extra and the four services before super.onCreate, and each setContentView
 * override binds views and click listeners, refreshes the services and then calls onViewsReady.
 * Parent methods meant for background work are overridden to hand a runnable to
 * BackgroundExecutor, and UI-thread methods are overridden to post a runnable on a Handler created
 * with the activity. Those runnables reach the parent's bodies through the static callSuper
 * methods and the private super methods, which bypass these overrides. Activity results for
 * request codes 101 and 1532 are dispatched to the parent's handlers.
 */
package com.cyratra.miju.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class MyClientHomepageUI_ extends MyClientHomepageUI {
	/**
	 * Created during construction, so it is bound to the looper of the thread that builds the
	 * activity, and posted runnables run there.
	 */
	private Handler handler = new Handler();

	/**
	 * Must run before super.onCreate and setContentView, since bindViews and onViewsReady use the
	 * services and customerId set here.
	 */
	private void initComponents(Bundle savedInstanceState) {
		userPrefs = new MijuPreferences(this);
		readExtras();
		clientService = ConfigService.getInstance(this);
		questionService = ClientQuestionManager.getInstance(this);
		blacklistService = MessageSyncService.create(this);
		userService = AccountServiceImpl.getInstance(this);
	}

	/**
	 * Fills the view fields, attaches listeners only to views present in the layout, refreshes the
	 * services and only then calls onViewsReady, which needs all of these ready.
	 */
	private void bindViews() {
		moreButton = ((TextView) (findViewById(R.id.more_button)));
		questionCountText = ((TextView) (findViewById(R.id.questionCountText)));
		blacklistIcon = ((ImageView) (findViewById(R.id.blacklistIcon)));
		followIcon = ((ImageView) (findViewById(R.id.followIcon)));
		tabContainer = ((LinearLayout) (findViewById(R.id.tabContainer)));
		nameText = ((TextView) (findViewById(R.id.nameText)));
		statusLabel = ((TextView) (findViewById(R.id.statusLabel)));
		viewPager = ((ViewPager) (findViewById(R.id.viewPager)));
		blacklistBadge = ((ImageView) (findViewById(R.id.blacklistBadge)));
		questionBadge = ((ImageView) (findViewById(R.id.questionBadge)));
		threadCountView = ((TextView) (findViewById(R.id.threadCountView)));
		threadBadge = ((ImageView) (findViewById(R.id.threadBadge)));
		followButton = ((TextView) (findViewById(R.id.followButton)));
		View view = findViewById(R.id.more_button);
		if (view != null) {
			view.setOnClickListener(new HomepageRefreshClickListener(this));
		}
		View view1 = findViewById(R.id.threadCountView);
		if (view1 != null) {
			view1.setOnClickListener(new HomepageEditClickListener(this));
		}
		View view2 = findViewById(R.id.questionCountText);
		if (view2 != null) {
			view2.setOnClickListener(new HomepageShareClickListener(this));
		}
		View view3 = findViewById(R.id.goBackButton);
		if (view3 != null) {
			view3.setOnClickListener(new HomepageCloseClickListener(this));
		}
		View view4 = findViewById(R.id.followButton);
		if (view4 != null) {
			view4.setOnClickListener(new HomepageSaveClickListener(this));
		}
		((ConfigService) clientService).refresh();
		((ClientQuestionManager) questionService).refresh();
		((MessageSyncService) blacklistService).refresh();
		((AccountServiceImpl) userService).initServices();
		// Last step, so onViewsReady sees bound views and refreshed services.
		onViewsReady();
	}

	/**
	 * If the extra is missing or not a Long, customerId keeps its current value, 0 on the first
	 * read, which makes the parent's customerId > 0 checks skip the star and delete actions.
	 */
	private void readExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("customerId")) {
			try {
				customerId = ((Long) bundle.get("customerId")).longValue();
			} catch (ClassCastException classcastexception) {
				Log.e("MyClientHomepageUI_",
						"Could not cast extra to expected type, the field is left to its default value",
						classcastexception);
			}
		}
	}

	/**
	 * Returns at once; the request runs on BackgroundExecutor.
	 */
	@Override
	public void updateBlacklist(long l, boolean flag) {
		BackgroundExecutor.execute(new HomepageClientIdRunnable(this, l, flag));
	}

	@Override
	public void updateStar(long l, boolean flag, View view) {
		BackgroundExecutor.execute(new HomepageLongViewRunnable(this, l, flag,
				view));
	}

	/**
	 * Posted to the handler so view updates coming from background loads happen on the activity's
	 * thread.
	 */
	@Override
	public void showQuestionCount(ClientQuestionData clientquestiondata) {
		handler.post(new HomepageQuestionRunnable(this, clientquestiondata));
	}

	@Override
	public void showThreadCount(ThreadMessageData threadmessagedata) {
		handler.post(new HomepageThreadRunnable(this, threadmessagedata));
	}

	@Override
	public void handleError(String s) {
		handler.post(new HomepageMessageRunnable(this, s));
	}

	@Override
	public void applyBlacklistResult(boolean flag, boolean flag1) {
		handler.post(new HomepageDualFlagRunnable(this, flag, flag1));
	}

	@Override
	public void applyStarResult(boolean flag, boolean flag1, View view) {
		handler.post(new HomepageViewRunnable(this, flag, flag1, view));
	}

	@Override
	public void applyDeleteResult(boolean flag) {
		handler.post(new HomepageFlagRunnable(this, flag));
	}

	@Override
	public void loadQuestions() {
		BackgroundExecutor.execute(new HomepageReloadRunnable(this));
	}

	@Override
	public void loadThreads() {
		BackgroundExecutor.execute(new HomepageRefreshRunnable(this));
	}

	@Override
	public void showPagerFragment() {
		handler.post(new HomepageSyncRunnable(this));
	}

	/**
	 * Calls super first, then routes request code 101 to handleRecommendResult and 1532 to
	 * handleRemarkResult with the result code and intent; other codes get no further handling.
	 */
	@Override
	public void onActivityResult(int i, int j, Intent intent) {
		super.onActivityResult(i, j, intent);
		switch (i) {
		default:
			break;

		case 101:
			handleRecommendResult(j, intent);
			break;

		case 1532:
			handleRemarkResult(j, intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// initComponents goes first; setContentView then triggers bindViews and onViewsReady while
		// onCreate is still running.
		initComponents(bundle);
		super.onCreate(bundle);
		setContentView(R.layout.mju_client_homepage);
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		// Key code 4 is the back key; on SDK levels below 5 its first press calls onBackPressed,
		// and the event is still passed on to super.
		if (SdkVersionHelper.getSdkInt() < 5 && i == 4
				&& keyevent.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(i, keyevent);
	}

	@Override
	public void deleteClient() {
		BackgroundExecutor.execute(new HomepageResetRunnable(this));
	}

	/**
	 * Each overload binds views only after the content is set, so findViewById can find them.
	 */
	@Override
	public void setContentView(int i) {
		super.setContentView(i);
		bindViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		bindViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
		super.setContentView(view, layoutparams);
		bindViews();
	}

	/**
	 * Re-reads extras so customerId follows a replaced intent.
	 */
	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
		readExtras();
	}

	// Static entry points used by the posted runnables to run the superclass implementations.
	static void callSuperUpdateBlacklist(MyClientHomepageUI_ ui_, long customerId, boolean isBlack) {
		ui_.superUpdateBlacklist(customerId, isBlack);
	}

	static void callSuperUpdateStar(MyClientHomepageUI_ ui_, long customerId, boolean isStar, View v) {
		ui_.superUpdateStar(customerId, isStar, v);
	}

	static void callSuperShowQuestionCount(MyClientHomepageUI_ ui_, ClientQuestionData data) {
		ui_.superShowQuestionCount(data);
	}

	static void callSuperShowThreadCount(MyClientHomepageUI_ ui_, ThreadMessageData data) {
		ui_.superShowThreadCount(data);
	}

	static void callSuperHandleError(MyClientHomepageUI_ ui_, String error) {
		ui_.superHandleError(error);
	}

	static void callSuperApplyBlacklistResult(MyClientHomepageUI_ ui_, boolean isBlack, boolean ok) {
		ui_.superApplyBlacklistResult(isBlack, ok);
	}

	static void callSuperApplyStarResult(MyClientHomepageUI_ ui_, boolean ok, boolean isStar, View v) {
		ui_.superApplyStarResult(ok, isStar, v);
	}

	static void callSuperApplyDeleteResult(MyClientHomepageUI_ ui_, boolean success) {
		ui_.superApplyDeleteResult(success);
	}

	static void callSuperLoadQuestions(MyClientHomepageUI_ ui_) {
		ui_.superLoadQuestions();
	}

	static void callSuperLoadThreads(MyClientHomepageUI_ ui_) {
		ui_.superLoadThreads();
	}

	static void callSuperShowPagerFragment(MyClientHomepageUI_ ui_) {
		ui_.superShowPagerFragment();
	}

	static void callSuperDeleteClient(MyClientHomepageUI_ ui_) {
		ui_.superDeleteClient();
	}

	/**
	 * Calls the parent body directly; calling the public method would re-enter the override and
	 * queue another runnable instead of doing the work.
	 */
	private void superUpdateBlacklist(long customerId, boolean isBlack) {
		super.updateBlacklist(customerId, isBlack);
	}

	private void superUpdateStar(long customerId, boolean isStar, View v) {
		super.updateStar(customerId, isStar, v);
	}

	private void superShowQuestionCount(ClientQuestionData data) {
		super.showQuestionCount(data);
	}

	private void superShowThreadCount(ThreadMessageData data) {
		super.showThreadCount(data);
	}

	private void superHandleError(String error) {
		super.handleError(error);
	}

	private void superApplyBlacklistResult(boolean isBlack, boolean ok) {
		super.applyBlacklistResult(isBlack, ok);
	}

	private void superApplyStarResult(boolean ok, boolean isStar, View v) {
		super.applyStarResult(ok, isStar, v);
	}

	private void superApplyDeleteResult(boolean success) {
		super.applyDeleteResult(success);
	}

	private void superLoadQuestions() {
		super.loadQuestions();
	}

	private void superLoadThreads() {
		super.loadThreads();
	}

	private void superShowPagerFragment() {
		super.showPagerFragment();
	}

	private void superDeleteClient() {
		super.deleteClient();
	}
}
