/*
 * Receives a picture file and hands it to AddBrokerPhotoUI: each ready file replaces ui.newPic
 * with a new PicCache holding that file, and then ui.addPicture() runs.
 */
package com.cyratra.miju.ui.broker;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.base.FileCallback;

import java.io.File;

class BrokerFileCallback
    implements FileCallback
{


    final AddBrokerPhotoUI ui;

    BrokerFileCallback(AddBrokerPhotoUI addbrokerphotoui) {
        ui = addbrokerphotoui;
    }

    @Override
    public void onFileReady(File filePicture) {
        ui.newPic = new PicCache();
        ui.newPic.filePhoto = filePicture;
        ui.addPicture();
    }
}
