package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.FileUtils;
import com.cyratra.miju.util.HttpImageDownloader;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves the photo shown in the viewer to the pictures folder: a local file is copied, a guid is
 * fetched from the image server at screen size. A toast tells where it went.
 */
class PhotoDownloadTask extends AsyncTask<String, Void, File> {

    final BrokerPhotoSeeUI owner;

    ProgressDialog progressDialog;

    PhotoDownloadTask(BrokerPhotoSeeUI owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        // Created here, on the UI thread, before the background work starts.
        progressDialog = CommonUtils.showProgressDialog(owner.getActivity(), "正在下载图片...");
    }

    @Override
    protected File doInBackground(String... params) {
        // Only the first parameter is used: a local path or a guid for the image server.
        String path = params[0];
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "miju");
            // The result is ignored. A folder that already exists is fine.
            dir.mkdirs();
            // The millisecond timestamp keeps saves from overwriting one another.
            File target = new File(dir, "miju_" + System.currentTimeMillis() + ".jpg");
            // A local path may carry the "file://" prefix that the image loader uses.
            if (PathUtils.isLocalPath(path)) {
                // A return of 0 from copyFile counts as success. Any other value returns null and
                // shows the failure toast.
                return FileUtils.copyFile(path.replaceFirst("^file://", ""), target.getPath()) == 0 ? target : null;
            }
            // The server copy is fetched at the screen size held in windowWidth and windowHeight.
            byte[] content = HttpImageDownloader.download(ImageHelper.buildImageUrl(path, BrokerPhotoSeeUI.windowWidth, BrokerPhotoSeeUI.windowHeight));
            OutputStream out = new FileOutputStream(target);
            try {
                out.write(content);
            } finally {
                // The stream is closed even when the write throws.
                out.close();
            }
            return target;
        } catch (Exception e) {
            // Any failure returns null, which onPostExecute reports as a failed download.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Closed before either toast.
        CommonUtils.dismissDialog(progressDialog);
        if (file != null) {
            owner.showToast("图片已保存到" + file.getAbsolutePath());
        } else {
            owner.showToast("下载失败");
        }
    }
}
