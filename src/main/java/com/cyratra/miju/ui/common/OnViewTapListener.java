/*
 * Callback that takes a tapped View; ForwardClickListener calls it, and PicGridAdapter3 installs
 * it.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface OnViewTapListener {


	void onViewTap(View view);

}
