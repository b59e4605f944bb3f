package com.cyratra.miju.ui.house;

import android.view.View;

/**
 * Opens the grid of an album's images with request code 1314, passing the album's paths and the
 * screen's photo count.
 */
class PhotoItemClickListener implements View.OnClickListener {
    final PhotoHandler handler;

    PhotoItemClickListener(PhotoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        PhotoScanState pss = (PhotoScanState) v.getTag();
        GridImageViewUI_.intentBuilder(handler.ui.getActivity()).setPaths(pss.paths).setPhotoCount(handler.ui.photoCount).startForResult(1314);
    }
}
