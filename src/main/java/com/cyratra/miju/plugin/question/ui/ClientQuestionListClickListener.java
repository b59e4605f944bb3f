/*
 * Opens the history question list on click, launching it from the list screen's activity through
 * the generated builder.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

class ClientQuestionListClickListener implements View.OnClickListener {
    final ClientQuestionListUI ui;

    ClientQuestionListClickListener(ClientQuestionListUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        HistoryQuestionListUI_.builder(this.ui.getActivity()).start();
    }
}
