package com.cyratra.miju.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.app.ActivityStack;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.prefs.AppPaths;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.util.Assert;

public final class CommonUtils {

	/** 将 dp 单位转换为 px */
	public static int dpToPx(int dp) {
		// The density ratio is relative to 160 dpi. For example, 480 dpi times 10 dp gives 30 px,
		// truncated toward zero.
		DisplayMetrics metrics = MBApplication.getInstance().getDisplayMetrics2();
		return (int) (metrics.densityDpi / 160.0 * dp);
	}

	/**
	 * Returns null when no Activity is available. The dialog is new and not yet showing, so it is
	 * always shown.
	 */
	public static ProgressDialog showProgressDialog(Context context, String message) {
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		}else {
			// A non-Activity context cannot host a dialog, so it falls back to the main Activity.
			activity = ActivityStack.getInstance().findMainActivity();
			if (activity == null) {
				return null;
			}
		}
		ProgressDialog dialog = new ProgressDialog(activity);
	    dialog.setIndeterminate(true);
	    dialog.setMessage(message);
	    dialog.setCanceledOnTouchOutside(false);
	    if (dialog != null && dialog.isShowing()) {
	        dialog.dismiss();
	    }else{
	        dialog.show();
	        }
	    return dialog;    
	}

	/** 返回屏幕分辨率 */
	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		if (activity == null) {
			throw new RuntimeException("Activity must not be null.");
		}
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * Uses the default name and suffix for the type.
	 */
	public static File getOutputMediaFile(int mediaType, String saveDir) {
		return createOutputFile(mediaType, saveDir, null, null);
	}

	/**
	 * Create a File for saving an image (type 1) or a video (type 2).
	 * 
	 * @param saveDir
	 *            the directory appended to the root directory
	 */
	public static File createOutputFile(int mediaType, String saveDir,
			String name, String suffix) {

		final String MEDIA_DIR;
		if (!isExternalStorageMounted()) {
			// Falls back to a fixed system temp path when no external storage is mounted. saveDir
			// is ignored in that case.
			MEDIA_DIR = "/data/local/tmp/";
		} else {
			MEDIA_DIR = AppPaths.rootDir + saveDir;
		}

		Assert.isTrue(mediaType >= 1 && mediaType <= 2, "类型错误");
		Assert.hasText(MEDIA_DIR, "目录不能空");
		File mediaStorageDir = new File(MEDIA_DIR);
		// 创建一个保存的目录
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("getOutputMediaFile", "创建目录失败");
				throw new RuntimeException("创建目录失败");
			}
			// 存入nomedia文件
			File nomedia = new File(mediaStorageDir, ".nomedia");
			try {
				 // 如果文件不存在，则创建一个新文件
				nomedia.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		File mediaFile = null;
		// A blank name becomes a type prefix plus a timestamp, for example I20240101_120000.
		if (name == null || name.equals("")) {
			// 创建媒体文件的名称
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date());
			if (mediaType == 1) {
				name = "I" + timeStamp;
			} else if (mediaType == 2) {
				name = "V" + timeStamp;
			} else {
				throw new RuntimeException("类型错误");
			}
		}
		if (suffix == null || suffix.equals("")) {
			// 创建媒体文件后缀
			if (mediaType == 1) {
				suffix = ".jpg";
			} else if (mediaType == 2) {
				suffix = ".mp4";
			} else {
				throw new RuntimeException("类型错误");
			}
		}
		try {
			// createTempFile adds random digits after the name, so the result is unique. The name
			// needs at least 3 characters. Returns null on IOException.
			mediaFile = File.createTempFile(name, suffix, mediaStorageDir);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mediaFile;
	}

	/**
	 * 从textview读取整数,若获取不到或者不是正确的整数格式则使用默认值
	 * */
	public static Integer parseIntOrDefault(TextView tv, Integer defaultval) {
		Integer i = null;
		try {
			// A null tv throws NullPointerException. Only a parse failure uses the default, which
			// may itself be null.
			i = Integer.valueOf(tv.getText().toString().trim());
		} catch (NumberFormatException e) {
			i = defaultval;
		}
		return i;
	}

	/**
	 * Read tag from view. Neither the view nor its tag may be null.
	 * 
	 * @param view
	 *            the view to read tag.
	 * @param tagClass
	 *            the actual type of tag.
	 * @param <T>
	 *            specify the actual type of tag.
	 * @return the tag from view.
	 */
	public static <T> T getViewTag(View view, Class<T> tagClass) {
		Preconditions.checkNotNull(view);
		Object tag = view.getTag();
		Preconditions.checkNotNull(tag);
		// Unchecked cast. tagClass is unused, so a wrong type surfaces later as ClassCastException
		// at the caller.
		return (T) tag;
	}

	public static void dismissDialog(ProgressDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public static void sendSms(Context context, String toMobile, String body) {
		// A null number opens the composer with no recipient.
		String phoneStr = toMobile == null ? "" : toMobile;
		Uri smsToUri = Uri.parse("smsto:" + phoneStr);
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", body);
		context.startActivity(intent);
	}

	/**
	 * Cancel a task when it is running.
	 * 
	 * @param task
	 *            the task to be cancelled, can be null
	 */
	public static void cancelTask(AsyncTask task) {
		if (task == null) {
			return;
		}
		// Pending or finished tasks are left alone.
		if (task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}

	}

	/**
	 * Read if the external storage is mounted
	 */
	public static boolean isExternalStorageMounted() {
		boolean ret = false;
		// Any failure reading the state counts as not mounted.
		try {
			String state = Environment.getExternalStorageState();
			ret = state.equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * Check if the network in mobile available. Note your application should
	 * have "android.permission.ACCESS_NETWORK_STATE" permission.
	 * 
	 * @param context
	 *            which is used to access service.
	 * @return true if network in mobile is available, false otherwise.
	 */
	public static boolean isNetworkAvailable(Context context) {
		Preconditions.checkNotNull(context, "Context must not be null.");
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		if (connMgr == null) {
			return false;
		}
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	/**
	 * Get current version of Android SDK.
	 * 
	 * @return the SDK_INT of the current system.
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Read the top activity name.
	 * 
	 * @param context
	 *            used to access system services
	 * @return the top activity name of current.
	 */
	public static String getTopActivityName(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		// Only the topmost task is needed. This throws if the list comes back empty.
		List<RunningTaskInfo> list = am.getRunningTasks(1);
		ComponentName compName = list.get(0).topActivity;
		return (compName == null) ? null : compName.getClassName();
	}

	public static boolean hasLauncherShortcut(Context context, String name) {
		Cursor cursor = null;
		try {

			// Picks the launcher provider by SDK level. Other launchers are not checked.
			String authority = getSdkVersion() < 8 ? "com.android.launcher.settings"
					: "com.android.launcher2.settings";
			final Uri URI = Uri.parse("content://" + authority
					+ "/favorites?notify=true");
			final ContentResolver cr = context.getContentResolver();
			cursor = cr.query(URI, new String[] { "title", "iconResource" },
					"title=?", new String[] { name }, null);
			// The cursor is always closed, even when query throws.
			return cursor != null && cursor.getCount() > 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Check if a new task may be started in place of this one.
	 * 
	 * @param task
	 *            the task to check, can be null
	 * @return true if it is null or not running, false else.
	 */
	public static boolean isTaskIdle(AsyncTask task) {
		return TaskUtils.isIdle(task);
	}

	public static boolean checkNetworkWithWifiHint(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			// The Wi-Fi info is assumed non-null. The hint is only shown when the device is online
			// but not on Wi-Fi, and the method still returns true.
			if (!connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
				Toast.makeText(context.getApplicationContext(), "建议您使用WIFI以减少流量！",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return false;
	}

	public static boolean isWifiConnected(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			// Wi-Fi only counts if some network is active.
			return connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		}
		return false;
	}

}
