/*
 * Subclass of PhotoUI that binds photoContainer and the back control, reads the "photoCount" extra
 * and routes activity results. onCreate reads extras before super.onCreate, then sets
 * photolist_index. That setContentView call binds the views and calls startLoading, which opens
 * the dialog and starts the scan. onActivityResult sends request code 1314 to onPhotoResult and
 * ignores the rest, and setIntent re-reads the extra.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class PhotoUI_
    extends PhotoUI
{


    private void initFromBundle(Bundle savedInstanceState) {
        injectExtras();
    }

    private void bindViews() {
        photoContainer = ((LinearLayout) findViewById(R.id.photoContainer));
        final View view = (findViewById(R.id.onBackClick));
        if (view!= null) {
            // The back view is found by the id R.id.onBackClick and gets PhotoBackListener.
            view.setOnClickListener(new PhotoBackListener(this));
        }
        // startLoading runs on every binding, so calling setContentView again starts another scan
        // with a new dialog.
        startLoading();
    }

    private void injectExtras() {
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("photoCount")) {
                try {
                    // The extra must be an Integer; any other type is logged and photoCount keeps
                    // its current value, 0 on first creation.
                    this.photoCount = ((Integer) extras_.get("photoCount"));
                } catch (ClassCastException e) {
                    Log.e("PhotoUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1314 equals PhotoUI.SELECT_PHOTO; other request codes are only passed to super.
            case 1314 :
                onPhotoResult(resultCode, data);
                break;
            default:
                ;
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before the layout is set, since binding immediately starts loading.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photolist_index);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms before Eclair do not call onBackPressed for the back key, so the first
        // non-repeated press is routed there while super still sees the event.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    public void setIntent(Intent newIntent) {
        // A new Intent refreshes photoCount only; no new scan is started.
        super.setIntent(newIntent);
        injectExtras();
    }

}
