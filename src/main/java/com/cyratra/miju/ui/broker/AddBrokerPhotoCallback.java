/*
 * Shrinks a newly supplied photo file for screen display, wraps it in a PicCache, stores that as
 * the screen's newPic and then calls addPicture on the screen.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

class AddBrokerPhotoCallback implements FileCallback
{
    final AddBrokerPhotoUI ui;

    AddBrokerPhotoCallback(AddBrokerPhotoUI activity)
    {
        this.ui = activity;
    }

    @Override
    public void onFileReady(File file)
    {
        // The compressed file replaces the parameter, so the uncompressed original is never stored
        // in the cache.
        file = ImageCompressor.compressForScreen(file);
        PicCache cache = new PicCache();
        cache.filePhoto = file;
        this.ui.newPic = cache;
        this.ui.addPicture();

    }
}
