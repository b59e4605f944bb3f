/*
 * Dialog button handler that closes the dialog held by its UpdateTask, skipping the dismiss while
 * that task has no dialog.
 */
package com.cyratra.miju.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final UpdateTask task;

  DismissClickListener(UpdateTask task) {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    if (task.dialog != null) {
      task.dialog.dismiss();
    }
  }
}
