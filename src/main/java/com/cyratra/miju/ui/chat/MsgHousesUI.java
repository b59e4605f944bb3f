/*
 * Shows a list of threads for the Thread passed as an extra. Object type 207 gets a clear action
 * and loads grouped threads; any other type gets a homepage action for the related user.
 * loadThreads runs in the background and hands its result to showThreads on the UI thread.
 * onResume registers a broadcast receiver and calls loadMore, which reloads the list. Clicking a
 * row opens AcceptShareHouseUI_ with request 121, and an OK result refreshes HomeFragment and
 * finishes. confirmDialog and progressDialog are set and dismissed by the clear listener and its
 * callback.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.ClientThreadAdapter;
import com.cyratra.miju.ui.common.SimpleAlertDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.house.AcceptShareHouseUI_;
import com.cyratra.miju.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 同事分享的房源列表
 */
@EActivity(R.layout.msg_housings)
public class MsgHousesUI extends BaseActivity {

	/**
	 * Read by title building, loading, paging and the homepage action; its objectType decides
	 * which mode the screen runs in.
	 */
	@Extra
	Thread thread;

	@Bean
	ContactsUploadService clientService;

	@Bean
	ClientService brokerService;

	@ViewById(R.id.thread_list)
	protected ListView listView;

	@ViewById(R.id.message_emptyView)
	protected TextView emptyView;

	@Bean
	TopBar titleBar;

	@Bean
	ClientThreadAdapter adapter;

	@Bean
	ThreadService threadService;

	@Bean
	AccountService houseService;

	@Pref
	public MijuPreferences prefs;

	/**
	 * Created on the first resume and reused after that; each onResume registration must be
	 * matched by the unregistration in onPause.
	 */
	private MsgHousesReceiver receiver;

	/**
	 * 同事分享房源清空提示
	 */
	SimpleAlertDialog confirmDialog;
	/**
	 * Shown by the clear callback just before clearThreads runs, and dismissed inside
	 * clearThreads.
	 */
	ProgressDialog progressDialog;

	/**
	 * Set in onCreate and used as the launching context for AcceptShareHouseUI_.
	 */
	public MsgHousesUI self;

	private void setupListeners() {

		listView.setOnItemLongClickListener(new MsgHousesLongClickListener(this));

	}

	/**
	 * Type 207 gets a fixed title. Otherwise the method looks up the broker-client link and
	 * appends its role labels in brackets, in the fixed order of the four flags, separated by
	 * commas. For example, isSeller and isTenant give name[业主,租客]. With no flags, or no link, the
	 * title is just the name.
	 */
	private String buildTitle() {
		if (thread.objectType == 207) {
			return "同事分享房源";
		}
		BrokerClient bc = brokerService.findBrokerClient(thread.user.id, thread.relUser.id);

		if (bc == null) {
			return thread.relUser.name;
		}

		String type = "";
		if (bc.isSeller) {
			type = "业主";
		}

		if (bc.isBuyer) {
			type += (type.length() > 0 ? "," : "") + "买客";
		}

		if (bc.isLeasee) {
			type += (type.length() > 0 ? "," : "") + "房东";
		}

		if (bc.isTenant) {
			type += (type.length() > 0 ? "," : "") + "租客";
		}

		return thread.relUser.name + (type.length() > 0 ? "[" + type + "]" : "");
	}

	@AfterViews
	void initViews() {

		this.onMessage("MsgBaseFragment.afterViews");

		// Both actions read this.thread later, so the choice made here fixes which listener
		// depends on which fields.
		if (thread.objectType == 207) {
			titleBar.addTextItem("清空", new ClearThreadsClickListener(this));
		} else {
			titleBar.addTextItem("主页", new HomepageClickListener(this));
		}
		String title = buildTitle();

		titleBar.setTitle(title);

		// setupListeners replaces this long-click listener at the end of this method, because a
		// ListView holds only one.
		listView.setOnItemLongClickListener(new MsgHousesNoopLongClickListener(this));

		ImageLoader m_imageLoader = ImageLoader.getInstance();

		// With these flags, image loading pauses only during a fling, not during an ordinary
		// scroll.
		PauseOnScrollListener m_onScrollListener = new PauseOnScrollListener(m_imageLoader, false, true);
		listView.setOnScrollListener(m_onScrollListener);

		setupListeners();

	}

