/*
 * Shared thread-list screen for both roles. loadThreadGroups merges the role groups with the
 * latest group of each special type, sorts them newest first, drops duplicate ids and calls
 * showThreads. showThreads fills the adapter, toggles the empty view, tracks modification dates
 * and starts reloadThreads to mark threads read. onResume registers a receiver whose broadcasts
 * trigger reloads, and onPause unregisters it. Pull-to-refresh asks for a sync, and the sync-end
 * broadcast brings the reload. The Impl subclasses override the annotated methods to carry out the
 * thread hints.
 */
package com.cyratra.miju.ui.client2;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.message.NotificationCenter;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.chat.MsgHousesAskUI_;
import com.cyratra.miju.ui.chat.MsgHousesUI_;
import com.cyratra.miju.ui.common.ClientThreadAdapter;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment
public class MsgBaseFragment extends BaseFragment implements OnHeaderRefreshListener, LoadMoreListener {

	@ViewById(R.id.list)
	protected ListView listView;
	@ViewById(R.id.empty)
	protected TextView emptyView;

	@Bean
	ClientThreadAdapter adapter;
	@Bean
	ThreadService threadRepository;
	@Bean
	AccountService accountService;
	@Bean
	ContactsUploadService messageService;

	@Pref
	public MijuPreferences prefs; // last time update threads info long value

	@ViewById(R.id.thread_refresh_layout) PullToRefreshView refreshView;

	// store last refresh time
	protected long lastRefreshTime = System.currentTimeMillis();
	/**
	 * Created on the first onResume and reused; registered in onResume and unregistered in
	 * onPause.
	 */
	private ThreadUpdateReceiver updateReceiver;

	/**
	 * Subclasses set this in onCreate, while the base load always passes null instead.
	 */
	protected String roleKey = null;
	/**
	 * Zero means no groups have been shown yet; showThreads keeps the largest date seen at the end
	 * of a shown list.
	 */
	private long lastModificationDate = 0;
	/**
	 * Zero means unset; it keeps the smallest date seen at the start of a shown list.
	 */
	private long firstModificationDate = 0;

	public MsgBaseFragment() {
	}

	private void bindItemLongClick() {
		listView.setOnItemLongClickListener(new ThreadLongClickListener(this));
	}

	List<ThreadGroupVo> sortThreads(List<ThreadGroupVo> threads) {
		// Sorts in place with the larger modificationDate first and returns the same list;
		// Collections.sort is stable, so equal dates keep their order.
		Collections.sort(threads, new ThreadModificationComparator(this));
		return threads;
	}

	// PushToRefresh Method Start-------------------------------
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {		
		// Ignored until the refresh view is bound; the label shows the previous refresh time.
		if (refreshView == null) return;
		refreshView.setLastUpdated(DateUtils.formatTimestamp(lastRefreshTime));
		syncThreads(false);
		// Call onRefreshComplete when the list has been refreshed.
		refreshView.onHeaderRefreshComplete();
		// The time is taken right after the sync is queued, not when it ends, and is saved under
		// last_update_thread_time.
		lastRefreshTime = System.currentTimeMillis();
		prefs.getSharedPreferences().edit().putLong("last_update_thread_time", (lastRefreshTime)).apply();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (refreshView == null) return;
		
		refreshView.setLastUpdated(DateUtils.formatTimestamp(lastRefreshTime));

		syncThreads(true);
		// Call onRefreshComplete when the list has been refreshed.
		refreshView.onFooterRefreshComplete();
		lastRefreshTime = System.currentTimeMillis();
		prefs.getSharedPreferences().edit().putLong("last_update_thread_time", (lastRefreshTime)).apply();
	}

	// PushToRefresh Method END-------------------------------

	void replaceThreads(List<ThreadGroupVo> groups) {
		showThreads(groups, 0);
	}

