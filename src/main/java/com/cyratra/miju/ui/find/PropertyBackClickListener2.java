/*
 * Sends a click on its view to goBack on the property search screen, which is the listener's only
 * state.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

class PropertyBackClickListener2 implements View.OnClickListener {
    final FindClientByPropertyUI_ activity;

    PropertyBackClickListener2(FindClientByPropertyUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
