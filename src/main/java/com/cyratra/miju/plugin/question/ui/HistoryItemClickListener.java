/*
 * Forwards a tap on a history row to the history activity's onItemClicked, passing only the row
 * position and ignoring the id.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryQuestionListUI_ ui;

    HistoryItemClickListener(HistoryQuestionListUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.ui.onItemClicked(i);
    }
}
