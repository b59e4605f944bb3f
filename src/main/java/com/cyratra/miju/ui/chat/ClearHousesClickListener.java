/*
 * Asks for confirmation before clearing the list shown by MsgHousesAskUI, with a dialog whose text
 * includes that UI's title.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

import com.cyratra.miju.ui.common.SimpleAlertDialog;

class ClearHousesClickListener implements View.OnClickListener {
    final MsgHousesAskUI msgHousesAskUi;

    @Override
    public void onClick(View view) {
        // Stored in the UI's loader field rather than a local, because ClearHousesDialogListener
        // later reaches the dialog through it to dismiss it.
        this.msgHousesAskUi.loader = new SimpleAlertDialog(this.msgHousesAskUi.getActivity());
        
        msgHousesAskUi.loader.messageView.setText("是否清空"+ msgHousesAskUi.getTitle() + "信息？");
        msgHousesAskUi.loader.setListener(new ClearHousesDialogListener(this));
        msgHousesAskUi.loader.show();
        
    }

    ClearHousesClickListener(MsgHousesAskUI msgHousesAskUi) {
        this.msgHousesAskUi = msgHousesAskUi;
    }
}
