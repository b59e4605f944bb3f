/*
 * Follows the client behind the selected row of the new-client list in a dialog-backed task.
 * runTask calls followClient with the owner's clientId. On success, finish marks that row's client
 * as followed, refreshes the list adapter and broadcasts a sync request.
 */
package com.cyratra.miju.ui.client;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.exception.NoNetworkException;
import com.cyratra.miju.ui.task.BaseDialogTask;

class AddClientTaskForNewClient extends BaseDialogTask<Void, Void> {
  private boolean success;
  final NewClientUI owner;
  public AddClientTaskForNewClient(NewClientUI owner2, Activity activity) {
    super(activity);
    this.owner = owner2;
    setMessage2("正在添加客户...");
  }

  @Override
  protected void runTask(Void... args) {
    try{
      // Without a network the message is shown on the UI thread and success stays false, so
      // finish() skips the update.
      success = this.owner.clientService.followClient(this.owner.clientId, "");
    }catch (NoNetworkException e){
      this.owner.showError(e.getMessage());
    }

  }

  @Override
  protected void finish(Boolean result) {
    super.finish(result);
    if(result && success){
      showToast("添加客户成功");
      // selectedIndex must point at a row of owner.messages here; its initial value of -1 would
      // make get throw. The entry is changed in place, set back at the same index, and then the
      // adapter is notified so the list redraws.
      Message thread = owner.messages.get(owner.selectedIndex);
      thread.client.follow = true;
      owner.messages.set(owner.selectedIndex, thread);
      owner.adapter.notifyDataSetChanged();
      this.owner.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
    }
  }
}
