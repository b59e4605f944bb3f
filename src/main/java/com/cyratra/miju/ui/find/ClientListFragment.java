/*
 * Paged, pull-to-refresh list of clients fetched from the client service. A load fetches one page
 * of 20 at the current page index, dismisses the progress dialog and hands the result to
 * showClients on the UI thread. showClients replaces the held list for the first page, or appends
 * to it, and switches between the list and the empty view. A header pull restarts at page 0; a
 * footer pull advances the page and reuses the last sort type. pageIndex, sortType, refreshing,
 * loaded and the clients list carry state across these calls.
 */
package com.cyratra.miju.ui.find;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientData;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.client_list_fragment)
public class ClientListFragment extends Fragment implements
		OnHeaderRefreshListener, LoadMoreListener {
	
	@ViewById ListView listView;
	@ViewById TextView emptyView;
	@Pref public MijuPreferences preferences;
	
	/* Service API */
	@Bean AccountService apiHelper;
	@Bean ClientService clientApi;
	@Bean RestClientProxy dataService;

	ClientListAdapter adapter;
	@ViewById PullToRefreshView refreshView;
	ProgressDialog progressDialog;
	/**
	 * The list the adapter shows. It stays null until the first non-empty page arrives, and a
	 * header pull resets it to null.
	 */
	List<SelectCustomByPhoneVo.Client> clients;
	/**
	 * Set only after a load succeeds. The subclasses check it in onResume to decide whether to
	 * load again.
	 */
	public boolean loaded = false;
	List<SelectCustomByPhoneVo.Client> clientList = new ArrayList<SelectCustomByPhoneVo.Client>();
	/**
	 * Zero-based page number. The request offset is pageIndex * pageSize, so page 2 starts at item
	 * 40.
	 */
	public int pageIndex = 0;
	int pageSize = 20;
	int sortType = 0;
	/**
	 * Set by a footer pull and cleared only when a page comes back empty. It chooses the "no more
	 * clients" message over the "no match" one.
	 */
	boolean refreshing = false;

	/* Loads a page of clients in the background */
	@Background
	void loadClients(long cacheDuration, int sortType) {
		// Stored so that later header and footer pulls repeat the same sort.
		this.sortType = sortType;
		try {
			// Example: pageIndex 3 with pageSize 20 asks for items 60 to 79.
			ClientData clientData = clientApi.getClientsByTime(cacheDuration, sortType,pageIndex * pageSize, pageSize);
			// Dismissed before the results are handed on; the finally block dismisses it again on
			// every path.
			CommonUtils.dismissDialog(progressDialog);
			// A null result passes null, which showClients handles like an empty page.
			showClients(clientData == null ? null : clientData.clientList);
			// Not reached when the fetch throws, so the fragment stays marked as not loaded.
			loaded = true;
		} catch (Exception e) {
			CommonUtils.dismissDialog(progressDialog);
			// A failed footer load leaves its page to the next pull.
			if (pageIndex > 0)
				pageIndex--;
			String errorMsg = e.getMessage();
			// Empty messages and JSON read failures are never shown to the user; everything else
			// is shown as a toast. Either way showMessage ends the pull refresh.
			if (e != null && errorMsg != null && !errorMsg.equals("") && errorMsg.indexOf("read JSON")==-1)
				showMessage(errorMsg);
			else
				showMessage(null);
			e.printStackTrace();
		}finally{
			CommonUtils.dismissDialog(progressDialog);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is advanced before loading, and a failed load steps it back.
		pageIndex++;
		refreshing = true;
		loadClients(getCacheDuration(),sortType);
	}

	@UiThread
	void showMessage(final String msg) {
		// Both refresh indicators end whether or not there is text, so passing null just stops the
		// spinners.
		this.refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
		if (msg != null)
			showToast(msg);
	}

	@UiThread
	void showClients(final List<SelectCustomByPhoneVo.Client> clients) {
		this.refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
		if (clients != null && clients.size() > 0) {
			// The first page, or any page arriving while nothing is held, becomes the fragment's
			// list inside a new adapter. Later pages are appended to this same list.
			if (pageIndex == 0 || this.clients == null || this.clients.size() == 0) {
				this.clients = clients;
				adapter = new ClientListAdapter(this,getActivity(), this.clients);
				listView.setAdapter(adapter);
			}else{
				// Appending changes the list the adapter holds, so notifying the adapter is
				// enough.
				this.clients.addAll(clients);
				adapter.notifyDataSetChanged();
			}
			if (this.clients == null || this.clients.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			// An empty page after a footer pull tells the user there are no more clients, then
			// rebinds the current list. The page index is not stepped back here.
			if(refreshing){
				showMessage("未找到更多的客户");
				adapter = new ClientListAdapter(this, getActivity(), this.clients);
				listView.setAdapter(adapter);
			}else{
				// An empty page on a plain load keeps a held list if there is one. Otherwise it
				// shows the no-match message and the empty view.
				if(this.clients!=null && this.clients.size()>0){
					adapter = new ClientListAdapter(this, getActivity(), this.clients);
					listView.setAdapter(adapter);
				}else{
					showMessage("未找到匹配的客户");
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
			// Cleared only here, after an empty page.
			refreshing = false;
		}
	}

	/* Maps the wash time setting from the user preferences to a duration in milliseconds */

	public long getCacheDuration() {
		@SuppressWarnings("unused")
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
		@SuppressWarnings("unused")
		Calendar cal = Calendar.getInstance();
		
		// Setting 1 gives 3,600,000 ms (1 hour) and 2 gives 86,400,000 (1 day). Settings 3 and 0
		// give 259,200,000 (3 days), and 4 gives 1,296,000,000 (15 days), which still fits in an
		// int. Any other value gives 0.
		return preferences.washTimeType().get() == 1 ? 3600000 : preferences
				.washTimeType().get() == 2 ? (24 * 3600000) : ((preferences
				.washTimeType().get() == 3) || (preferences.washTimeType()
				.get() == 0)) ? 3 * 24 * 3600 * 1000
				: preferences.washTimeType().get() == 4 ? 15 * 24 * 3600000
						: 0;
	}

	@ItemClick(R.id.listView1)
	void openClient(int position) {
		// The position indexes the adapter's current list, which is the same list the rows were
		// drawn from. A row without account info, which the adapter drew with a toast, opens
		// nothing.
		SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client) this.adapter.getItem(position);
		if (client.clientAccount == null || client.clientAccount.clientInfo == null) {
			showToast("数据异常");
			return;
		}
		ClientHomepageIntentBuilder builder = ClientHomepageUI_
				.intent(getActivity());
		// Opens the client homepage for the user id taken from the account's client info.
		builder.withCustomerId(client.clientAccount.clientInfo.user.getId());
		builder.start();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The held list is dropped and the page reset, so the incoming page replaces the list
		// instead of appending.
		clients = null;
		pageIndex = 0;
		// The label shows the previous refresh time, or the current time when none is stored.
		long lastUpdateTime = preferences.getSharedPreferences().getLong(
				"last_update_client_time", 0);
		if (lastUpdateTime == 0)
			lastUpdateTime = System.currentTimeMillis();

		refreshView.setLastUpdated(DateUtils.formatMillis(lastUpdateTime, "MM-dd hh:mm"));
		loadClients(getCacheDuration(),sortType);
		// The new time is stored right after the load is started. In the subclasses loadClients
		// only queues the work, so this does not wait for the fetch.
		long curTime = System.currentTimeMillis();
		preferences.getSharedPreferences().edit()
				.putLong("last_update_client_time", curTime).commit();
	}

	protected void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@AfterViews
	public void initListeners() {
		// Needs refreshView already bound, so the subclasses call this at the end of their view
		// setup.
		listView.setVisibility(View.VISIBLE);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}
	
	/**
	 * Sets the page that the next load will fetch.
	 */
	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}
}
