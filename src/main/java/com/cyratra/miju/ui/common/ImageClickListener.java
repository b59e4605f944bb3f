/*
 * Click handler for a chat image. It opens the image viewer from the item view's activity with a
 * one-element list holding imageUrl, which carries the LOCAL prefix that bindMessage adds for
 * images still sending.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.ui.broker.ImageViewerBuilder;
import com.cyratra.miju.ui.broker.ImageViewerUI_;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
    String imageUrl;

    final ChatMessageItemView adapter;

    public ImageClickListener(final ChatMessageItemView adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

	@Override
    public void onClick(View view) {
        ImageViewerBuilder builder = ImageViewerUI_.builder(adapter.activity);

        ArrayList<String> images = new ArrayList<String>();
        images.add(imageUrl);

        builder.withType(true);
        builder.withGuids(images);
        builder.launch();
    }
}
