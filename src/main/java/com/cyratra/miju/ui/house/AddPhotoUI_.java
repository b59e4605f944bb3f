/*
 * Subclass that wires AddPhotoUI. It reads the picCache, photoTextGroup and picCacheList extras
 * and creates the gallery, grid adapter, camera and top bar beans before the parent's onCreate.
 * Setting the layout binds the description and grid views, runs each bean's hook and then calls
 * initViews. onActivityResult routes request 100 to onCameraResult and request 102 to
 * onGalleryResult.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.SelectPictureHelper;
import com.cyratra.miju.ui.base.TakePictureHelper;
import com.cyratra.miju.ui.common.HostActivityController;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class AddPhotoUI_
    extends AddPhotoUI
{


    public static AddPhotoIntentBuilder builder(Context context) {
        return new AddPhotoIntentBuilder(context);
    }

    /**
     * Unchecked cast. A wrong extra type shows up as a ClassCastException at the typed assignment
     * in the caller, inside its try block.
     */
    private <T> T cast_(Object object) {
        return ((T) object);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras come first so initViews sees the group and any pictures passed in.
        injectExtras_();
        this.galleryHandler = SelectPictureHelper.create(this);
        this.picAdapter = HostActivityController.create(this);
        this.cameraHandler = TakePictureHelper.create(this);
        this.photoUiHelper = TopBarImpl.build(this);
    }

    private void injectViews_() {
        descriptionInput = ((EditText) findViewById(R.id.description));
        picGrid = ((GridView) findViewById(R.id.pic_grid));
        ((SelectPictureHelper)galleryHandler).checkActivity();
        ((HostActivityController)picAdapter).releaseHost();
        ((TakePictureHelper)cameraHandler).checkActivity();
        ((TopBarImpl)photoUiHelper).bindViews();
        // initViews runs only after the grid, the description field and all four beans are bound,
        // since it uses each of them.
        initViews();
    }

    /**
     * Each extra is read on its own. A missing key or a wrong type leaves only that field null,
     * and the remaining extras are still read.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("picCache")) {
                try {
                    picCache = cast_(extras_.get("picCache"));
                } catch (ClassCastException e) {
                    Log.e("AddPhotoUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoTextGroup")) {
                try {
                    photoTextGroup = cast_(extras_.get("photoTextGroup"));
                } catch (ClassCastException e) {
                    Log.e("AddPhotoUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("picCacheList")) {
                try {
                    picCacheList = cast_(extras_.get("picCacheList"));
                } catch (ClassCastException e) {
                    Log.e("AddPhotoUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Request codes other than 100 and 102 are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // The handlers receive resultCode and the data intent; the request code is used
                // only to choose the handler.
                onCameraResult(resultCode, data);
                break;
            case 102:
                onGalleryResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_photo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into onBackPressed by hand, and the event still
        // reaches super.
        if (SdkVersionHelper.getSdkInt() <5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload binds the views again and reruns initViews. A second run appends the extra
        // pictures to the group again.
        super.setContentView(layoutResID);
        injectViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras, but the group and the grid are not rebuilt until
        // initViews runs again.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
