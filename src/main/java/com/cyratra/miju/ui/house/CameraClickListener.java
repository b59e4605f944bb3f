/*
 * Click listener whose every click calls onSaveClicked on the GridImageViewUI_ it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final GridImageViewUI_ owner;

    CameraClickListener(GridImageViewUI_ gridImageViewUI_) {
        owner = gridImageViewUI_;
    }

    @Override
    public void onClick(View v) {
        owner.onSaveClicked();
    }

}
