/*
 * Runs a background dialog task that follows the client currently shown on the ClientHomepageUI.
 * On success it switches the follow button to its delete state, shows the unfollow icon, and
 * broadcasts a request to sync working data.
 */
package com.cyratra.miju.ui.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyratra.miju.ui.task.BaseDialogTask;

class AddClientTask2 extends BaseDialogTask<Void, Void> {

	final ClientHomepageUI ui;
	/**
	 * Set by runTask from the followClient result, so finish updates the screen only when both the
	 * task and the service call report success.
	 */
	private boolean succeeded;

	public AddClientTask2(ClientHomepageUI ui, Activity activity) {
		super(activity);
		this.ui = ui;
		setMessage2("正在添加客户...");
	}

	protected void finish(Boolean success) {
		super.finish(success);
		if ((success) && (this.succeeded)) {
			showToast("添加客户成功!");
			ui.followButton.setText("删除");
			ui.unfollowIcon.setVisibility(View.VISIBLE);
			ui.getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
			ClientHomepageUI.setUiVisible(true);

		}
	}

	/**
	 * The second argument to followClient is always an empty string here.
	 */
	protected void runTask(Void[] params) {
		this.succeeded = this.ui.clientDataService.followClient(this.ui.clientId,"");
	}
	
}
