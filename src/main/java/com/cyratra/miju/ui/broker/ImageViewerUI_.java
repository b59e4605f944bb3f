/*
 * Subclass of ImageViewerUI that supplies the wiring its annotations describe. Before the base
 * onCreate runs, it copies the "type" and "guids" intent extras into typeFlag and imageUrls. Every
 * setContentView overload then looks up the views, attaches the click listener and calls
 * initGallery. The order matters because initGallery builds its adapter from imageUrls, so the
 * extras must be in place before the layout is set. builder returns an ImageViewerBuilder for
 * starting this screen from a Context.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class ImageViewerUI_
    extends ImageViewerUI
{

    private Handler handler_ = new Handler();

    public static ImageViewerBuilder builder(Context context) {
        return new ImageViewerBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T > T castExtra_(Object o) {
        return ((T) o);
    }

    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
    }

    private void bindViews() {
        // The fields are filled before initGallery runs, because initGallery writes to
        // pageCounter.
        pageCounter = ((TextView) findViewById(2131099795));
        titleView = ((TextView) findViewById(2131099794));
        View view = findViewById(2131099796);
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        initGallery();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key is skipped. A value of the wrong type is logged, and the field keeps
            // its current value instead of the activity crashing.
            if (extras_.containsKey("type")) {
                try {
                    typeFlag = ((Boolean) extras_.get("type"));
                } catch (ClassCastException e) {
                    Log.e("ImageViewerUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("guids")) {
                try {
                    // castExtra_ is unchecked, so only the assignment to ArrayList is
                    // type-checked; the element types are not.
                    imageUrls = castExtra_(extras_.get("guids"));
                } catch (ClassCastException e) {
                    Log.e("ImageViewerUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected before super.onCreate so imageUrls is set before the layout and
        // gallery are built.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the framework does not dispatch onBackPressed, so the back key is
        // routed to it here; super still receives the key afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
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
        // Re-reads the extras when the intent is replaced, but does not rebind views or rebuild
        // the gallery.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
