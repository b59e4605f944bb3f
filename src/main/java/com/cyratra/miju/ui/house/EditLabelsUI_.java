/*
 * Concrete activity for EditLabelsUI that supplies the wiring its annotations describe. onCreate
 * reads the brokerHouse and type extras and obtains the five service, adapter and top-bar objects
 * before super.onCreate. setContentView then binds the grid, prepares each of those objects and
 * runs initView. saveTags runs on BackgroundExecutor and onSaveResult on a main-thread Handler,
 * each reaching the base code through a callSuper method. onActivityResult sends request code 0 to
 * onTagResult.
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

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.HouseTagAdapterImpl;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditLabelsUI_
    extends EditLabelsUI
{


    public static EditLabelsIntentBuilder intentBuilder(Context context) {
        return new EditLabelsIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the objects and extras exist before binding,
        // which runs initView.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_house_edit_tags);
    }

    private void injectBeans(Bundle savedInstanceState) {
        readExtras();
        syncService = ServiceManager.getInstance(this);
        houseService = NotificationService.getInstance(this);
        titleBar = TopBarImpl.build(this);
        tagAdapter = (HouseTagAdapterImpl.create(this));
        userSession = AccountServiceImpl.getInstance(this);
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
        super.setIntent(newIntent);
        readExtras();
    }

    private void bindViews() {
        tagGrid = ((GridView) findViewById(R.id.tags_list));
        ((ServiceManager) syncService).upSync();
        ((NotificationService) houseService).refresh();
        ((TopBarImpl) titleBar).bindViews();
        ((HouseTagAdapterImpl) tagAdapter).refresh();
        ((AccountServiceImpl) userSession).init();
        // The five objects are prepared above before initView, which reads the current user, fills
        // the adapter and sets the top-bar title.
        initView();
    }

    private <T >T castExtra(Object object) {
        return((T) object);
    }

    private void readExtras() {
        // Without an extras bundle, both brokerHouse and sourceType keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("brokerHouse")) {
            try {
                brokerHouse = castExtra(extras_.get("brokerHouse"));
            } catch (ClassCastException e) {
                Log.e("EditLabelsUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        // The "type" key feeds sourceType. A non-Integer value is logged and sourceType keeps its
        // default of 0.
        if (extras_.containsKey("type")) {
            try {
                sourceType = ((Integer) extras_.get("type"));
            } catch (ClassCastException e) {
                Log.e("EditLabelsUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    /**
     * Created on the main thread along with the activity, so posted results run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onSaveResult(boolean success) {
        handler.post(new EditLabelsFlagRunnable(this, success));
    }

    @Override
    public void saveTags() {
        // Only the activity is captured. The base saveTags reads currentUser and brokerHouse from
        // fields when it runs.
        BackgroundExecutor.execute(new EditLabelsVoidRunnable(this));
    }

    // Used by the posted runnables to run the base implementation.
    void callSuperOnSaveResult(boolean success) {
        super.onSaveResult(success);
    }

    void callSuperSaveTags() {
        // Calling super skips this override, which would only queue another task.
        super.saveTags();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 0 are ignored.
        switch (requestCode) {
            case 0:
                onTagResult(resultCode, data);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here, then still passed on to
        // super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
