/*
 * Routes a click on the attached view to the reply editor's openClientHomepage and does nothing
 * else.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

class EditReplySubmitClickListener implements View.OnClickListener {
    final EditReplyQuestionUI_ ui;

    EditReplySubmitClickListener(EditReplyQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        this.ui.openClientHomepage();
    }
}
