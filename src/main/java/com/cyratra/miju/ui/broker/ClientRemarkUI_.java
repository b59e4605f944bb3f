/*
 * Generated subclass that wires ClientRemarkUI to the framework. onCreate reads the remark,
 * remarkName, phone and customerId extras and creates the config service before super.onCreate.
 * Setting the layout then binds the three inputs, attaches the save and back clicks, refreshes the
 * service and runs initViews. showMessage and onSaveResult are posted to handler_, and
 * saveRemarkInBackground goes to BackgroundExecutor, so a save passes to a worker thread and back.
 * The static and private helpers at the end call the base methods directly, without these thread
 * changes.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ConfigService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ClientRemarkUI_
        extends ClientRemarkUI
{

    /**
     * Uses the looper of the thread that constructs the activity; the posted base methods touch
     * views and the dialog on that thread.
     */
    private Handler handler_ = new Handler();

    public static ClientRemarkUIBuilder createBuilder(Context context) {
        return new ClientRemarkUIBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // Gets the ConfigService singleton, which afterSetContentView_ casts back to in order to
        // call refresh.
        remarkService = ConfigService.getInstance(this);
    }

    /**
     * The inputs are bound before initViews writes the original values into them; the view ids
     * differ from the field names.
     */
    private void afterSetContentView_() {
        phoneInput = ((EditText) findViewById(R.id.et_phone_num));
        nameInput = ((EditText) findViewById(R.id.et_remark_name));
        remarkInput = ((EditText) findViewById(R.id.et_remark_content));
        {
            // btn_save goes to onSaveClick, which checks for changes and starts the save.
            View view = findViewById(R.id.btn_save);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ClientRemarkUI_.this.onSaveClick();
                    }

                });
            }
        }
        {
            // btn_back goes to onCloseClicked, which sets result 1532 without data.
            View view = findViewById(R.id.btn_back);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ClientRemarkUI_.this.onCloseClicked();
                    }

                });
            }
        }
        ((ConfigService) remarkService).refresh();
        initViews();
    }

    /**
     * The keys remark, remarkName and phone fill the original-value fields. A value of the wrong
     * type is logged and leaves the field null, or 0 for customerId.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("remark")) {
                try {
                    originalRemark = ((String) extras_.get("remark"));
                } catch (ClassCastException e) {
                    Log.e("ClientRemarkUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("remarkName")) {
                try {
                    originalName = ((String) extras_.get("remarkName"));
                } catch (ClassCastException e) {
                    Log.e("ClientRemarkUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("phone")) {
                try {
                    originalPhone = ((String) extras_.get("phone"));
                } catch (ClassCastException e) {
                    Log.e("ClientRemarkUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("customerId")) {
                try {
                    customerId = ((Long) extras_.get("customerId"));
                } catch (ClassCastException e) {
                    Log.e("ClientRemarkUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Posting makes the base toast run on the handler's thread even when it is called from the
     * background save.
     */
    @Override
    public void showMessage(final String msg) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ClientRemarkUI_.super.showMessage(msg);
            }

        });
    }

    /**
     * Returns at once. The base method runs on the executor, and its own calls to showMessage and
     * onSaveResult come back through the overrides in this class.
     */
    @Override
    public void saveRemarkInBackground(final String phone, final String remark, final String name) {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                ClientRemarkUI_.super.saveRemarkInBackground(phone, remark, name);
            }

        });
    }

    /**
     * Posted so that dismissing the dialog, reading the inputs and finishing all happen on the
     * handler's thread.
     */
    @Override
    public void onSaveResult(final boolean success) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                ClientRemarkUI_.super.onSaveResult(success);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Setting the layout triggers afterSetContentView_ through the override below.
        setContentView(R.layout.activity_remark);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed, so it is called here,
        // once per press.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Refreshes only the extra fields; the inputs keep what they already show.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Entry points for the named runnables to run the superclass implementations.
    static void showMessage(ClientRemarkUI_ ui, String msg) {
        // Runs the base showMessage on the current thread, without posting.
        ui.superShowMessage(msg);
    }

    static void saveRemarkInBackground(ClientRemarkUI_ ui, String remark, String name, String phone) {
        ui.superSaveRemarkInBackground(phone, remark, name);
    }

    static void onSaveResult(ClientRemarkUI_ ui, boolean success) {
        ui.superOnSaveResult(success);
    }

    /**
     * Java cannot call super on another instance, so these private helpers let the static methods
     * reach the base implementations; each one runs on the calling thread.
     */
    private void superShowMessage(String msg) {
        super.showMessage(msg);
    }

    private void superSaveRemarkInBackground(String phone, String remark, String name) {
        super.saveRemarkInBackground(phone, remark, name);
    }

    private void superOnSaveResult(boolean success) {
        super.onSaveResult(success);
    }

}
