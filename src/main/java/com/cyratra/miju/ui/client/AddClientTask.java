/*
 * Follows a client from the client homepage in a dialog-backed task. runTask stores the result of
 * followClient for the owner's customerId with an empty second argument. finish shows a toast,
 * relabels the follow button, broadcasts a sync request and reveals views, but only when both the
 * task result and that stored outcome are true.
 */
package com.cyratra.miju.ui.client;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.ui.task.BaseDialogTask;

class AddClientTask extends BaseDialogTask<java.lang.Void, java.lang.Void> {
  private boolean success;
  final MyClientHomepageUI owner;

  public AddClientTask(MyClientHomepageUI owner2,Activity activity) {
    super(activity);
    this.owner = owner2;
    setMessage2("正在添加客户...");
  }

  @Override
  protected void runTask(Void... args) {
    this.success = this.owner.clientService.followClient(this.owner.customerId, "");
  }

  @Override
  protected void finish(Boolean result) {
    super.finish(result);
    if(result && success){
      this.showToast("添加客户成功!");
      this.owner.followButton.setText("删除");
      // Broadcasts the sync-request action so receivers registered for it can refresh after the
      // follow.
      this.owner.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
      MyClientHomepageUI.setViewVisible(true);
    }
  }
}
