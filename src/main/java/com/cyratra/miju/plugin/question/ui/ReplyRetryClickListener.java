/*
 * Routes a click on the attached view to the reply screen's openClientHomepage and does nothing
 * else.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

class ReplyRetryClickListener implements View.OnClickListener {
    final ReplyQuestionUI_ ui;

    ReplyRetryClickListener(ReplyQuestionUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        this.ui.openClientHomepage();
    }
}
