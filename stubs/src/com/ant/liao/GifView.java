// Stands in for the GifView library's com.ant.liao.GifView (not served by any repository): an ImageView that shows the
// image it is given.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the given drawable as it decodes through the platform (a GIF shows its first frame).
 */
public class GifView extends ImageView {

	private GifImageType imageType = GifImageType.SYNC_DECODER;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		setImageResource(resId);
	}

	/** Kept for the record; every mode shows the image whole here. */
	public void setGifImageType(GifImageType type) {
		imageType = type;
	}
}
