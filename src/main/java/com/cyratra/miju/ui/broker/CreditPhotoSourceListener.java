/*
 * Handles a three button photo source dialog on the credit screen, and every button dismisses the
 * dialog. The first two buttons start a camera capture or an album pick whose file callback,
 * holding this listener, later reaches ui.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ThreeButtonListener;

class CreditPhotoSourceListener implements ThreeButtonListener
{
    private final ThreeButtonDialog dialog;
    final CreditUI ui;

    CreditPhotoSourceListener(CreditUI ctx, ThreeButtonDialog dialog)
    {
        this.ui = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onFirstAction()
    {
        dialog.dismiss();
        CreditCameraFileCallback fileCallback = new CreditCameraFileCallback(this);
        ui.cameraHelper.takePicture(fileCallback);

    }

    @Override
    public void onSecondAction()
    {
        dialog.dismiss();

        CreditAlbumFileCallback fileCallback = new CreditAlbumFileCallback(this);
        ui.selectPictureBean.pickImage(fileCallback);

    }

    @Override
    public void onThirdAction()
    {
        // The third button cancels without starting any capture.
        dialog.dismiss();
    }
}
