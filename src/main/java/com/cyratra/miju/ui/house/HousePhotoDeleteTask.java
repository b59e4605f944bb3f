/*
 * Deletes one photo in the background behind a progress dialog. Broker photos go through the photo
 * service with the screen's photo group, and other types through the house service with its house
 * id. On success the photo list and display are updated. Any exception yields false, and the
 * dialog is dismissed once the task ends.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cyratra.miju.util.CommonUtils;

class HousePhotoDeleteTask extends AsyncTask {
    final HousePhotoSeeUI activity;
    ProgressDialog progressDialog;

    HousePhotoDeleteTask(HousePhotoSeeUI activity) {
        this.activity = activity;
    }

    /**
     * params[0] is the photo id. Its index is read before removal, so currentIndex then names the
     * slot the following photo moves into.
     */
    protected Boolean deletePhoto(String... params) {
        Boolean isSuccess = false;
        try {
            String photoId = params[0];
            if(this.activity.photoType == PhotoShowType.PHOTO_BROKER){     //经纪人相册图片删除
                isSuccess = this.activity.photoService.deleteBrokerPhoto(this.activity.photoGroup, photoId);
            }else{  //小区，房源图片删除
                isSuccess = this.activity.houseService.deleteHouseImage(this.activity.houseId, photoId);
            }
            if (isSuccess) {
                this.activity.currentIndex = this.activity.photoIds.indexOf(photoId);
                this.activity.photoIds.remove(photoId);
                this.activity.showPhotos();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    protected void onDeleteFinished(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        CommonUtils.dismissDialog(progressDialog);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return deletePhoto((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onDeleteFinished((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = CommonUtils.showProgressDialog(activity.getActivity(), "正在删除图片");
    }
}
