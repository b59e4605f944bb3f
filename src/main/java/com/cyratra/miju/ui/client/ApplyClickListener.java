/*
 * Handles a tap on a new-client row whose client is not yet followed. It stores the row and client
 * id on the screen, then either starts an add task or, when the account's apply status is not 1,
 * shows a toast.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.util.CommonUtils;

final class ApplyClickListener implements android.view.View.OnClickListener {

	final ClientListAdapter adapter;

	ApplyClickListener(ClientListAdapter clientListAdapter) {
		adapter = clientListAdapter;
	}

	public void onClick(View v) {
		// The tag is the ClientViewHolder set in ClientListAdapter.getView, whose position is
		// refreshed on every bind.
		ClientViewHolder viewHolder = (ClientViewHolder) v.getTag();
		Message msg = (Message) adapter.getItem(viewHolder.position);
		if (!msg.client.follow) {
			adapter.ui.selectedIndex = viewHolder.position;

			adapter.ui.clientId = msg.relUserId;
			if (adapter.ui.account.getApplyStatus() == 1) {
				// A new task is created only when CommonUtils.isTaskIdle accepts the current one.
				if (CommonUtils.isTaskIdle(adapter.ui.addTask)) {
					adapter.ui.addTask = new AddClientTaskForNewClient(
							adapter.ui, adapter.ui.getActivity());
					adapter.ui.addTask.execute(new Void[0]);
				}
			} else {
				adapter.ui.showToast("尚未通过诚信认证，不能操作该功能!");
			}
		}
	}
}
