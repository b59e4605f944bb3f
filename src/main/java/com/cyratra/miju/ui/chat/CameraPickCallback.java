/*
 * Takes the file made by the camera pick and passes it, through the owning picker callback, to the
 * chat screen's send method.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.base.FileCallback;

import java.io.File;

class CameraPickCallback implements FileCallback {
final PhotoPickerCallback owner;

  CameraPickCallback(PhotoPickerCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onFileReady(File file) {
    owner.ui.sendFile(file);
  }
}
