/*
 * Subclass of the photo viewer activity that supplies the setup its base class relies on. onCreate
 * first reads the intent extras into fields and fetches two service singletons, then runs the base
 * onCreate, then inflates the layout. Every setContentView overload follows inflation with
 * bindViews, which finds the views, attaches three click listeners, refreshes both services and
 * ends with initViews. hideDeleteButton, hideControls and showPhotos are rerouted onto a Handler,
 * and loadInBackground onto BackgroundExecutor, with the base bodies reached through the static
 * runStep methods. setIntent rereads the extras.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class HousePhotoSeeUI_
    extends HousePhotoSeeUI
{

    /**
     * Created with the activity, so it posts to the looper of the constructing thread, the main
     * thread for activities; posted tasks run one at a time in posting order.
     */
    private Handler uiHandler_ = new Handler();

    public static HousePhotoSeeUIBuilder builder(Context context) {
        return new HousePhotoSeeUIBuilder(context);
    }

    /**
     * The cast is unchecked here; the real type check happens where the result is assigned to a
     * typed field, still inside the caller's try block, so a wrong type is caught and logged
     * there.
     */
    @SuppressWarnings("unchecked")
    private<T >T castExtra_(Object extraObject) {
        return ((T) extraObject);
    }

    private void initComponents_(Bundle savedInstanceState) {
        readExtras_();
        // Both fields keep the base-class types; bindViews casts them back to NotificationService
        // and AccountServiceImpl to call refresh, so changing either instance here means changing
        // that cast too.
        houseService = NotificationService.getInstance(this);
        photoService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Runs after every inflation, so a second setContentView rebinds the fields, attaches fresh
     * listeners and refreshes both services again; initViews comes last so it sees bound views.
     */
    private void bindViews() {
        currentIndexText = ((TextView) findViewById(R.id.hpdd_msg));
        imageView = ((ImageView) findViewById(R.id.hpdd_pic_save));
        // deleteButton is the hpdd_pic_share view, which also receives
        // HousePhotoSeeDeleteClickListener below, and imageView is hpdd_pic_save, which receives
        // the save listener.
        deleteButton = ((ImageView) findViewById(R.id.hpdd_pic_share));
        bottomBar = ((LinearLayout) findViewById(R.id.hpdd_buttons));
        totalCountText = ((TextView) findViewById(R.id.hpdd_photo_type));
        pager = ((ViewPager) findViewById(R.id.hpdd_viewpager));
        {
            // A layout without this id gives null, and the check skips the listener instead of
            // throwing.
            View view = findViewById(R.id.hpdd_pic_back);
            if (view != null) {
                view.setOnClickListener(new HousePhotoSeeBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.hpdd_pic_share);
            if (view != null) {
                view.setOnClickListener(new HousePhotoSeeDeleteClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.hpdd_pic_save);
            if (view != null) {
                view.setOnClickListener(new HousePhotoSeeSaveClickListener(this));
            }
        }
        {
            ((NotificationService) houseService).refresh();
        }
        {
            ((AccountServiceImpl) photoService).refresh();
        }
        initViews();
    }

    /**
     * Each key is handled on its own: a null bundle or missing key leaves the field unchanged, and
     * a value of the wrong class is logged without stopping the other keys.
     */
    private void readExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("brokerHouseId")) {
                try {
                    // Needs a Long in the bundle; an extra put as an int, e.g.
                    // putExtra("brokerHouseId", 5), fails the cast and houseId keeps its earlier
                    // value.
                    houseId = ((Long) extras_.get("brokerHouseId"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoTextGroup")) {
                try {
                    photoGroup = castExtra_(extras_.get("photoTextGroup"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("guids")) {
                try {
                    photoUrls = castExtra_(extras_.get("guids"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoTextGroupId")) {
                try {
                    groupId = ((Long) extras_.get("photoTextGroupId"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("showType")) {
                try {
                    // The key "showType" fills photoType, while the key "photoType" below fills
                    // fromType; callers must use these key strings, not the field names.
                    photoType = castExtra_(extras_.get("showType"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("index")) {
                try {
                    currentIndex = ((Integer) extras_.get("index"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoType")) {
                try {
                    fromType = castExtra_(extras_.get("photoType"));
                } catch (ClassCastException e) {
                    Log.e("HousePhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Returns at once; the base body runs later on a BackgroundExecutor thread, off the main
     * thread.
     */
    @Override
    public void loadInBackground() {
        BackgroundExecutor.execute(new HousePhotoSeeSafeRunnable4(this));
    }

    @Override
    public void hideDeleteButton() {
        // The base body runs after the current main-thread task ends, never inside this call, even
        // when called from the main thread.
        uiHandler_.post(new HousePhotoSeeSafeRunnable1(this));
    }

    @Override
    public void hideControls() {
        uiHandler_.post(new HousePhotoSeeSafeRunnable3(this));
    }

    @Override
    public void showPhotos() {
        uiHandler_.post(new HousePhotoSeeSafeRunnable2(this));
    }

    // Used by the posted runnables to run the base implementation.
    static void runStep1(HousePhotoSeeUI_ ui) {
        ui.superHideDeleteButton();
    }

    static void runStep2(HousePhotoSeeUI_ ui) {
        ui.superShowPhotos();
    }

    static void runStep3(HousePhotoSeeUI_ ui) {
        ui.superHideControls();
    }

    static void runStep4(HousePhotoSeeUI_ ui) {
        ui.superLoadInBackground();
    }

    /**
     * super calls can only be written inside this class, so these private forwarders, reached
     * through the static runStep methods, let separate runnable objects run the base bodies.
     */
    private void superHideDeleteButton() {
        super.hideDeleteButton();
    }

    private void superShowPhotos() {
        super.showPhotos();
    }

    private void superHideControls() {
        super.hideControls();
    }

    private void superLoadInBackground() {
        super.loadInBackground();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and services are set before the base onCreate and before any view exists.
        initComponents_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Inflating the layout triggers bindViews through the setContentView override.
        setContentView(R.layout.ih_photo_see_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The platform calls onBackPressed itself from API level 5; below that, the first
                // BACK press (repeat count 0) calls it here, and held-key repeats are ignored.
                if (SdkVersionHelper.getSdkInt()< 5) {
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only keys present in the new intent overwrite fields; values from earlier intents stay
        // for keys it lacks.
        super.setIntent(newIntent);
        readExtras_();
    }

}
