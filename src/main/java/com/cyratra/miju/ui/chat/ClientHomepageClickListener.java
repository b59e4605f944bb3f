/*
 * Hides the keyboard, then opens the client homepage for the thread's related user, passing that
 * user's id as the customer id.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

import com.cyratra.miju.ui.client.ClientHomepageUI_;

class ClientHomepageClickListener implements android.view.View.OnClickListener {
  final ChattingUI ui;

  ClientHomepageClickListener(ChattingUI ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View v) {
    ui.hideKeyboard();
    ClientHomepageUI_.intent(ui.getActivity()).withCustomerId(ui.thread.relUser.id).start();
  }
}
