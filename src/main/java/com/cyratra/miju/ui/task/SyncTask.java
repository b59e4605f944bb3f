/*
 * Runs SyncManager.startSync in the background between a sync-start and a sync-end broadcast, with
 * SyncModel.SYNC_RUNNING true for that span.
 */
package com.cyratra.miju.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.model.SyncModel;

public class SyncTask extends AsyncTask<Void, Void, Boolean> {

    SyncManager service;
    Context context;

    public SyncTask(Context ctx, SyncManager service) {
        super();
        this.context = ctx;
        this.service = service;
    }

    /**
     * The finally block sends the end broadcast and clears the running flag whether or not
     * startSync throws; the result is true in every case, since errors are only logged.
     */
    protected Boolean doSync(Void... args) {
        try {
            service.startSync();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent syncFinishIntent = new Intent(
                    "com.cyratra.miju.action_sync_working_end");
            context.sendBroadcast(syncFinishIntent);
            SyncModel.SYNC_RUNNING = false;
        }
        return true;
    }

    protected void finishSync(Boolean result) {
        super.onPostExecute(result);
    }

    /**
     * 任务开始前初始化参数信息
     */
    @Override
    protected void onPreExecute() {
        // The flag is set before the start broadcast, so a receiver that checks it already sees
        // the sync as running.
        SyncModel.SYNC_RUNNING = true;
        Intent syncStartIntent = new Intent(
                "com.cyratra.miju.action_sync_working_start");
        context.sendBroadcast(syncStartIntent);

        super.onPreExecute();
    }

	@Override
	protected Boolean doInBackground(Void... params) {
		return doSync(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishSync(result);
	}

}
