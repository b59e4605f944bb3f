/*
 * Lists the user's buyer clients through findBuyerClients, reloads on every resume and opens a
 * client's homepage on tap.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;

@EFragment(R.layout.fragment_client_list)
public class ReturnedClientFragment extends BaseClientListFragment {


	@Override
	List<BrokerClient> queryClients(long uid, int type, boolean sortByName) {
		return clientRepository.findBuyerClients(uid, type, sortByName);
	}

	public static ReturnedClientFragment returnedClientInstance;

	public int clientCount = 0;

	@ItemClick(R.id.client_list_view)
	void onItemClick(int position) {
		android.support.v4.app.FragmentActivity activity = getActivity();
		ClientHomepageIntentBuilder intentBuilder = ClientHomepageUI_.intent(activity);
		// No header view is added here, so the position indexes the adapter directly.
		BrokerClient client = adapter.getItem(position);
		intentBuilder.withCustomerId(client.getClientInfo().user.id);
		intentBuilder.start();
	}


	@Override
	@AfterViews
	void onViewsReady() {
		super.onViewsReady();
		// Publishes this instance statically after the base class has set its own field.
		returnedClientInstance = this;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is reset before refreshList assigns the new clients.
		adapter.reset();
		refreshList();
		// clientCount keeps its old value when the query returns null.
		if (null != clients) {
			clientCount = clients.size();
		}
	}

}
