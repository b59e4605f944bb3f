/*
 * Wires GridImageViewUI at runtime. Before super.onCreate it reads photoCount and imagePaths from
 * the intent extras and obtains the adapter from PhotoGridAdapter.getInstance. Each setContentView
 * overload then binds the views and click listeners, tells the adapter the layout is set and calls
 * setupViews. The thread-annotated methods are overridden: loadPhotos is submitted to
 * BackgroundExecutor, while saveResult and showEmptyWarning are posted to uiHandler_.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.ui.common.PhotoGridAdapter;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class GridImageViewUI_
    extends GridImageViewUI
{

    /**
     * It is created during construction, which Android performs on the main thread, so anything
     * posted to it runs on the main looper.
     */
    private Handler uiHandler_ = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectFromBundle(((Bundle) savedInstanceState));
        super.onCreate(savedInstanceState);
        setContentView(2130903179);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * Static entry point for building the intent that launches this screen.
     */
    public static GridImageIntentBuilder createIntentBuilder(Context context) {
        return new GridImageIntentBuilder(context);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    private void injectFromBundle(final Bundle savedInstanceState_) {
        injectExtras();
        // This must be set before setContentView, because bindViews casts it and calls
        // afterSetContentView, and setupViews hands it to gridView.
        photoAdapter = PhotoGridAdapter.getInstance(this);
    }

    @SuppressWarnings("unchecked")
    private <T> T castValue(Object obj) {
        return ((T) obj);
    }

    private void bindViews() {
        currentCountView = ((TextView) findViewById(2131100123));
        totalCountView = ((TextView) findViewById(2131100124));
        gridView = ((GridView) findViewById(2131099724));
        View ok = findViewById(2131099729);
        if (ok != null) {
            ok.setOnClickListener(new CameraClickListener(this));
        }
        View cancel = findViewById(2131099728);
        if (cancel!= null) {
            cancel.setOnClickListener(new CancelClickListener(this));
        }
        ((PhotoGridAdapter)photoAdapter).afterSetContentView();
        // setupViews comes last because it needs totalCountView, gridView and the adapter prepared
        // above.
        setupViews();
    }

    private void injectExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("photoCount")) {
                try {
                    // photoCount stays 0 when the key is absent, so setupViews then allows 8
                    // photos.
                    photoCount = castValue(bundle.get("photoCount"));
                } catch (ClassCastException e) {
                    Log.e("GridImageViewUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            // Callers must use the key imagePathes, spelled exactly as here, to fill imagePaths.
            if (bundle.containsKey("imagePathes")) {
                try {
                    imagePaths = castValue(bundle.get("imagePathes"));
                } catch (ClassCastException e) {
                    Log.e("GridImageViewUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if ((SdkVersionHelper.getSdkInt()< 5)&&(i == KeyEvent.KEYCODE_BACK)&&(keyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void saveResult(final ArrayList<PicCache> _cacheList) {
        // loadPhotos calls this from a background thread; the post moves the work onto the main
        // thread, where the dialog and setResult are handled.
        uiHandler_.post(new ItemDeleteRunnable(this, _cacheList));
    }

    @Override
    public void loadPhotos() {
        // Returns at once; the encoding loop runs on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new RefreshRunnable(this));
    }

    @Override
    public void showEmptyWarning() {
        uiHandler_.post(new ReloadRunnable(this));
    }

    // Used by the posted runnables to run the base implementation.
    void callSuperSaveResult(ArrayList<PicCache> _cacheList) {
        super.saveResult(_cacheList);
    }

    void callSuperLoadPhotos() {
        super.loadPhotos();
    }

    void callSuperShowEmptyWarning() {
        super.showEmptyWarning();
    }

}
