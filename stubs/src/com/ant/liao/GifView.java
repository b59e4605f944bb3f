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

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		setImageResource(resId);
	}

	/** Every mode shows the image whole here, so the mode changes nothing. */
	public void setGifImageType(GifImageType type) {
	}
}
