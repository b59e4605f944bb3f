/*
 * Forwards a tap on a client question row to the list activity's onQuestionClick, passing only the
 * row position and ignoring the id.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;
import android.widget.AdapterView;

class ClientQuestionItemClickListener implements AdapterView.OnItemClickListener {
    final ClientQuestionListUI_ ui;

    ClientQuestionItemClickListener(ClientQuestionListUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.ui.onQuestionClick(i);
    }
}
