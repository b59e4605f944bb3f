/*
 * Copies the typed reply, trimmed of surrounding whitespace, into the question. It then opens that
 * question in the reply editor under request code 2.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

class ReplySubmitClickListener implements View.OnClickListener {
    final ReplyQuestionUI ui;

    ReplySubmitClickListener(ReplyQuestionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        this.ui.question.replyQuestion = this.ui.replyView.getText().toString().trim();
        EditReplyQuestionUI_.builder(this.ui.getActivity()).setModel(this.ui.question).start(2);
    }
}
