/*
 * Background task for AcceptShareHouseUI that saves an accepted shared house from form data while
 * a progress dialog is shown. On success it asks for a sync by broadcast and reloads the house
 * list.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.ui.task.BaseDialogTask;
import com.cyratra.miju.util.Preconditions;

import org.springframework.util.MultiValueMap;

class ShareHouseTask extends BaseDialogTask<MultiValueMap, Void> {
   final AcceptShareHouseUI owner;

   public ShareHouseTask(AcceptShareHouseUI owner, Activity activity) {
      super(activity);
      this.owner = owner;
      // Progress and success texts for the base dialog task, meaning "saving" and "saved".
      this.message = "正在保存";
      this.successMessage = "保存成功";
   }

   @Override
   protected void finish(Boolean success) {
      // The base finish runs first, so its dialog handling is done before any follow-up work.
      super.finish(success);

      if (success) {
         Activity activity = owner.getActivity();
         // Only a successful save broadcasts the sync-request action and reloads the houses; a
         // failure does neither.
         activity.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
         owner.loadHouses();
      }
   }

   @Override
   protected void runTask(MultiValueMap... params) {
      // Only the first argument is used; it must not be null, or the precondition check fails
      // before the service is called.
      MultiValueMap formData = params[0];
      Preconditions.checkNotNull(formData);
      owner.houseService.acceptHouseFromMap(formData);
   }
}
