/*
 * Increments the screen's page counter before loading, so each tap fetches the next page of
 * messages.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

class SendMsgHousesAddClickListener implements View.OnClickListener {
  final SendMsgHousesUI ui;

  SendMsgHousesAddClickListener(SendMsgHousesUI ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.page++;
    ui.loadMessages();
  }
}
