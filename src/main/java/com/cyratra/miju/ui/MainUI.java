/*
 * Hosts the main sliding-menu screen. It swaps content fragments into one container, remembers the
 * tag of the one shown, and pushes the menu open/closed state to several fragments through their
 * static `instance` fields. `onCreate` clears the back stack, publishes `instance`, sets the
 * layout and starts a background sync. `initApp` runs once views exist: it either resumes the
 * application's core service or, on first initialization, sets up the account, restarts location
 * tracking, may start an `UpdateTask` and posts client data. Touch dispatch watches horizontal
 * drags to flag the menu as opening, the back key toggles between menu and home screen, and
 * `onDestroy` releases location tracking.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.Window;

import com.actionbarsherlock.view.MenuItem;
import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.CheckUpdateResultVo;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.base.BaseSlidingFragmentActivity;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.EntryLocks;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class MainUI extends BaseSlidingFragmentActivity {
    /**
     * Tag of the fragment currently in the frame container. It is null until the first
     * `changeFrame`, and while null `switchFragment` hides nothing.
     */
    String currentTag = null;

    @Bean
    SyncManager userService;
    @Bean
    ContactsUploadService settingsBean;
    @Bean
    AccountService cacheBean;

    MijuPreferences appConfig;

    /**
     * Set in `onCreate` to the most recently created activity of this type.
     */
    public static MainUI instance;

    /**
     * When false, `dispatchTouchEvent` still tracks the gesture but returns false without passing
     * the event on to the views.
     */
    public boolean touchEnabled = true;

    int touchSlop = 0;
    boolean hasStarted = true;

    /**
     * `downX` and `downY` are captured on `ACTION_DOWN`. `downX` is moved on every `ACTION_MOVE`,
     * so `deltaX` is the signed step since the previous move event. `downY` is not moved, so
     * `deltaY` is the absolute vertical distance from the touch-down point.
     */
    int downX = 0, downY = 0, deltaX = 0, deltaY = 0;
    /**
     * Last state pushed to the fragments: 8 while the sliding menu is showing or opening, 0
     * otherwise.
     */
    int menuState = 0;

    UpdateTask updateTask;
    String lastUrl;
    CheckUpdateResultVo updateResult;

    @AfterViews
    public void initApp() {
        // Set on every call, before either branch runs.
        MBApplication.getInstance().firstRun = true;
        if (MBApplication.getInstance().initialized) {
            MBApplication.getInstance().coreService.resume();
        } else {
            MBApplication.getInstance().initAccount();
            initCache();

            if ("" == "") {

                // A new UpdateTask is created and executed only when
                // CommonUtils.isTaskIdle returns true for the current field value.
                if (CommonUtils.isTaskIdle(updateTask)) {
                    updateTask = new UpdateTask(this, MainUI.this);
                    updateTask.execute();
                }
            }

            // Reached only on the first-initialization path, never when the core service is merely
            // resumed.
            ProfilingAgent.postClientData(getApplicationContext());
        }
    }

    /**
     * Does nothing when `state` equals the stored value, so repeated calls with the same value
     * (for example on many move events) do not re-notify the fragments. Each fragment is notified
     * only if its static `instance` is non-null at the moment of the call.
     */
    public void setMenuState(int state) {
        if (this.menuState != state) {
            this.menuState = state;
            if (SaleFrameFragment.instance != null)
                SaleFrameFragment.instance.setMenuState(state);
            if (HouseListFragment.instance7 != null)
                HouseListFragment.instance7.setMenuState(state);
            if (PhotoHandler.instance != null)
                PhotoHandler.instance.setMenuState(state);
            if (RedBookBackListener.instance != null)
                RedBookBackListener.instance.setMenuState(state);
            if (PropertySelect2UIBuilder.instance != null)
                PropertySelect2UIBuilder.instance.setMenuState(state);
            if (RentOrderFragment.instance != null)
                RentOrderFragment.instance.setMenuState(state);
            if(FindFragment.instance != null)
                FindFragment.instance.setMenuState(state);

            if (ClientFrameFragment.instance != null)
                ClientFrameFragment.instance.setMenuState(state);
        }
    }

    /**
     * Builds one transaction that hides the fragment tagged `currentTag` and brings in `fragment`.
     * The target is shown only when it is added or resumed, hidden, not visible and not detached.
     * In every other case it is added to container `id` under `tag`, which also becomes the
     * breadcrumb short title. `commitAllowingStateLoss` lets the commit run after the activity has
     * saved its state without throwing, at the cost that the change may be lost if that state is
     * restored.
     */
    protected void switchFragment(int id, Fragment fragment, String tag, String currentTag,
                                  boolean addToBackStack) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentTag != null) {
            Fragment current = fm.findFragmentByTag(currentTag);
            // The condition is true when the fragment is visible or simply not hidden. So a
            // fragment that is added but not yet on screen is still hidden, because its
            // `isHidden()` is false.
            if (current != null && (current.isVisible() || current.isHidden() != true)) {
                ft.hide(current);
            }
        }

        if (fragment.isAdded() || fragment.isResumed()) {
            if (fragment.isHidden() && fragment.isVisible() == false) {
                if (fragment.isDetached() == false)
                    ft.show(fragment);
                else
                    ft.add(id, fragment, tag).setBreadCrumbShortTitle(tag);
            } else
                ft.add(id, fragment, tag).setBreadCrumbShortTitle(tag);
        } else {
            ft.add(id, fragment, tag).setBreadCrumbShortTitle(tag);
        }
        if (addToBackStack)
            ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The `MainUI_` override posts this to a main-thread Handler. It switches frames only when the
     * new tag differs from `currentTag`; reselecting the current entry skips the transaction. In
     * both cases it closes the menu and shows the content.
     */
    @UiThread
    public void changeFrameOnUi(BaseSlidingFragment frame) {
        AppLogger.trace("MainUI",
                "***IMPORTANT*** MainUI toChangeFrame. selected tag:" + frame.getFragmentName()
                + " VS old tag:" + currentTag);
        if (frame != null)
            if (!frame.getFragmentName().equals(currentTag)) {
                changeFrame(frame, true);
            }
        getSlidingMenu().showContent();
    }

    /**
     * `getCurrentTag()` is read before `setCurrentTag(tag)`, so the previous fragment is the one
     * hidden. Reversing the two calls would make `switchFragment` try to hide the fragment it is
     * bringing in.
     */
    public void changeFrame(BaseSlidingFragment frame, boolean addToBackStack) {
        String tag = frame.getFragmentName();
        switchFragment(R.id.frame_changer_layout, frame, tag, getCurrentTag(), addToBackStack);
        setCurrentTag(tag);
    }

    void setCurrentTag(String tag) {
        currentTag = tag;
    }

    String getCurrentTag() {
        return currentTag;
    }

    /**
     * Maps the sliding menu's visibility to state 8 when showing and 0 when hidden, then pushes
     * that through `setMenuState`.
     */
    @Override
    protected void onMenuStateChanged() {
        super.onMenuStateChanged();
        if (getSlidingMenu().isMenuShowing()) {
            setMenuState(8);
        } else {
            setMenuState(0);
        }
    }

    /**
     * The `MainUI_` override hands this to `BackgroundExecutor`, so `syncData` runs off the UI
     * thread.
     */
    @Background
    public void syncDataInBackground() {
        userService.syncData();
    }

    /**
     * Example: a touch goes down at x=100 and the next move reports x=120 with y moved by 5. Then
     * `deltaX` is 20, which is over 15 and greater than 5, so if the menu is closed the state
     * becomes 8. A slow drag whose individual steps are each 15 or less never triggers this.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        int eventX = (int) ev.getRawX();
        int eventY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = eventX - downX;
                deltaY = eventY - downY;
                // `deltaY` is made absolute so upward and downward movement count alike. `deltaX`
                // stays signed, so only rightward steps can pass the 15 threshold.
                if (deltaY < 0)
                    deltaY = deltaY * -1;
                downX = eventX;
                if (deltaX <= 15) {
                    break;
                } else if (deltaX > deltaY) {
                    if (!getSlidingMenu().isMenuShowing()) {
                        setMenuState(8);
                    }
                } else
                    break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            default:
                break;
        }
        if (touchEnabled)
            return super.dispatchTouchEvent(ev);
        return false;
    }

    /**
     * Restarts the application-wide location manager. `onDestroy` releases the same instance.
     */
    public void initCache() {
        com.cyratra.miju.ui.location.LocationManager lm = com.cyratra.miju.ui.location.LocationManager
                .getInstance(MBApplication.getInstance());
        lm.restart();
    }

    /**
     * `Uri.parse` does not validate the string. `startActivity` throws `ActivityNotFoundException`
     * if no installed app handles the view intent.
     */
    final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Request code 1 restarts the splash flow and returns without calling `super`. For any other
     * request, a result code other than -1 (`RESULT_OK`) marks a full exit before `super` handles
     * the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            SplashHelper.start(MainUI.this, null);
            return;
        }

        if (resultCode != -1) {
            markFullyExited();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the splash entry lock and writes `settings_fully_exit=true` to the "cyratra"
     * preferences. It uses `commit`, which writes synchronously, so the flag is on disk before
     * `SplashHelper` is cleared.
     */
    private void markFullyExited() {
        EntryLocks.unlock("splash_page_show");
        getApplicationContext().getSharedPreferences("cyratra", MODE_PRIVATE).edit()
                .putBoolean("settings_fully_exit", true).commit();
        SplashHelper.clear();

    }

    /**
     * `popBackStack` is asynchronous, so `getBackStackEntryAt` still sees the original entries
     * while the loop runs. Popping the first entry inclusively already removes every entry above
     * it.
     */
    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        int countBack = fm.getBackStackEntryCount();
        for (int i = 0; i < countBack; i++) {
            fm.popBackStack(fm.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            AppLogger.logDebug("TRACING...-1.", "clearBackStack - backStackId/" + i);
        }
    }

    /**
     * The theme is set before `super.onCreate` so it applies to the window. `requestWindowFeature`
     * must come before `setContentView`, or the platform throws. `appConfig` is assigned before
     * `setContentView` because, in `MainUI_`, that call runs `bindViews` and then `initApp`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.trace("MainUI", "MainUI 创建，初始化数据.");
        setTheme(R.style.Theme_Mbstyle_light);

        super.onCreate(savedInstanceState);

        clearBackStack();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instance = this;

        appConfig = MBApplication.getInstance().prefs;

        setContentView(R.layout.activity_main);
        this.setSlidingActionBarEnabled(true);

        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        syncDataInBackground();
    }

    /**
     * Always releases location tracking here, although `initCache` restarts it only on the
     * first-initialization path of `initApp`.
     */
    @Override
    protected void onDestroy() {
        AppLogger.trace("MainUI", "onDestroy");
        super.onDestroy();
        com.cyratra.miju.ui.location.LocationManager lm = com.cyratra.miju.ui.location.LocationManager
                .getInstance(MBApplication.getInstance());
        lm.release();
    }

    /**
     * Back is always consumed (returns true). If the menu is showing, the home screen is launched
     * and this activity stays alive. If it is hidden, the menu is opened and state 8 is pushed.
     * Other keys go to `super`.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean finish = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSlidingMenu().isMenuShowing()) {
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);

                startActivity(mHomeIntent);
            } else {
                showMenu();
                setMenuState(8);
            }
        } else {
            finish = super.onKeyUp(keyCode, event);
        }

        return finish;
    }

    /**
     * The home/up item is consumed with no action; all other items go to `super`.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
