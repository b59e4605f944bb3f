/*
 * Deletes one photo of the owner's group off the UI thread while a progress dialog is shown. The
 * background step calls the owner's photoService and broadcasts a sync request. The UI step then
 * removes the deleted path from photoPaths, refreshes the pager and moves it to a valid page.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyratra.miju.util.CommonUtils;

class BrokerPhotoDeleteTask extends AsyncTask<String, byte[], Boolean> {

    final BrokerPhotoSeeUI owner;

    ProgressDialog progressDialog;

    /**
     * Set only when the delete succeeds; showDeleteResult reads it to find and remove the photo.
     */
    String deletedPath;

    BrokerPhotoDeleteTask(BrokerPhotoSeeUI owner) {
        this.owner = owner;
    }

    protected Boolean deletePhoto(String... params) {
        try {
            String photoPath = params[0];
            boolean ret = owner.photoService.deletePhoto(owner.groupId, photoPath);
            if (ret) {
                deletedPath = photoPath;
            }

            // Sent whether or not the delete succeeded, as long as nothing threw before this
            // point.
            owner.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));

            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    protected void showDeleteResult(Boolean result) {
        super.onPostExecute(result);

        CommonUtils.dismissDialog(progressDialog);
        if (result) {
            // The index is taken before removal, so it points at the deleted slot, which then
            // holds the next photo.
            owner.index = owner.photoPaths.indexOf(deletedPath);
            owner.photoPaths.remove(deletedPath);
            owner.updatePager();
            owner.pagerAdapter.notifyDataSetChanged();
            owner.showToast("删除图片成功");
            int count = owner.photoPaths.size();
            // Deleting the last photo leaves index equal to the new count. For example, with 3
            // photos and index 2 deleted, count is 2, the pager moves to 1 and tvNum shows 2.
            if (owner.index == count) {
                owner.see_house_viewPager.setCurrentItem(owner.index - 1, true);
                owner.index--;
            } else
                owner.see_house_viewPager.setCurrentItem(owner.index, true);

            owner.tvTotal.setText("/" + count);
            owner.tvNum.setText(String.valueOf(owner.index + 1));
        } else
            owner.showToast("删除失败");
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return deletePhoto(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showDeleteResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = CommonUtils.showProgressDialog(owner.getActivity(), "正在删除图片");
    }
}
