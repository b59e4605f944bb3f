/*
 * Closes the tag search screen through its close method whenever the view it is attached to is
 * clicked.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

class TagBackClickListener implements View.OnClickListener {
    final FindClientByTagUI_ activity;

    TagBackClickListener(FindClientByTagUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
