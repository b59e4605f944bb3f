/*
 * Lists all of the user's clients and shows a badge in the list header with the count of new
 * clients. While resumed it reloads the list, registers a ClientSyncReceiver whose broadcasts
 * trigger a new count, and starts one count itself; onPause unregisters the receiver. The count
 * runs in loadBadgeCount and always reaches showBadge, which hides the badge for zero.
 */
package com.cyratra.miju.ui.client2;

import android.content.IntentFilter;
import android.view.View;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.ClientFrameFragment;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;

@EFragment(R.layout.fragment_client_list)
public class NewClientFragment extends BaseClientListFragment {


	@Override
	List<BrokerClient> queryClients(long uid, int type, boolean sortByName) {
		return clientRepository.findAllClients(uid, type, sortByName);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.reset();
		refreshList();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyratra.miju.message.NOTIFICATION_UPDATED");
		filter.setPriority(AppConstants.retryCount);
		filter.addAction("com.cyratra.miju.action_sync_working_end");
		// One receiver instance is reused across resume cycles.
		if (receiver == null) {
			receiver = new ClientSyncReceiver(this);
		}
		getActivity().registerReceiver(receiver, filter);
		reload();
		// Snapshot of the list size after refreshList; it keeps its old value when the query
		// returns null.
		if (null != clients) {
			clientCount = clients.size();
		}
	}

	/**
	 * Paired with the registration in onResume, so the receiver is registered once at a time.
	 */
	@Override
	public void onPause() {
		getActivity().unregisterReceiver(receiver);
		super.onPause();
	}

	public static NewClientFragment newClientInstance;

	public int clientCount = 0;

	public void reload() {
		loadBadgeCount();
	}

	@UiThread
	void showBadge(int count) {
		// Example: a count of 3 shows the text "3"; 0 or a negative count hides it.
		if (count > 0) {
			headerHolder.statusText.setVisibility(View.VISIBLE);
			headerHolder.statusText.setText("" + count);
		} else {
			headerHolder.statusText.setVisibility(View.GONE);
		}
	}

	public void onSyncEnd() {
		loadBadgeCount();
	}

	@ItemClick(R.id.client_list_view)
	void onItemClick(int position) {
		if (position < 1) {
			return;
		}
		android.support.v4.app.FragmentActivity activity = getActivity();
		ClientHomepageIntentBuilder intentBuilder = ClientHomepageUI_.intent(activity);
		// The list has a header view, so item positions are shifted by one.
		BrokerClient client = adapter.getItem(position - 1);
		intentBuilder.withCustomerId(client.getClientInfo().user.id);
		intentBuilder.start();
	}


	private ClientSyncReceiver receiver;

	/**
	 * If the count query throws, count stays 0 and the finally block hides the badge.
	 */
	@Background void loadBadgeCount() {
		int count = 0;
		try
		{
			count = clientRepository.countNewClients();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			showBadge(count);
		}
	}


	@Override
	void onViewsReady() {
		super.onViewsReady();
		newClientInstance = this;
		// The header occupies list position 0, which onItemClick skips.
		listView.addHeaderView(headerHolder.getView());

	}

	@Override
	void refreshList() {
		// Adapter sorting follows the filter, but query sorting follows the stored preference;
		// ClientFilterListener keeps the two matched by pairing filter 0 with name order.
		if (filterType == 0) {
			adapter.setSortByName(true);
		} else {
			adapter.setSortByName(false);
		}
		User user = session.getCurrentUser();
		if (prefs.isOrderTypeName().get()) {
			clients = queryClients(user.id, filterType, true);
		} else {
			clients = queryClients(user.id, filterType, false);
		}
		adapter.setClients(clients);
		listView.setFastScrollEnabled(true);
		listView.setAdapter(adapter);
		ClientFrameFragment.instance.refreshCount();
		// Unlike the base version, null or empty results leave the empty views as they were.
		if (null != clients && clients.size() != 0) {
			emptyText.setVisibility(View.GONE);
			emptyContainer.setVisibility(View.VISIBLE);
		}
	}

}
