/*
 * Opens the grid image picker for the clicked folder, passing the folder's paths and the screen's
 * photoCount, with request code 1314.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoHandler handler;

    PhotoItemClickListener(PhotoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        PhotoScanState pss = (PhotoScanState) v.getTag();
        GridImageViewUI_.createIntentBuilder(handler.ui.getActivity()).withImagePaths(pss.paths).withPhotoCount(handler.ui.photoCount).start(1314);
    }
}
