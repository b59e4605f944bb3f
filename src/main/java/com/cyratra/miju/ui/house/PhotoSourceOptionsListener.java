/*
 * Handles the photo-source dialog. The first button takes a photo through the owner's
 * cameraHandler, the second picks one through its galleryHandler, and the third only dismisses.
 * The first two also log a message and close the dialog before starting. The resulting file then
 * arrives in a FileCallback that keeps this listener, reaching the owner through parent.owner.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ThreeButtonListener;

class PhotoSourceOptionsListener implements ThreeButtonListener {

    final AddPhotoOptionsListener parent;
    private final ThreeButtonDialog dialog;

    PhotoSourceOptionsListener(AddPhotoOptionsListener parent, ThreeButtonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onSecondAction() {
        parent.owner.onMessage("选择图片");
        dialog.dismiss();
        PickPhotoFileCallback callback = new PickPhotoFileCallback(this);
        parent.owner.galleryHandler.pickImage(callback);
    }

    @Override
    public void onThirdAction() {
        dialog.dismiss();
    }

    @Override
    public void onFirstAction() {
        parent.owner.onMessage("拍照");
        dialog.dismiss();
        TakePhotoFileCallback callback = new TakePhotoFileCallback(this);
        parent.owner.cameraHandler.takePhoto(callback);
    }

}
