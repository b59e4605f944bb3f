/*
 * Shows the houses a colleague shared in one message thread and lets the broker clear them. Setup
 * builds the title and the list adapter, then starts a load. The load queries on a background
 * thread and hands its result to showHouses for display. Clearing marks every listed house
 * deleted, removes the thread and reloads the list. A sync-end broadcast receiver is registered in
 * onResume and unregistered in onPause, and the share task is cancelled when the activity is
 * destroyed.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.UserRole;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.SimpleAlertDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Lists the houses a colleague shared in a message thread.
 */
@EActivity(R.layout.house_list)
public class AcceptShareHouseUI extends BaseActivity {
	/**
	 * Public static handle to the screen that most recently ran initViews; onDestroy does not
	 * reset it.
	 */
	public static AcceptShareHouseUI instance = null;
	
	@Extra
	Thread thread;
	
	@Bean
	BrokerHouseService houseService;
	@ViewById
	ListView listView;
	
	AcceptShareHouseAdapter adapter;
	
	@Bean
	TopBar uiHelper;
	@ViewById(R.id.empty)
	protected TextView emptyView;
	
	ShareHouseTask shareTask;
	SimpleAlertDialog dataHelper;
	
	ProgressDialog progressDialog;
	
	@Bean
	AccountService accountService;
	
	@Bean
	ThreadService threadService;
	
	SyncEndReceiver2 syncReceiver;
	
	@AfterViews
	public void initViews() {
		this.onMessage("afterViews");
		//Save instance
		instance = this;
		
		//Ui helper
		this.uiHelper.addTextItem("清空", new ClearShareClickListener(this));
		uiHelper.setTitle(this.buildTitle());
		
		// The adapter has to exist before loadHouses starts, because showHouses writes the loaded
		// houses into it.
		setupAdapter();
		//Begin to load data
		loadHouses();
	}
	
	/**
	 * Sends the token, the colleague-share source type and the house id. If an earlier share task
	 * is still running, this request is built and then dropped without notice.
	 */
	public void shareHouse(BrokerHouse house) {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		
		//Token
		String token = accountService.buildToken();
		params.add("token", token);
		//Type
		params.add("type", String.valueOf(HouseSourceType.COLLEAGUE_SHARE_HOUSE.value));
		//HouseId
		params.add("houseId", String.valueOf(house.id));
		
		if (CommonUtils.isTaskIdle(shareTask)) {
			shareTask = new ShareHouseTask(this, this.getActivity());
			shareTask.execute(params);
		}
	}
	
	/**
	 * Runs on the UI thread. The empty message follows the adapter count, so an empty result, such
	 * as the reload after clearing, shows it and any other result hides it.
	 */
	@UiThread
	void showHouses(List<BrokerHouse> houses) {
		adapter.setItems(houses);
		adapter.notifyDataSetChanged();
		
		if (adapter.getCount() == 0) {
			//Show empty message.
			emptyView.setVisibility(View.VISIBLE);
		} else {
			//Hide empty message
			emptyView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reached from clear(), so the service calls and the reload run on a background thread. Only
	 * the houses the adapter currently holds are marked deleted. The thread is then removed, and
	 * the reload brings the list and the empty view up to date.
	 */
	void finishSharing() {
		//Mark all brokerHouses to status 'deleted'
		for (BrokerHouse house : adapter.getItems()) {
			houseService.markBrokerHouseDeleted(house.id);
		}
		
		//Remove this thread
		threadService.removeThread(thread);
		
		//Close the progress dialog
		CommonUtils.dismissDialog(progressDialog);
		
		//Refresh the items
		loadHouses();
	}
	
	/**
	 * Clears the shared houses off the UI thread; started from the confirm dialog of "清空".
	 */
	@Background
	void clear() {
		finishSharing();
	}
	
	void setupAdapter() {
		adapter = new AcceptShareHouseAdapter(this, this.getActivity());
		
		listView.setAdapter(adapter);
	}
	
	@Background
	void loadHouses() {
		this.onMessage("Begin to get data.");
		
		// The query is keyed by the related user's id and the thread user's id, so the thread
		// extra and both users must be set before loading.
		List<BrokerHouse> houses = houseService.getColleagueShareHouses(thread.relUser.id, thread.user.id);
		this.onMessage("Data count - " + houses.size());
		
		showHouses(houses);
	}
	
	/**
	 * Returns the related user's name followed by "[同事]" only when that user's type equals the
	 * broker role value; any other type gives an empty title.
	 */
	String buildTitle() {
		String title = "";
		
		if (this.thread.relUser.type == UserRole.BROKER.value) {
			this.onMessage("Relative user type is right, set title msg.");
			
			title = this.thread.relUser.name + "[同事]";
		} else {
			this.onMessage("Relative user type is not right, clear title msg.");
		}
		
		return title;
	}
	
	@Override
	protected void onDestroy() {
		//Cancel the task
		CommonUtils.cancelTask(this.shareTask);
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// This null check pairs with onResume, which always creates and registers the receiver, so
		// pause never unregisters a receiver that was never created.
		if (this.syncReceiver!=null) {
			unregisterReceiver(this.syncReceiver);
		}

		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyratra.miju.action_sync_working_end");
		// The receiver is created once and reused, so each resume registers the same instance that
		// the next pause unregisters.
		if (this.syncReceiver == null) {
			this.syncReceiver = new SyncEndReceiver2(this);
		}
		registerReceiver(this.syncReceiver, intentFilter);
	}
}
