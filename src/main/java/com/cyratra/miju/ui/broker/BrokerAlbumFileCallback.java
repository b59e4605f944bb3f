package com.cyratra.miju.ui.broker;

import com.cyratra.miju.ui.base.FileCallback;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

/**
 * Takes an album pick, shrinks it, and passes the compressed file, not the original, to
 * showIdCardImage.
 */
class BrokerAlbumFileCallback implements FileCallback
{
    final BrokerPhotoSourceListener listener;

    BrokerAlbumFileCallback(BrokerPhotoSourceListener brokerPhotoSourceListener)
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
