/*
 * Concrete activity for EditClientHouseUI that does the wiring its annotations describe. onCreate
 * reads the intent extras and looks up the house service before super.onCreate, then
 * setContentView inflates the layout. Every setContentView overload re-binds the views, attaches
 * click listeners and calls fillForm. saveHouse and onSaveResult are overridden to switch threads:
 * the first queues work on BackgroundExecutor, the second posts to a Handler, and the queued
 * runnables reach the base code through the callSuper methods. onActivityResult routes request
 * codes 3620 and 3621 to the title and description handlers.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditClientHouseUI_
    extends EditClientHouseUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the service must be in place before super.onCreate and setContentView,
        // because binding the views immediately calls fillForm, which reads brokerHouse.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_house_edit);
    }

    private void injectBeans(Bundle savedInstanceState) {
        readExtras();
        houseService = NotificationService.getInstance(this);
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
        // Replacing the intent re-reads the extras, but the form is not refilled until the views
        // are bound again.
        super.setIntent(newIntent);
        readExtras();
    }

    private void bindViews() {
        priceInput = ((EditText) findViewById(R.id.input_second));
        priceLabel = ((TextView) findViewById(R.id.panel_title));
        titleView = ((TextView) findViewById(R.id.title_text));
        descriptionView = ((TextView) findViewById(R.id.desc_text));
        View panelTitleView = findViewById(R.id.panel_title);
        // Each clickable view is optional in the layout; a missing one simply gets no listener.
        if (panelTitleView != null) {
            panelTitleView .setOnClickListener(new EditClientHouseDeleteListener(this));
        }
        View gotoDescView = findViewById(R.id.goto_desc_btn);
        if (gotoDescView != null) {
            gotoDescView .setOnClickListener(new EditClientHouseSaveListener(this));
        }
        View titleLabelView = findViewById(R.id.title_label);
        if (titleLabelView != null) {
            titleLabelView .setOnClickListener(new EditClientHouseCancelListener(this));
        }
        ((NotificationService) houseService).refresh();
        // fillForm runs last, after every view field is assigned, because it writes into
        // priceInput, titleView and descriptionView.
        fillForm();
    }

    private <T >T castExtra(Object object) {
        return((T) object);
    }

    private void readExtras() {
        // A missing bundle or key leaves brokerHouse as it was. A value of the wrong type fails
        // the cast at the assignment, is logged, and also leaves it unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("brokerHouse")) {
            try {
                brokerHouse = castExtra(extras_.get("brokerHouse"));
            } catch (ClassCastException e) {
                Log.e("EditClientHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    /**
     * Created on the main thread along with the activity, so runnables posted here run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    public void saveHouse(String price, String houseTitle, String houseDesc) {
        BackgroundExecutor.execute(new EditClientHouseFieldsRunnable(this, price, houseTitle, houseDesc));
    }

    @Override
    public void onSaveResult(boolean success) {
        handler.post(new EditClientHouseFlagRunnable(this, success));
    }

    // Used by the posted runnables to run the base implementation.
    void callSuperSaveHouse(String price, String houseTitle, String houseDesc) {
        // Calling super skips the override, which would only queue another background task.
        super.saveHouse(price, houseTitle, houseDesc);
    }

    void callSuperOnSaveResult(boolean success) {
        super.onSaveResult(success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes not listed are ignored after the platform handling in super.
        switch (requestCode) {
            case 3621:
                onDescriptionResult(resultCode, data);
                break;
            case 3620:
                onTitleResult(resultCode, data);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so it is
        // called here. The key event still goes on to super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
