/*
 * Application object that holds shared process state and sets it up in onCreate. It reads the app
 * version and device id, starts a startup check, gets the network and toast singletons, applies
 * StrictMode, records carrier and network type, restores a stored session, and starts the image
 * loader in the background. Its injected beans are filled by MBApplication_ before onCreate runs.
 * initAccount and cleanupSession start and stop the core service, using the initialized flag.
 * startLauncher, restartApp and restartUi tear down the activity stack before relaunching or
 * exiting.
 */
package com.cyratra.miju.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cyratra.miju.R;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.http.NetworkType;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.AppPaths;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.LauncherUI_;
import com.cyratra.miju.util.NetworkCarrier;
import com.cyratra.miju.util.NetworkUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EApplication
public class MBApplication extends Application {

	/**
	 * Package-private so StartupCheckTask can log under the same tag.
	 */
	static final String TAG = MBApplication.class.getSimpleName();
	/**
	 * Set in onCreate; restartApp, restartUi and startLauncher dereference it, so they must run
	 * after onCreate.
	 */
	private static Context appContext;

	/**
	 * Set in the constructor and again in onCreate; NetworkStateManager reads it in a field
	 * initializer, so it must be set before that manager is created.
	 */
	private static MBApplication instance;

	/**
	 * The injected fields below are assigned by MBApplication_.initBeans before super.onCreate; in
	 * a plain MBApplication they stay null.
	 */
	@Bean
	public SyncManager sessionManager;

	@Bean
	public ContactsUploadService remoteService;

	@Pref
	public MijuPreferences prefs;

	@Bean
	public RestClientProxy httpClient;

	private DisplayMetrics displayMetrics;

	/**
	 * Each lifecycle callback below is skipped while this is null.
	 */
	private AppLifecycleCallback lifecycleCallback = null;

	/**
	 * Cleared by cleanupSession; initAccount dereferences it whenever initialized is already true.
	 */
	public CoreService coreService;

	/**
	 * Set true once initAccount has run, and back to false by cleanupSession; it decides whether
	 * the core service is started or stopped.
	 */
	public boolean initialized = false;
	public boolean firstRun = false;
	/**
	 * Set true by restartApp and restartUi, and reset to false by startLauncher and at the end of
	 * onCreate.
	 */
	public boolean restarting = false;
	public boolean splashShown = false;

	public String appVersion = "";
	public String deviceId = "";
	
	public NetworkStateManager networkManager;
	public ToastManager toastManager;

	public User user;
 

	/**
	 * Filled by readAppVersion: the package's update time on API 9 and above, otherwise
	 * AppPaths.launchDate.
	 */
	public long lastUpdateTime = 0;
	
	public double gpsLatitude;//latitude  纬度
	public double gpsLongitude;//longitude 经度

	public MBApplication() {
		instance = this;
	}

	public static MBApplication getInstance() {
		return instance;
	}



	// 检查运营商和网络类型
	private void initGlobalVars() {
		AppLogger.trace(TAG, "Initializing global vars.");
		AppPaths.currentStatus = NetworkUtils.getCarrier(this);
		AppPaths.displayMode = NetworkUtils.getNetworkType(this);
		// On Wi-Fi the carrier is overwritten with UNKOWN, so a carrier is recorded only for
		// non-Wi-Fi connections.
		if (AppPaths.displayMode == NetworkType.WIFI)
			AppPaths.currentStatus = NetworkCarrier.UNKOWN;
	}

	private void restoreSessionIfNeeded() {
		// A stored user id of zero or less means no one is signed in, so no session is restored.
		if (prefs.currentUserId().get() <= 0)
			return;
		if (sessionManager != null)
			sessionManager.restoreSession();
	}

