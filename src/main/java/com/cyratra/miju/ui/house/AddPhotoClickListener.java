/*
 * Click listener that passes each click, with its view, to the owner's onSaveClicked.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {

    final AddPhotoUI owner;

    AddPhotoClickListener(AddPhotoUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSaveClicked(view);
    }

}
