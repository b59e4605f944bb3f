/*
 * Dialog button handler that dismisses the UpdateTask dialog, if any, then opens the latest
 * version's download link through the task's ui.
 */
package com.cyratra.miju.ui;

import android.content.DialogInterface;

class ForceUpdateConfirmListener implements DialogInterface.OnClickListener {
  final UpdateTask task;

  ForceUpdateConfirmListener(UpdateTask task) {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    if (task.dialog != null) {
      task.dialog.dismiss();
    }
    String url = task.ui.updateResult.latestVersion.downloadLink;
    // A null link leaves the dialog closed without opening anything.
    if (url != null) {
      task.ui.openUrl(url);
    }
  }
}
