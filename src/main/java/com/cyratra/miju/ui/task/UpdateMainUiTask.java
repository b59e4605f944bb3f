/*
 * Runs SyncManager.syncTmpProfile in the background, then sends two broadcasts: one to update the
 * main screen and one to request sync work.
 */
package com.cyratra.miju.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyratra.miju.service.SyncManager;

public class UpdateMainUiTask extends AsyncTask<Void, Void, Boolean> {

    SyncManager service;
    Context context;

    public UpdateMainUiTask(Context ctx, SyncManager service) {
        super();
        this.context = ctx;
        this.service = service;
    }

    /**
     * Both broadcasts are sent from the finally block, so they still go out when syncTmpProfile
     * throws. The main-screen update is sent before the sync request, and the result is always
     * true because errors are only logged.
     */
    protected Boolean refreshUi(Void... args) {
        try {
            service.syncTmpProfile();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent updateUiIntent = new Intent(
                    "com.cyratra.miju.action_update_mainui");
            context.sendBroadcast(updateUiIntent);

            Intent updateTrackPtsIntent = new Intent(
                    "com.cyratra.miju.action_req_sync_working");
            context.sendBroadcast(updateTrackPtsIntent);
        }
        return true;
    }

    protected void finishUpdate(Boolean result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

	@Override
	protected Boolean doInBackground(Void... params) {
		return refreshUi(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishUpdate(result);
	}

}
