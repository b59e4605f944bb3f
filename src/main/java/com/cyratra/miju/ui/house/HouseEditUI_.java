/*
 * Sets up the house editing screen on top of HouseEditUI. onCreate first runs init, which copies
 * intent extras into fields and gets three service instances and a title bar, and only then calls
 * the parent onCreate and inflates the layout. Every setContentView overload ends in bindViews,
 * which finds the pager and tab indicator, runs one setup call on each dependency, and then hands
 * over to initViews. onActivityResult routes each returning request code to its own handler, and
 * setIntent re-reads the extras so a new intent overwrites the fields it carries.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.TopBarImpl;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;

public final class HouseEditUI_ extends HouseEditUI {

    /**
     * Returns a new intent builder for this screen, bound to the given context.
     */
    public static HouseEditIntentBuilder createIntentBuilder(Context context) {
        return new HouseEditIntentBuilder(context);
    }

    /**
     * Cast that the compiler does not check at this point; the check happens where the caller
     * casts the result to a concrete type, so a wrong extra type raises ClassCastException inside
     * the caller's try block.
     */
    private <T> T castExtra(Object obj) {
        return ((T) obj);
    }

    /**
     * Runs before super.onCreate, so the extras and dependencies are already in the fields when
     * the parent's onCreate code reads them.
     */
    private void init(Bundle savedInstanceState) {
        injectExtras();
        fileService = ServiceManager.getInstance(this);
        titleBar = TopBarImpl.build(this);
        houseRepository = NotificationService.getInstance(this);
        accountService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Runs after each setContentView, once the layout is inflated, so findViewById can find the
     * pager and indicator. The casts rely on init having stored exactly these concrete classes in
     * the fields.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        ((ServiceManager) fileService).upSync();
        ((TopBarImpl) titleBar).bindViews();
        ((NotificationService) houseRepository).refresh();
        ((AccountServiceImpl) accountService).init();
        // Runs last, so initViews can use the bound views and the prepared dependencies.
        initViews();
    }

    /**
     * Reads each extra only if its key is present. A missing key, or a value of the wrong type
     * (caught and logged), leaves the field as it was. Several keys differ from the field they
     * fill, so callers must use the key names shown here.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle at all, every field keeps its default.
        if (extras_!= null) {
            if (extras_.containsKey("isOpenHouse")) {
                try {
                    // The "isOpenHouse" extra sets uploadOnSave.
                    uploadOnSave = (Boolean) extras_.get("isOpenHouse");
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoView")) {
                try {
                    // The "photoView" extra sets initialTab.
                    initialTab = (Integer) extras_.get("photoView");
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("brokerHouseId")) {
                try {
                    // The "brokerHouseId" extra must be boxed as Long. An Integer fails the cast,
                    // gets logged, and leaves propertyId unchanged.
                    propertyId = (Long) extras_.get("brokerHouseId");
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("saleRentType")) {
                try {
                    // The enum extra goes through castExtra, so a wrong type fails at this cast to
                    // TradeType.
                    saleRentType = ((com.cyratra.miju.enums.TradeType) castExtra(extras_.get("saleRentType")));
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("type")) {
                try {
                    // The "type" extra sets fromMyHouses.
                    fromMyHouses = (Integer) extras_.get("type");
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("state")) {
                try {
                    // The "state" extra sets editMode.
                    editMode = ((HouseEditState) castExtra(extras_.get("state")));
                } catch (ClassCastException e) {
                    Log.e("HouseEditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Calls super first, then routes by request code to one handler. For example, a result for
     * request 1005 goes to onPhotoPicked. Codes not listed are ignored, so any new request code
     * needs its own case here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 550:
                onSubmitResult(resultCode, data);
                break;
            case 1005:
                onPhotoPicked(resultCode, data);
                break;
            case 2002:
                onPhotoCropped(resultCode, data);
                break;
            case 1004:
                onGalleryResult(resultCode, data);
                break;
            case 1009:
                onLocationResult(resultCode, data);
                break;
            case 10011:
                onAudioResult(resultCode, data);
                break;
            case 10010:
                onDocumentResult(resultCode, data);
                break;
            case 1006:
                onCameraResult(resultCode, data);
                break;
            case 2000:
                onPreviewResult(resultCode, data);
                break;
            case 1000:
                onTagResult(resultCode, data);
                break;
            case 1002:
                onFilterResult(resultCode, data);
                break;
            case 1007:
                onSelectResult(resultCode, data);
                break;
            case 1003:
                onRotateResult(resultCode, data);
                break;
            case 2001:
                onStickerResult(resultCode, data);
                break;
            case 102:
                onPhotoPageResult(resultCode, data);
                break;
            case 100:
                onCropPageResult(resultCode, data);
                break;
            case 32:
                onAlbumResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * init must come before super.onCreate (see init). setContentView then inflates the layout and
     * triggers bindViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_house_edit);
    }

    /**
     * On SDKs older than Eclair, only the first back key event (repeat count 0) calls
     * onBackPressed. The event is passed on to super in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload lets super inflate or attach the view, then binds views, so bindViews runs on
     * every content change.
     */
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

    /**
     * Re-reads the extras from the new intent. Only keys present in it overwrite fields.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}