	@UiThread
	void showThreads(List<ThreadGroupVo> groups, int type) {
		if (refreshView != null) {
			refreshView.onFooterRefreshComplete();
			refreshView.onHeaderRefreshComplete();
		}
		// Type 1 inserts before the last adapter item, type 2 prepends, and any other type
		// replaces the items; a null list changes nothing.
		if (type == 1 && groups != null && groups.size() > 0) {
			adapter.getItems().addAll(adapter.getItems().size() - 1, groups);
		} else if (type == 2 && groups != null && groups.size() > 0) {
			adapter.getItems().addAll(0, groups);
		} else if (groups != null) {
			adapter.setItems(groups);
		}
		listView.setAdapter(adapter);

		// Visibility follows the count after the update, and reloadThreads, which marks all
		// threads read, runs only when rows exist.
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			// reload thread items list by thread group
			reloadThreads();
		}

		if(groups!=null && groups.size()>0){
			// After sortThreads the list is newest first, so dates [500, 300, 100] set
			// firstModificationDate to 500 when unset and lastModificationDate to 100 when it was
			// 0.
			if(firstModificationDate==0 || groups.get(0).modificationDate<firstModificationDate){
				//update first record modification date
				firstModificationDate=groups.get(0).modificationDate;			
			}	
		}

		if(groups!=null && groups.size()>0){
			if(groups.get(groups.size()-1).modificationDate>lastModificationDate){
				//update last record modification
				lastModificationDate=groups.get(groups.size()-1).modificationDate;			
			}	
		}

