/*
 * Callback interface that receives the View that was clicked.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface OnViewClickListener {


	void onViewClick(View view);

}
