/*
 * Asks owner.accountService for posts of owner.weiboUid with count 10 and owner.sinceId while a
 * cancelable progress dialog is shown. The background step stores the batch in owner.pendingModels
 * and appends it to owner.models. On success the adapter is refreshed; on failure the exception
 * message, or a fixed fallback text, is toasted.
 */
package com.cyratra.miju.ui.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class BrokerWeiboTimelineTask extends AsyncTask<Void, Void, Boolean> {
	ProgressDialog progressDialog = null;
	Exception error;
	final BrokerWeiboUI owner;

	BrokerWeiboTimelineTask(BrokerWeiboUI owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(owner.getActivity());
		progressDialog.setMessage("正在获取...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... p) {
		try {
			owner.pendingModels = owner.accountService.getWeiBoModels(owner.accessToken, owner.weiboUid, 10,
					owner.sinceId);
			// owner.models is changed here on the background thread, before onPostExecute
			// refreshes the adapter.
			owner.models.addAll(owner.pendingModels);
			return true;
		} catch (Exception e) {
			error = e;
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		if (success) {
			owner.refreshAdapter();
			progressDialog.dismiss();
		} else {
			progressDialog.dismiss();
			if (error != null && error.getMessage() != null)
				owner.showToast(error.getMessage());
			else
				owner.showToast("加载失败，请稍后再试！");
		}

	}
}
