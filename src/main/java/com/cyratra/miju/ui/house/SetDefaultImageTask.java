/*
 * Sets a house's default image through the house service on a background thread while a progress
 * dialog shows, and reloads the photos when the service reports success. When it finishes, it
 * dismisses the dialog and shows a success or failure toast.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cyratra.miju.util.CommonUtils;

class SetDefaultImageTask extends AsyncTask<String, Void, Boolean> {
    final HousePhotoSeeUI ui;
    private ProgressDialog progressDialog;

    SetDefaultImageTask(HousePhotoSeeUI ui) {
        this.ui = ui;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "正在设置房源默认图片");
    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean rst = false;
        try {
            // Only params[0] is used; an empty argument list throws, is caught, and ends as a
            // failure.
            String url = params[0];
            boolean deleteResult = ui.houseService.setDefaultHouseImage(ui.houseId, url);
            if (deleteResult) {
                // loadPhotos runs here on the background thread, before onPostExecute and its
                // toast.
                ui.loadPhotos();
            }
            rst = deleteResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    @Override
    protected void onPostExecute(Boolean rst) {
        super.onPostExecute(rst);

        CommonUtils.dismissDialog(progressDialog);
        if (rst) {
            ui.showToast("设置成功");
        } else {
            ui.showToast("设置失败");
        }
    }

}
