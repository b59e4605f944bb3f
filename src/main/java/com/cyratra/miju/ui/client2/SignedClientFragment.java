/*
 * Lists the user's leasee clients through findLeaseeClients, reloads on every resume and opens a
 * client's homepage for the tapped row.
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
public class SignedClientFragment extends BaseClientListFragment {

	@Override
	List<BrokerClient> queryClients(long uid, int type, boolean sortByName) {
		return clientRepository.findLeaseeClients(uid, type, sortByName);
	}

	public static SignedClientFragment signedClientInstance;

	public int clientCount = 0;

	@ItemClick(R.id.client_list_view)
	void onItemClick(int position) {
		android.support.v4.app.FragmentActivity activity = getActivity();
		ClientHomepageIntentBuilder intentBuilder = ClientHomepageUI_.intent(activity);
		// The position is used as the adapter index directly, since this list adds no header.
		BrokerClient client = adapter.getItem(position);
		intentBuilder.withCustomerId(client.getClientInfo().user.id);
		intentBuilder.start();
	}


	@Override
	@AfterViews
	void onViewsReady() {
		super.onViewsReady();
		// Set after the base onViewsReady has set BaseClientListFragment.instance.
		signedClientInstance = this;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter is reset before refreshList hands it the new clients.
		adapter.reset();
		refreshList();
		// clientCount is left unchanged when the query returns null.
		if (null != clients) {
			clientCount = clients.size();
		}
	}

}
