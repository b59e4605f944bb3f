/*
 * Calls goBack on the client question screen when the attached view is clicked.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SomeClientQuestionUI_ ui;

    RefreshClickListener(SomeClientQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        this.ui.goBack();
    }
}
