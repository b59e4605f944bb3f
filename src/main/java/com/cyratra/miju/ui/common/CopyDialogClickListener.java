/*
 * Handles a choice made in the dialog built by showCopyDialog.
 */
package com.cyratra.miju.ui.common;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.ui.chat.ChattingUI;
import com.cyratra.miju.util.ClipboardUtils;

class CopyDialogClickListener implements DialogInterface.OnClickListener {
    final ChatMessageItemView adapter;

    private final TextView textView;

    CopyDialogClickListener(final ChatMessageItemView adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
	public void onClick(DialogInterface dialog, int item) {
        // Item 0, the first dialog entry, copies the text view's current text and shows a toast on
        // ChattingUI.activeInstance. Every choice then dismisses the dialog stored in the item
        // view.
        if (item == 0) {
            ClipboardUtils.copyText(textView.getText().toString(), ChattingUI.activeInstance);
            Toast.makeText(ChattingUI.activeInstance, "文本已复制到粘贴板", 2000).show();
        }
        if (this.adapter.dialog != null)
            this.adapter.dialog.dismiss();
    }
}
