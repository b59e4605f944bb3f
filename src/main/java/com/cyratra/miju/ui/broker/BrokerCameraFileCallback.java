package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

/**
 * Takes a camera shot, shrinks it, and passes the compressed file to showIdCardImage on the credit
 * screen.
 */
class BrokerCameraFileCallback implements FileCallback
{
    final BrokerPhotoSourceListener listener;

    BrokerCameraFileCallback(BrokerPhotoSourceListener brokerPhotoSourceListener)
    {
        this.listener = brokerPhotoSourceListener;
    }

    @Override
    public void onFileReady(File file)
    {

        file = ImageCompressor.compressForScreen(file);
        listener.ui.showIdCardImage(file);

    }
}
