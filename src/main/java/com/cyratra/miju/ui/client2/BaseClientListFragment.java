/*
 * Holds the state shared by the client list screens: the list and empty views, the adapter, the
 * header, the client and account services, the loaded clients and the active filter. refreshList
 * looks up the current user and asks the subclass's queryClients for that user and filter. It
 * feeds the result to the adapter and the list, and shows the list container instead of the empty
 * text when there are clients. showFilterDialog opens a three-option dialog whose
 * ClientFilterListener stores the sort preference and calls setFilterType.
 */
package com.cyratra.miju.ui.client2;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.ClientThreadView;
import com.cyratra.miju.ui.client.NewClientUI_;
import com.cyratra.miju.ui.common.ClientListAdapter;
import com.cyratra.miju.ui.common.TripleButtonAltDialog;
import com.cyratra.miju.ui.ClientFrameFragment;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment
public abstract class BaseClientListFragment extends Fragment {

	/**
	 * Set in onViewsReady, so it refers to whichever list fragment finished view setup most
	 * recently.
	 */
	public static BaseClientListFragment instance;

	@Pref
	public MijuPreferences prefs;
	@ViewById(R.id.client_list_view)
	ListView listView;
	@ViewById
	TextView emptyText;
	@ViewById
	FrameLayout emptyContainer;

	@Bean
	ClientListAdapter adapter;
	@Bean
	ClientThreadView headerHolder;
	@Bean
	ClientService clientRepository;
	@Bean
	AccountService session;


	public List<BrokerClient> clients;
	/**
	 * 0 means name sorting; ClientFilterListener also sets 2 or 3.
	 */
	protected int filterType = 0;

	abstract List<BrokerClient> queryClients(long uid, int type, boolean sortByName);

	@AfterViews
	void onViewsReady() {
		instance = this;
	}

	public void setFilterType(int filterType) {
		// Choosing the filter that is already in effect does not reload the list.
		if (this.filterType == filterType) {
			return;
		}
		this.filterType = filterType;
		refreshList();
	}

	void refreshList() {
		User user = session.getCurrentUser();
		if (this.filterType == 0) {
			adapter.setSortByName(true);
			clients = queryClients(user.id, filterType, true);
		} else {
			adapter.setSortByName(false);
			clients = queryClients(user.id, filterType, false);
		}
		adapter.setClients(clients);
		listView.setFastScrollEnabled(true);
		listView.setAdapter(adapter);
		// Assumes ClientFrameFragment.instance is already set.
		ClientFrameFragment.instance.refreshCount();

		// Null and empty results are treated alike.
		if (null == clients || clients.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			emptyContainer.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.GONE);
			emptyContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The frame's add button: clients are added (followed) from the new-client list.
	 */
	public void onAddClick() {
		NewClientUI_.builder(getActivity()).start();
	}

	public void showFilterDialog() {
		TripleButtonAltDialog dialog = new TripleButtonAltDialog(getActivity());
		dialog.show();
		dialog.setCallback(new ClientFilterListener(this,dialog));
	}
}
