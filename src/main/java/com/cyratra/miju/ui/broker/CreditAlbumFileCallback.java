package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

/**
 * Takes an album pick, shrinks it with ImageCompressor, and hands the smaller file to the credit
 * screen through showHeadImage.
 */
class CreditAlbumFileCallback implements FileCallback
{
    final CreditPhotoSourceListener listener;

    CreditAlbumFileCallback(CreditPhotoSourceListener creditPhotoSourceListener)
    {
        this.listener = creditPhotoSourceListener;
    }

    @Override
    public void onFileReady(File file)
    {

        file = ImageCompressor.compressForScreen(file);
        listener.ui.showHeadImage(file);

    }
}
