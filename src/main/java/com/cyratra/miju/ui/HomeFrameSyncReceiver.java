/*
 * Dispatches sync, network and UI-refresh broadcasts to the owning HomeFragment by comparing the
 * intent's action with fixed strings, and acts on the first match. Sync start calls logSyncStart.
 * Sync end refreshes the UI, marks it loaded and dismisses the progress dialog. A block-sync
 * request shows that dialog. The owner's progressDialog field carries the dialog between these
 * branches, so sync end can dismiss what block-sync showed. A null intent is ignored entirely,
 * while any other intent, matched or not, has its handling time logged.
 */
package com.cyratra.miju.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.PerformanceLogger;

/**
 * Holds no state of its own; every effect lands on the owner's fields or methods.
 */
class HomeFrameSyncReceiver extends BroadcastReceiver {
    /**
     * Its loaded, progressDialog and profileText fields are read and written directly. profileText
     * must already be bound, or the network branches throw.
     */
    final HomeFragment owner;

    HomeFrameSyncReceiver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            // Taken before the dispatch, so the logged time covers whichever branch ran.
            long startTime = System.currentTimeMillis();
            String syncStartAction = "com.cyratra.miju.action_sync_working_start";
            String action = intent.getAction();
            if(syncStartAction.equals(action)) {
                Log.i("HomeFrame", "ACTION_SYNC_WORKING_START ==");
                this.owner.logSyncStart();
            }
            else {
                String syncEndAction = "com.cyratra.miju.action_sync_working_end";
                action = intent.getAction();
                if(syncEndAction.equals(action)) {
                    Log.i("HomeFrame", "ACTION_SYNC_WORKING_END ==");
                    this.owner.refreshUi();
                    // loaded only moves from false to true; a second end broadcast leaves it true.
                    if(!this.owner.loaded) {
                        this.owner.loaded = true;
                    }

                    // Dismissed but never cleared. The next block-sync request therefore finds the
                    // old dialog, sees it is not showing and shows a new one.
                    ProgressDialog dialog = this.owner.progressDialog;
                    if(dialog != null && dialog.isShowing()) {
                        this.owner.progressDialog.dismiss();
                    }
                }
                else {
                    String openHouseAction = "com.cyratra.miju.action.update.openhouse";
                    action = intent.getAction();
                    if(openHouseAction.equals(action)) {
                        this.owner.refreshHouseTexts();
                    }
                    else {
                        String networkAction = "network_state";
                        action = intent.getAction();
                        // network_state hides profileText and no_network shows it again; both
                        // throw NullPointerException if profileText was never bound.
                        if(networkAction.equals(action)) {
                            this.owner.profileText.setVisibility(View.GONE);
                        }
                        else {
                            String noNetworkAction = "no_network";
                            action = intent.getAction();
                            if(noNetworkAction.equals(action)) {
                                this.owner.profileText.setVisibility(View.VISIBLE);
                            }
                            else {
                                String progressAction = "com.cyratra.miju.action_sync_working_progress";
                                action = intent.getAction();
                                if(progressAction.equals(action)) {
                                    Log.i("HomeFrame", "ACTION_SYNC_WORKING_PROGRESS ==");
                                    // A missing count extra defaults to 0. For a HomeFrameFragment
                                    // owner, the value is applied on that fragment's handler
                                    // thread.
                                    int count = intent.getIntExtra("count", 0);
                                    this.owner.updateSyncProgress(Integer.valueOf(count));
                                }
                                else {
                                    String updateUiAction = "com.cyratra.miju.action_update_mainui";
                                    action = intent.getAction();
                                    // For a HomeFrameFragment owner, this call is posted to its
                                    // handler rather than run on the receiver's thread.
                                    if(updateUiAction.equals(action)) {
                                        Log.i("HomeFrame", "接收到广播 ACTION_UPDATE_MAINUI");
                                        this.owner.refreshProfile();
                                    }
                                    else {
                                        String blockSyncAction = "com.cyratra.miju.action_req_block_sync_working";
                                        action = intent.getAction();
                                        if(blockSyncAction.equals(action)) {
                                            Log.i("HomeFrame", "onReceive ACTION_REQ_BLOCK_SYNC_WORKING");
                                            // A dialog is created only when none is stored;
                                            // otherwise the stored one is reused.
                                            if(this.owner.progressDialog == null) {
                                                this.owner.progressDialog = CommonUtils.showProgressDialog(
                                                        this.owner.getActivity(), "正在同步基础数据...");
                                            }

                                            // Covers both a stored dialog dismissed by an earlier
                                            // sync end and a just-created one that is not showing.
                                            // A dialog that is already showing is left alone, so
                                            // repeated requests do not stack dialogs.
                                            if(!this.owner.progressDialog.isShowing()) {
                                                // keep the shown dialog so the sync end broadcast can dismiss it
                                                this.owner.progressDialog = ProgressDialog.show(
                                                        this.owner.getActivity(), "蜜桔提示", "正在同步基础数据...", true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached for every non-null intent, including actions that none of the branches
            // matched.
            PerformanceLogger.logElapsed(HomeFrameSyncReceiver.class.getSimpleName(), startTime);
        }
    }
}
