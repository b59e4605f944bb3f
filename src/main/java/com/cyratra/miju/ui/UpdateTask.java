/*
 * Background task that asks ui.cacheBean for an update and, when a different version with a
 * download link comes back, shows a dialog pointing to it. runTask stores the current app version
 * in ui.lastUrl and the returned data in ui.updateResult, and finish reads both, so that order is
 * required. The dialog is kept in the dialog field so the button listeners can dismiss it.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.cyratra.miju.api.result.CheckUpdateResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.task.BaseDialogTask;

class UpdateTask extends BaseDialogTask<Void, Void> {
  final MainUI ui;

  Dialog dialog;

  public UpdateTask(MainUI ui, Activity activity) {
    super(activity);
    this.ui = ui;
  }

  @Override
  protected void runTask(Void... params) {
    ui.lastUrl = MBApplication.getInstance().appVersion;
    String plat = ui.cacheBean.getPlatform();
    CheckUpdateResult result = ui.cacheBean.checkUpdate(plat, ui.lastUrl);
    // validateOrThrow runs before the data is read; if it throws, updateResult keeps whatever
    // value it had before.
    result.validateOrThrow();
    if (result.getData() != null && !result.getData().equals("")) {
      ui.updateResult = result.getData();
    }
  }

  @Override
  protected void finish(Boolean result) {
    super.finish(result);
    // With a false result only the base finish handling runs and no dialog is built.
    if (!result)
      return;
    if (ui.updateResult == null || ui.updateResult.equals(""))
      return;

    // When isSupport is set the dialog has a cancel button; otherwise only confirm exists, and
    // since neither dialog is cancelable, that one stays up until confirmed.
    if (ui.updateResult.isSupport) {
      // A dialog appears only when versionName differs from ui.lastUrl: with both at "2.1" nothing
      // is shown.
      if (ui.updateResult.latestVersion != null && ui.updateResult.latestVersion.downloadLink != null
          && !ui.updateResult.latestVersion.versionName.equals(ui.lastUrl)) {
        // The update flag in appConfig is set before the dialog is built.
        ui.appConfig.isCheckUpdate().put(true);
        String message = ui.updateResult.latestVersion.versionDesc == null ? "" : ui.updateResult.latestVersion.versionDesc;
        dialog = new AlertDialog.Builder(this.context)
            .setTitle("检查到新版本")
            .setMessage(message)
            .setPositiveButton("确定", new ForceUpdateConfirmListener(this))
            .setNegativeButton("取消", new DismissClickListener(this))
            .setCancelable(false).create();
        if (dialog != null) {
          dialog.show();
        }
      }
    } else {
      // This branch checks latestVersion for null before reading downloadLink.
      if (ui.updateResult.latestVersion != null && ui.updateResult.latestVersion.downloadLink != null
          && !ui.updateResult.latestVersion.versionName.equals(ui.lastUrl)) {
        ui.appConfig.isCheckUpdate().put(true);
        String message = ui.updateResult.latestVersion.versionDesc == null ? "" : ui.updateResult.latestVersion.versionDesc;
        // This branch builds on MainUI.instance rather than the task's context; with no instance
        // it logs an error and shows nothing.
        if (MainUI.instance == null) {
          AppLogger.logError("MainUI", "getActivity() is null.");
        } else {
          dialog = new AlertDialog.Builder(MainUI.instance)
              .setTitle("检查到新版本")
              .setMessage(message)
              .setPositiveButton("确定", new UpdateConfirmListener(this))
              .setCancelable(false).create();
          if (dialog != null) {
            dialog.show();
          }
        }
      }
    }
  }
}
