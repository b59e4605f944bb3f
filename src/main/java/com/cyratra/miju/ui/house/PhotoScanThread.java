/*
 * Walks external storage for photos off the UI thread, starting at the storage root, through the
 * photo screen's scanForPhotos.
 */
package com.cyratra.miju.ui.house;

import android.os.Environment;

class PhotoScanThread extends Thread {
    final PhotoUI ui;

    PhotoScanThread(PhotoUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        String root = Environment.getExternalStorageDirectory()
                .getPath();
        ui.scanForPhotos(root);
    }
}