	@SuppressLint("NewApi")
	private String readAppVersion() {
		String versionName = null;
		try {
			PackageManager pkgManager = getPackageManager();
			PackageInfo info = new PackageInfo();
			info = pkgManager.getPackageInfo(getPackageName(), 0);
			// PackageInfo.lastUpdateTime exists only from API 9, which is why the check is SDK_INT
			// > 8.
			if (Build.VERSION.SDK_INT > 8) {
				lastUpdateTime = info.lastUpdateTime;
			} else {
				lastUpdateTime = AppPaths.launchDate;
			}
			// String.valueOf on a null versionName gives the four-character text "null", not a
			// null reference.
			versionName = String.valueOf(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// If the package lookup fails, this fixed version string is returned and
			// lastUpdateTime keeps its previous value.
			return "ba.1.0.1";
		}
		return versionName;
	}

	private String readDeviceId() {
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the phone-state permission; devices without telephony may return null here. From
		// API 29 only privileged apps may read it, others get a SecurityException and no id.
		try {
			return manager.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public void setDisplayMetrics(DisplayMetrics metrics) {
		this.displayMetrics = metrics;
	}

	/**
	 * Returns null until setDisplayMetrics is called or initImageLoader fills it in.
	 */
	public DisplayMetrics getDisplayMetrics2() {
		return this.displayMetrics;
	}

	/**
	 * Order: flag the restart, stop the session, finish all activities, ask for the package
	 * restart, block the calling thread for 3 s, then kill the process and exit.
	 */
	public void restartApp() {
		restarting = true;
		this.cleanupSession();
		ActivityStack.getInstance().closeAll(this);
		ActivityManager am = (ActivityManager) appContext
				.getSystemService(ACTIVITY_SERVICE);
		am.restartPackage("com.cyratra.miju");
		am.restartPackage(appContext.getPackageName());
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			Log.e(TAG, e.getMessage());
		}
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	/**
	 * Unlike restartApp, this does not clean up the session; it waits 1 s and ends with
	 * System.exit only.
	 */
	public void restartUi() {
		restarting = true;
		ActivityStack.getInstance().closeAll(this);
		ActivityManager am = (ActivityManager) appContext
				.getSystemService(ACTIVITY_SERVICE);
		am.restartPackage(appContext.getPackageName());
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Log.e(TAG, e.getMessage());
		}
		System.exit(0);
	}

	@Background
	protected void initImageLoader() {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		if (this.displayMetrics == null) {
			// Filled here if still unset, because the disc-cache size limits below read its width
			// and height.
			this.displayMetrics = this.getApplicationContext().getResources()
					.getDisplayMetrics();
		}
		AppLogger.trace(TAG, "Initializing image loader.");
		File cacheDir = StorageUtils.getOwnCacheDirectory(
				getApplicationContext(), "com.cyratra.miju/cache");
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(
				getApplicationContext());
		configBuilder.threadPoolSize(3);
		configBuilder.threadPriority(Thread.NORM_PRIORITY - 1);
		// Images are decoded into the memory cache at no more than 200 by 200 pixels.
		configBuilder.memoryCacheExtraOptions(200, 200);
		// The limit is 2 * 1024 * 1024 = 2097152 bytes; the least frequently used entries are
		// evicted first.
		configBuilder.memoryCache(new UsingFreqLimitedMemoryCache(
				2 * 1024 * 1024));
		configBuilder.discCache(new UnlimitedDiscCache(cacheDir));
		// Images saved to disc are capped at screen size and re-encoded as JPEG at quality 80.
		configBuilder.discCacheExtraOptions(displayMetrics.widthPixels,
				displayMetrics.heightPixels, Bitmap.CompressFormat.JPEG, 80, null);
		// Only one decoded size per image URI is kept in memory.
		configBuilder.denyCacheImageMultipleSizesInMemory();
		configBuilder.imageDownloader(new CustomImageDownloader(
				getApplicationContext(), httpClient));
		configBuilder.imageDecoder(new ExifImageDecoder(false));
		DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder();
		defaultOptionsBuilder.showImageForEmptyUri(R.drawable.placeholder_empty);
		defaultOptionsBuilder.cacheInMemory(true);
		defaultOptionsBuilder.cacheOnDisc(true);
		// Downsamples by powers of two, so a 1600-pixel image shown at 500 pixels is decoded at
		// 800.
		defaultOptionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		configBuilder.defaultDisplayImageOptions(defaultOptionsBuilder.build());
		// This runs on a background thread, so the shared loader is ready only after this line has
		// executed.
		ImageLoader.getInstance().init(configBuilder.build());
		AppLogger.trace(TAG, "Initialize image loader finished.");
	}

	@Background
	public void initAccount() {
		// On the first call the core service is started and the address-book flag is reset; later
		// calls only restart messaging on coreService, which must not be null by then.
		if (!initialized) {
			sessionManager.startCoreService(this.getApplicationContext());
			prefs.isOpenAddressBook().put(false);
		} else {
			coreService.startMessaging();
		}
		initialized = true;
	}

	public void cleanupSession() {
		// The phone number is saved with commit, which writes synchronously, so it is stored
		// before the core service is stopped.
		if (user != null && user.phone != null) {
			prefs.getSharedPreferences()
					.edit()
					.putString("last_account_username",
							user.phone).commit();
		}
		// The service is stopped only if initAccount started it.
		if (initialized)
			sessionManager.stopCoreService(this.getApplicationContext());
		initialized = false;
		coreService = null;
	}

	public void relaunchLauncher() {
		startLauncher();
	}

	/**
	 * Stops the session, finishes every tracked activity, then starts the launcher as a new task
	 * with "splashed" set to true. NEW_TASK is required because the start comes from an
	 * application context.
	 */
	public void startLauncher() {
		restarting = false;
		this.cleanupSession();
		ActivityStack.getInstance().finishAll();
		Intent intent = new Intent(appContext, LauncherUI_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("splashed", true);
		appContext.startActivity(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		AppLogger.trace(TAG, "configuration changed");
		super.onConfigurationChanged(newConfig);
		if (lifecycleCallback != null) {
			lifecycleCallback.onConfigChanged();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate() {
		super.onCreate();
		// Turns off HTTP keep-alive for the platform's URL connections, so connections are not
		// reused.
		System.setProperty("http.keepAlive", "false");
		instance = this;
		appContext = this.getApplicationContext();

		this.appVersion = this.readAppVersion();
		this.deviceId = this.readDeviceId();
		
		StartupCheckTask startupCheckTask = new StartupCheckTask(this);
		startupCheckTask.execute(new Void[0]);

		AppLogger.trace(TAG, "On creating cyratra application.");
		
		// Building the network manager reads MBApplication.getInstance in a field initializer,
		// which relies on instance having been set above.
		networkManager = NetworkStateManager.getInstance();
		toastManager = ToastManager.getInstance();
		

		// From API 9, main-thread disk and network access is logged, and a leaked SQLite object
		// kills the process because of penaltyDeath.
		if (Build.VERSION.SDK_INT > 8) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
					.build());
		}

		initGlobalVars();
		// Uses prefs and sessionManager, so the injected beans must already be set.
		restoreSessionIfNeeded();

		// When called through MBApplication_, this returns at once and the work runs on
		// BackgroundExecutor.
		initImageLoader();
		if (lifecycleCallback != null) {
			lifecycleCallback.onCreated();
		}
		restarting = false;
		AppLogger.trace(TAG, "application created.");
	}

	@Override
	public void onTerminate() {
		AppLogger.trace(TAG, "configuration terminate");
		super.onTerminate();
		if (lifecycleCallback != null) {
			lifecycleCallback.onTerminated();
		}
	}

}
