/*
 * Takes the image file chosen from the album and passes it, through the owning picker callback, to
 * the chat screen to be sent.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.base.FileCallback;

import java.io.File;

class AlbumPickCallback implements FileCallback {
final PhotoPickerCallback owner;

  AlbumPickCallback(PhotoPickerCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onFileReady(File file) {
    owner.ui.sendFile(file);
  }
}
