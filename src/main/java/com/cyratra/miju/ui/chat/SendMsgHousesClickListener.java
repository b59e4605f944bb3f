/*
 * Calls the screen's onBackClicked, whichever view was clicked.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

class SendMsgHousesClickListener implements View.OnClickListener {
  final SendMsgHousesUI_ ui;

  SendMsgHousesClickListener(SendMsgHousesUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onBackClicked();
  }
}
