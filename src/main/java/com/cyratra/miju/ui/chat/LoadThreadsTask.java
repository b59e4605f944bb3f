/*
 * Loads more messages on a background thread. Then, in onPostExecute on the UI thread, it tells
 * the message adapter its data changed and ends the list's loading state.
 */
package com.cyratra.miju.ui.chat;

import android.os.AsyncTask;

class LoadThreadsTask extends AsyncTask<Void, Void, Void> {
  final ChattingBackListener outer;

  LoadThreadsTask(ChattingBackListener outer) {
    this.outer = outer;
  }

  protected Void loadThreads(Void... params) {
    outer.ui.loadMoreMessages(false);
    return null;
  }

  protected void refreshUi(Void result) {
    // This runs from onPostExecute, so the view changes happen on the UI thread and not in
    // doInBackground.
    outer.ui.messageAdapter.notifyDataSetChanged();
    outer.ui.messageList.onLoadComplete();
  }

  @Override
  protected Void doInBackground(Void... params) {
    return loadThreads(params);
  }

  @Override
  protected void onPostExecute(Void result) {
    refreshUi(result);
  }
}