	/**
	 * Re-reads the full Thread by the group id. If it has unread messages, the adapter's unread
	 * count is cleared and uploadUserInfo is called with the thread id before the accept screen
	 * opens under request 121.
	 */
	@ItemClick(R.id.thread_list)
	void onThreadItemClick(int position) {

		ThreadGroupVo threadGroup = adapter.getItem(position);

		Thread t = threadService.getThread(threadGroup.id);

		if (t.threadStatistics.unreadCount > 0) {
			adapter.setUnreadCount(0);
			clientService.uploadUserInfo(t.id);
		}

		AcceptShareHouseUI_.builder(self).putThread(t).start(121);		
	}

	/**
	 * Handles request 121 from row clicks. RESULT_OK refreshes the home fragment through its
	 * static instance, selects frame (2, 1) there and closes this screen.
	 */
	@OnActivityResult(121)
	void onAcceptResult(int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			
			HomeFragment.instance.refreshData();
			HomeFragment.instance.selectFrame(2, 1);
			finish();
		}
	}

	/**
	 * Called from background loads and marshalled onto the UI thread. It rebinds the adapter on
	 * each call and picks between the list and the empty view by the adapter's resulting count.
	 */
	@UiThread
	void showThreads(List<ThreadGroupVo> threads) {
		adapter.setGroupRows(false);
		adapter.setItems(threads);
		listView.setAdapter(adapter);

		// 显示空界面
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs synchronously in the caller. It removes each thread currently in the adapter, looking
	 * each one up by id, then dismisses the clear progress dialog and starts a reload.
	 */
	void clearThreads() {

		for (ThreadGroupVo t : adapter.getItems()) {
			Thread th = threadService.getThread(t.id);
			threadService.removeThread(th);
		}

		CommonUtils.dismissDialog(progressDialog);

		loadThreads();
	}

	/**
	 * Only type 207 fetches grouped threads; for other types the list stays null and is still
	 * passed to showThreads.
	 */
	@Background
	public void loadThreads() {

		List<ThreadGroupVo> threads = null;

		if (thread.objectType == 207) {

			threads = threadService.getGroupedThreads(207);
		}

		showThreads(threads);
	}

	/**
	 * Starts at 0 and is replaced by each getLatestModificationDate result, so every loadMore
	 * sends the previous result back.
	 */
	protected long lastThreadId = 0;
	protected String cursor = null;

	/**
	 * Queries the service on the calling thread with the owner's user id, stores the returned
	 * value for the next call, then schedules a reload; onResume calls it each time.
	 */
	public void loadMore() {

		long threadId = threadService.getLatestModificationDate(thread.user.id, lastThreadId, cursor);

		lastThreadId = threadId;

		loadThreads();

	}

	/**
	 * Reloads only when at least one adapter item is non-null; an empty adapter, or one holding
	 * only nulls, skips the reload.
	 */
	public void reloadIfNotEmpty() {

		boolean flag = false;

		for (int i = 0; i < adapter.getCount(); i++) {
			ThreadGroupVo item = adapter.getItem(i);
			if (item != null) {
				flag = true;
				break;
			}
		}

		if (flag) {
			loadThreads();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 1 reloads the list whatever the request code was.
		if (1 == resultCode) {
			loadThreads();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		self = this;

	}

	@Override
	public void onDestroy() {
		AppLogger.trace("BASE FRAGMENT", "destry...");
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// Matches the registration in onResume, which always precedes onPause in the activity
		// lifecycle.
		getActivity().unregisterReceiver(receiver);

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();

		filter.addAction("com.cyratra.miju.message.NOTIFICATION_UPDATED");
		filter.setPriority(AppConstants.retryCount);
		filter.addAction("com.cyratra.miju.action_sync_working_end");

		// Reusing the same instance keeps the object that onPause unregisters identical to the one
		// registered here.
		if (receiver == null) {
			receiver = new MsgHousesReceiver(this);
		}

		getActivity().registerReceiver(receiver, filter);

		// Runs on every resume, so returning to this screen always re-queries and reloads.
		loadMore();
	}

}
