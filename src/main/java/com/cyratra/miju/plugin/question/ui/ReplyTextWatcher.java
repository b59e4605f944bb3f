package com.cyratra.miju.plugin.question.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the editor's counter at the characters left out of 500 while the reply is typed.
 */
class ReplyTextWatcher implements TextWatcher {
    final EditReplyQuestionUI ui;

    ReplyTextWatcher(EditReplyQuestionUI ui) {
        this.ui = ui;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Example: 12 characters with spaces around them show 488, because the spaces are trimmed
     * first.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed length, as the reply is trimmed when it is sent; longer input shows a negative
        // count.
        this.ui.countView.setText(500 - s.toString().trim().length() + "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
