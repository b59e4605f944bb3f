/*
 * Runs SyncManager.doubleSync in the background, bracketed by sync-start and sync-end broadcasts
 * and by the shared SyncModel.SYNC_RUNNING flag. onPreExecute sets the flag and sends the start
 * broadcast on the UI thread. loadRecord clears the flag and sends the end broadcast in a finally
 * block, so listeners see the end even when the sync throws.
 */
package com.cyratra.miju.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyratra.miju.domain.SyncRecord;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.model.SyncModel;

public class LoadRecordTask extends AsyncTask<Void, Void, Boolean> {

    SyncManager service;
    Context context;

    private SyncRecord record;

    public LoadRecordTask(Context context, SyncManager service) {
        super();
        this.context = context;
        this.service = service;
    }

    /**
     * Always returns true, because a failure is only logged; the record from doubleSync is kept in
     * the record field.
     */
    protected Boolean loadRecord(Void... args) {
        try {
            record = service.doubleSync();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            Intent syncFinishIntent = new Intent(
                    "com.cyratra.miju.action_sync_working_end");
            context.sendBroadcast(syncFinishIntent);

            SyncModel.SYNC_RUNNING = false;
        }
        return true;
    }

    protected void finishLoad(Boolean result) {
        super.onPostExecute(result);

        if (result) {
        }
    }

    /**
     * 任务开始前初始化参数信息
     */
    @Override
    protected void onPreExecute() {

        SyncModel.SYNC_RUNNING = true;
        Intent syncStartIntent = new Intent(
                "com.cyratra.miju.action_sync_working_start");
        context.sendBroadcast(syncStartIntent);

        super.onPreExecute();
    }

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadRecord(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishLoad(result);
	}

}
