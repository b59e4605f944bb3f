/*
 * Receives a picked image file and compresses it for screen display. The compressed file is then
 * put into the owner's pendingPic and added.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

class PickPhotoFileCallback implements FileCallback {

    final PhotoSourceOptionsListener parent;

    PickPhotoFileCallback(PhotoSourceOptionsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFileReady(File file) {
        // The compressed file, not the picked original, is what gets stored.
        File f = ImageCompressor.compressForScreen(file);
        // A new PicCache replaces any earlier pendingPic. It must be set before addPendingPic,
        // which is called with no argument.
        parent.parent.owner.pendingPic = new PicCache();
        parent.parent.owner.pendingPic.filePhoto = f;
        parent.parent.owner.addPendingPic();
    }

}
