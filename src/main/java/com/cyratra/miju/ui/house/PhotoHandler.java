/*
 * Turns scan results posted by the photo scan into list entries on the photo screen, running on
 * the Looper of the thread that created the handler. For message code 0, it inflates a photo_item
 * and fills it with the folder thumbnail, the folder name and photo count. It tags the entry with
 * its PhotoScanState, wires a click listener and appends the entry to the screen's container.
 * Other codes are ignored.
 */
package com.cyratra.miju.ui.house;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;

import java.io.File;

class PhotoHandler extends Handler {
    final PhotoUI ui;

    PhotoHandler(PhotoUI ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                PhotoScanState photoScanState = (PhotoScanState) message.obj;
                final View photoContainer = ui.inflater.inflate(R.layout.photo_item, null);
                File file = new File(photoScanState.path);
                ImageView thumbnailImageView = (ImageView) photoContainer.findViewById(R.id.photo_thumb);
                thumbnailImageView.setImageDrawable(photoScanState.thumbnail);
                TextView labelTextView = (TextView) photoContainer.findViewById(R.id.photo_label);
                // A state with path "/sdcard/DCIM/Camera" and count 12 is labelled "Camera ( 12
                // )".
                labelTextView.setText(file.getName() + " ( " + photoScanState.count + " )");
                // The tag lets PhotoItemClickListener recover the folder's photo paths from the
                // clicked view.
                photoContainer.setTag(photoScanState);
                photoContainer.setOnClickListener(new PhotoItemClickListener(this));
                ui.photoContainer.addView(photoContainer);
        }
    }
}
