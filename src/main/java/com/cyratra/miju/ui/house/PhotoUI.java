/*
 * Activity that lists image folders found on storage. startLoading shows a progress dialog and
 * starts a PhotoScanThread; scanForPhotos walks a directory tree recursively and collects image
 * files for each qualifying folder. Each folder with images becomes a PhotoScanState with a
 * subsampled thumbnail of its first image and is posted to the PhotoHandler as message 0.
 * scanDepth tracks the recursion so the dialog is dismissed once the outermost call returns. A
 * photo picked under SELECT_PHOTO is passed straight back as this activity's result before it
 * closes.
 */
package com.cyratra.miju.ui.house;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.util.CommonUtils;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.photolist_index)
public class PhotoUI extends BaseActivity {

	@ViewById
	LinearLayout photoContainer;

	ProgressDialog progressDialog;
	LayoutInflater inflater;
	@Extra
	int photoCount;

	static final int SELECT_PHOTO = 1314;

	/**
	 * Depth-first: subdirectories are scanned as they are met, so their groups are posted before
	 * the current folder's. Only files directly inside a folder whose trimmed, upper-cased name is
	 * in the list below count. For example, /x/DCIM/Camera/a.jpg gives folder "CAMERA" and suffix
	 * "JPG" and is kept, while the same file under /x/DCIM is not.
	 */
	void scanForPhotos(String rootPath) {
		scanDepth++;
		File rootFolder = new File(rootPath);
		// listFiles returns null for a path that is not a readable directory; the loop is then
		// skipped, but the depth is still decremented below.
		File[] files = rootFolder.listFiles();
		String folderName;
		PhotoScanState group = new PhotoScanState();
		group.path = rootPath;
		folderName = rootFolder.getName().trim().toUpperCase();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					scanForPhotos(files[i].getPath());
				} else {
					if (folderName.equals("PICTURES")
							|| folderName.equals("CAMERA")
							|| folderName.equals("PICTURE")
							|| folderName.equals("DOWNLOAD")
							|| folderName.equals("SCREENSHOTS")
							|| folderName.equals("100MEDIA")
							|| folderName.equals("NIGHTVISIONCAMERA")
							|| folderName.equals("SDCARD")
							|| folderName.equals("PHOTO")
                            || folderName.equals("PHOTOS")) {
						String fileName = files[i].getName();
						// The suffix is taken after the last dot, so "a.tar.png" yields "PNG";
						// names without a dot are skipped.
						if (fileName.indexOf(".") > -1) {
							String suffixName = fileName.substring(fileName
									.lastIndexOf(".") + 1, fileName.length());
							suffixName = suffixName.toUpperCase();
							if (suffixName.equals("JPEG")
									|| suffixName.equals("JPG")
									|| suffixName.equals("PNG")
									|| suffixName.equals("GIF")
									|| suffixName.equals("BMP")) {
								group.paths.add(files[i].getPath());
							}
						}
					}
				}
			}
		}
		if (!group.paths.isEmpty()) {
			group.count = group.paths.size();
			String path = group.paths.get(0);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// An inSampleSize above 1 makes the decoder return a reduced image, which keeps the
			// thumbnail's memory small.
			options.inSampleSize = 7;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			group.thumbnail = new BitmapDrawable(bitmap);

			Message message = new Message();
			message.what = 0;
			group.label = path;
			message.obj = group;
			handler.sendMessage(message);

			// The dialog is dismissed after the first non-empty folder, or when the top-level scan
			// ends if no folder had images.
			CommonUtils.dismissDialog(progressDialog);
		}
		// Every call pairs its increment with this decrement, so a depth of 0 means the outermost
		// scan has finished.
		scanDepth--;
		if (scanDepth == 0) {
			CommonUtils.dismissDialog(progressDialog);
		}
	}

	/**
	 * Shared by all recursive calls; it returns to 0 after each complete scan.
	 */
	private int scanDepth;

	private Handler handler = new PhotoHandler(this);

	@Click
	public void onBackClick() {
		onBackPressed();
	}

	/**
	 * Only an OK result is forwarded; a cancelled pick keeps the list open.
	 */
	@OnActivityResult(SELECT_PHOTO)
	void onPhotoResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			setResult(resultCode, data);
			onBackClick();
		}
	}

	@AfterViews
	void startLoading() {
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在努力为您加载数据...");
		inflater = LayoutInflater.from(this);
		PhotoScanThread photoScanThread = new PhotoScanThread(this);
		photoScanThread.start();
	}

}
