package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

import com.cyratra.miju.util.CommonUtils;

/**
 * Starts a delete task for the photo currently shown, but only when CommonUtils.isTaskIdle
 * reports true for the existing task.
 */
class HousePhotoDownloadDialogListener implements DialogInterface.OnClickListener {
    final HousePhotoSeeUI activity;

    HousePhotoDownloadDialogListener(HousePhotoSeeUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (CommonUtils.isTaskIdle(activity.deleteTask)) {
            activity.deleteTask = new HousePhotoDeleteTask(activity);
            String currentPhotoId = activity.currentPhotoId();
            activity.deleteTask.execute(new String[]{currentPhotoId});
        }
    }
}
