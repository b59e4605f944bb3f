/*
 * Forwards a click on its view to the condition search screen's goBack method; that screen is the
 * listener's only state.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

class ConditionBackClickListener implements View.OnClickListener {
    final FindClientByConditionUI_ activity;
    ConditionBackClickListener(FindClientByConditionUI_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
