/*
 * Handles the three buttons of the photo dialog. The first picks from the camera, the second picks
 * from the album, and the third only closes the dialog. A picked file reaches the chat screen
 * through the two file callbacks, and the screen sends it.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ThreeButtonListener;

class PhotoPickerCallback implements ThreeButtonListener {
final ChattingUI ui;
private final ThreeButtonDialog dialog;

  PhotoPickerCallback(ChattingUI ui, ThreeButtonDialog dialog) {
    this.ui = ui;
    this.dialog = dialog;
  }

  @Override
  public void onThirdAction() {
    dialog.dismiss();
  }

  @Override
  public void onFirstAction() {
    // Each action dismisses the dialog first, so it is gone before a picker opens.
    dialog.dismiss();
    ui.showToast("拍照");
    ui.resultHandler.pickFromCamera(new CameraPickCallback(this));
  }

  @Override
  public void onSecondAction() {
    dialog.dismiss();
    ui.showToast("相册");
    ui.clientResultHandler.pickImage(new AlbumPickCallback(this));
  }
}
