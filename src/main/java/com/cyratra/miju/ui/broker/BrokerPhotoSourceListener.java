/*
 * Handles the three buttons of a photo source dialog on the credit screen. Each button closes the
 * dialog first. The first two buttons then start a camera capture or an album pick, and their file
 * callback receives the chosen file.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ThreeButtonListener;

/**
 * Works like CreditPhotoSourceListener, but also toasts the chosen source. Its callbacks end in
 * showIdCardImage rather than showHeadImage.
 */
class BrokerPhotoSourceListener implements ThreeButtonListener
{
    private final ThreeButtonDialog dialog;
    final CreditUI ui;

    BrokerPhotoSourceListener(CreditUI ctx, ThreeButtonDialog dialog)
    {
        this.ui = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onFirstAction()
    {
        dialog.dismiss();
        ui.showToast("拍照");
        // The callback holds this listener so it can reach ui once the file is ready.
        ui.cameraHelper.takePicture(new BrokerCameraFileCallback(this));

    } @Override
    public void onSecondAction()
    {
        dialog.dismiss();
        ui.showToast("相册");
        BrokerAlbumFileCallback fileCallback = new BrokerAlbumFileCallback(this);
        ui.selectPictureBean.pickImage(fileCallback);

    }

    @Override
    public void onThirdAction()
    {
        // The third button only closes the dialog, so no capture or pick starts.
        dialog.dismiss();
    }
}