		//if date will skip by root thread sync
		if (lastModificationDate > 0 && lastRefreshTime < lastModificationDate) {
			// Moves the label forward when a shown group is newer, e.g. a lastRefreshTime of 1000
			// with a lastModificationDate of 1500 gives 1500.
			lastRefreshTime=lastModificationDate;
			refreshView.setLastUpdated(DateUtils.formatTimestamp(lastRefreshTime));
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Runs off the UI thread; it reads the current account's id and asks for a sync, whose end
	 * broadcast reloads the list through updateReceiver.
	 */
	@Background
	protected void syncThreads(boolean gotoLastRecords) {
		long buyerId = accountService.getCurrentAccount().id;
		getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
	}

	@Background
	void reloadThreads() {
		// Failures while marking threads read are printed and swallowed so the background task
		// ends normally.
		try {
			threadRepository.markAllRead();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@ItemClick(R.id.list)
	void openThread(int position) {
		ThreadGroupVo item = adapter.getItem(position);		
		// A row whose thread no longer exists shows a toast and reloads the groups instead of
		// opening anything.
		Thread thread = threadRepository.getThread(item.id);
		if (thread == null) {
			showToast("消息主线不存在");
			onNotificationUpdated();
			return;
		}

		//clear unread data
		if((item.type == 5) ||
		(item.type == 1)){
			// Only types 5 and 1 with unread messages reset the unread count, call uploadUserInfo
			// and cancel all of the app's notifications.
			if(thread.threadStatistics.unreadCount>0){
				adapter.setUnreadCount(0);
				messageService.uploadUserInfo(thread.id);
				//clear notification
				NotificationManager manager=NotificationCenter.getNotificationManager();
				if(manager!=null){
					manager.cancelAll();
				}
			}
		}

		FragmentActivity context=getActivity();		
		// Type 1 opens the chat for result with code 206 and type 5 with code 5; 207 opens the
		// houses screen; 208, 209, 301 and 302 open the ask screen; other types do nothing.
		switch (item.type) {
		case 1:
			thread.objectType = 1;
			ChattingUI_.builder(context).putThread(thread).startForResult(206);
			break;
		case 5:
			ChattingUI_.builder(context).putThread(thread).startForResult(5);
			break;
		case 207:
			thread.objectType = 207;
			MsgHousesUI_.builder(context).putThread(thread).start();
			break;			
		case 208:
		case 209:
		case 301:
		case 302:
			thread.objectType = item.type;
			MsgHousesAskUI_.builder(context).setThread(thread).start(item.type);
			break;
		default:
			break;
		}		
	}

	@AfterViews
	void initViews() {
		showMessage("MsgBaseFragment.afterViews");
		bindItemLongClick();

		if (refreshView != null) {
			refreshView.setOnHeaderRefreshListener(this);
			refreshView.setOnFooterRefreshListener(this);
		}
	}

	public void onNotificationUpdated() {
		loadThreadGroups();
	}

	public void onSyncFinished() {
		loadThreadGroups();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// refresh thread list
		if (resultCode == 1) {
			// Only result code 1 reloads; any other result leaves the list as it is.
			loadThreadGroups();
		}
	}

	@Override
	public void onDestroy() {
		AppLogger.trace("BASE FRAGMENT","destry...");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Must match the registration in onResume; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		getActivity().unregisterReceiver(updateReceiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// using broadcastreceiver receive notification updated broadcast
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyratra.miju.message.NOTIFICATION_UPDATED");
		//high priority
		intentFilter.setPriority(AppConstants.retryCount);	
		// Both the notification-updated and sync-end actions share this filter, so either
		// broadcast reaches the receiver.
		intentFilter.addAction("com.cyratra.miju.action_sync_working_end");
		if (updateReceiver == null) {
			updateReceiver = new ThreadUpdateReceiver(this);			
		}		
		// After registering, the list is loaded at once, so each resume shows fresh data.
		getActivity().registerReceiver(updateReceiver, intentFilter);
		
		//load data to UI
		onNotificationUpdated();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Background
	public void loadThreadGroups() {		

		// Fetches the latest group of each special type; each is appended only when it exists with
		// a positive id.
		ThreadGroupVo group207 = threadRepository
				.getLatestGroupedThread(207);
				
		ThreadGroupVo group302 = threadRepository
				.getLatestGroupedThread(302);
		
		ThreadGroupVo group301 = threadRepository
				.getLatestGroupedThread(301);
		
		ThreadGroupVo group209 = threadRepository
				.getLatestGroupedThread(209);
		
		ThreadGroupVo group208 = threadRepository
				.getLatestGroupedThread(208);
		
		ThreadGroupVo group5 = threadRepository.getLatestGroupedThread(5);

		// The base load passes a null role, and a null result becomes an empty list so the appends
		// below work.
		List<ThreadGroupVo> groups = threadRepository.getThreadsByRole(null);
		if (groups == null) {
			groups = new ArrayList<ThreadGroupVo>();
		}

		// insert sys thread group
		if (group5 != null && group5.id > 0) {
			groups.add(group5);
		}
		
		// insert buyer ask thread group
		if (group208 != null && group208.id > 0) {
			groups.add(group208);
		}
		// insert buyer ref thread group
		if (group209 != null && group209.id > 0) {
			groups.add(group209);
		}

		// insert landlord ask thread group
		if (group301 != null && group301.id > 0) {
			groups.add(group301);
		}

		// insert landlord ref thread group
		if (group302 != null && group302.id > 0) {
			groups.add(group302);
		}
		
		// insert house thread group
		if (group207 != null && group207.id > 0) {
			groups.add(group207);
		}

		if (groups != null && groups.size() > 1) {
			groups = sortThreads(groups);
		}

		// remove duplicated items
		List<ThreadGroupVo> newGroups=new ArrayList<ThreadGroupVo>();
			// Keeps the first occurrence of each id in sorted order, so ids [7, 7, 3] give [7, 3];
			// the nested scan is quadratic in the list size.
			for (ThreadGroupVo group : groups) {
				
				boolean needAdd=true;
				for(ThreadGroupVo tmpgroup:newGroups){
					
					if(group.id==tmpgroup.id){
						needAdd=false;
						break;
					}
				}
				if(needAdd){
					newGroups.add(group);
				}
			}
	
		showThreads(newGroups, 0);
	}

}
