/*
 * Accepts a house through the repository in the background behind a progress dialog, then reports
 * the outcome on the UI thread. On success, doInBackground also reloads the broker house into the
 * screen. onPostExecute dismisses the dialog; on success it shows a destination toast for
 * colleague houses, marks the screen saved and shows its loading dialog, and on failure it shows a
 * failure toast.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cyratra.miju.domain.House;
import com.cyratra.miju.util.CommonUtils;

class SaveHouseTask2 extends AsyncTask<Object, Void, Boolean> {
    final MyHouseHomepageUI ui;
    private ProgressDialog progressDialog;

    SaveHouseTask2(MyHouseHomepageUI ui) {
        this.ui = ui;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = CommonUtils.showProgressDialog(ui.asActivity(), "房源正在保存");
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        boolean rst = false;
        try {
            // The params must be a String, an Integer and a Long, in that order. A wrong type or a
            // missing entry throws inside the try, which is caught and reported as a failure.
            String houseId = (String) params[0];
            int type = (Integer) params[1];
            long historyVersion = (Long) params[2];
            ui.houseRepository.acceptHouse(houseId, type, historyVersion);
            // The house is reloaded from the local store only after acceptHouse returns without
            // throwing; the views are left to onPostExecute.
            ui.brokerHouse = ui.houseRepository.getBrokerHouse(ui.brokerHouseId);
            rst = true;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    @Override
    protected void onPostExecute(Boolean rst) {
        super.onPostExecute(rst);
        CommonUtils.dismissDialog(progressDialog);
        if (rst) {
            // Only COLLEAGE_HOUSE shows a toast, and a house both for sale and for rent shows both
            // toasts in turn.
            switch (ui.houseType) {
                case BROKER_HOUSE:
                    break;
                case CUSTOMER_HOUSE:
                    break;
                case COLLEAGE_HOUSE:
                    House h = ui.brokerHouse.houseInfo;
                    if (h.isSale) {
                        ui.showToast("房源已保存到二手房");
                    }
                    if (h.isRent) {
                        ui.showToast("房源已保存到出租房");
                    }
                    break;
            }

          ui.markSaved();
          ui.loadingDialog.show();
        } else {
            ui.showToast("接收房源失败");
        }
    }
}
