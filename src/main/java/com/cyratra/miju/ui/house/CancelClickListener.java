/*
 * Click listener whose every click calls onBackClicked on the GridImageViewUI_ it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final GridImageViewUI_ owner;

    CancelClickListener(GridImageViewUI_ gridImageViewUI_) {
        owner = gridImageViewUI_;
    }

    @Override
    public void onClick(View v) {
        owner.onBackClicked();		
	}

}
