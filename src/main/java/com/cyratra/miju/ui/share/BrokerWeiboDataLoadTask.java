/*
 * Loads the next page off the UI thread: doInBackground stores owner.loadNextPage() in
 * owner.latestModels, and onPostExecute appends those models on success. A failure is remembered,
 * and its message is toasted instead.
 */
package com.cyratra.miju.ui.share;

import android.os.AsyncTask;

class BrokerWeiboDataLoadTask extends AsyncTask<Void, Void, Boolean> {
	Exception error;
	final BrokerWeiboUI owner;

	BrokerWeiboDataLoadTask(BrokerWeiboUI owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... p) {
		try {
			owner.latestModels = owner.loadNextPage();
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
			owner.appendModels(owner.latestModels);
		} else if (error != null) {
			owner.showToast(error.getMessage());
		}
	}
}
