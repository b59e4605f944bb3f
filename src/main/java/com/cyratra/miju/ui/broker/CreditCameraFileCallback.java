package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

/**
 * Takes a camera shot, shrinks it with ImageCompressor, and hands the smaller file to
 * showHeadImage.
 */
class CreditCameraFileCallback implements FileCallback
{
    final CreditPhotoSourceListener listener;

    CreditCameraFileCallback(CreditPhotoSourceListener creditPhotoSourceListener)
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
