/*
 * Supplies the wiring behind HouseMoveUI's annotations: it reads extras, creates the title bar and
 * house service, binds the empty text and a click listener, and sends thread-annotated calls to
 * the right thread. onCreate loads the injections before super.onCreate and then sets the content.
 * Each setContentView overload calls bindViews, which ends with initViews, so saleRentType is
 * known before the empty text is chosen. checkHouseCount runs on BackgroundExecutor, while
 * openMoveStart and showMessage are posted back through the handler. Results for request 102 are
 * passed to onMoveResult.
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
import android.widget.TextView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.InjectedTitleBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class HouseMoveUI_ extends HouseMoveUI {

    /**
     * Created with the activity, so posted runnables run on the thread that built it.
     */
    private Handler handler_ = new Handler();

    public static HouseMoveIntentBuilder intentBuilder(Context context) {
        return new HouseMoveIntentBuilder(context);
    }

    /**
     * Unchecked cast; a mismatch surfaces as a ClassCastException at the caller, which loadExtras
     * catches and logs.
     */
    private <T> T castExtra(Object originalValue) {
        return ((T) originalValue);
    }

    /**
     * Runs before super.onCreate, so extras and beans are set before any lifecycle code in the
     * parent reads them.
     */
    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        tracker = InjectedTitleBar.create(this);
        houseService = NotificationService.getInstance(this);
    }

    private void bindViews() {
        emptyText = ((TextView) findViewById(2131100261));
        // Looked up separately and null-checked, so a layout without this view simply gets no
        // listener.
        View view2131100262 = findViewById(2131100262);
        if (view2131100262 != null) {
            view2131100262.setOnClickListener(new HouseMoveClickListener(this));
        }
        ((InjectedTitleBar) tracker).bindViews();
        ((NotificationService) houseService).bindViews();
        // Called after the title bar and service are bound, because initViews sets the title and
        // the empty text.
        initViews();
    }

    private void loadExtras() {
        // With no extras, sourceType stays 0 and saleRentType stays null, so initViews shows the
        // rent message.
        Bundle startingIntent_ = getIntent().getExtras();
        if (startingIntent_ != null) {
            if (startingIntent_.containsKey("type")) {
                try {
                    // sourceType is read from the extra named "type"; only the value 1 leads to
                    // the editor opening after a move.
                    sourceType = ((Integer) startingIntent_.get("type"));
                } catch (ClassCastException e) {
                    Log.e("HouseMoveUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (startingIntent_.containsKey("saleRentType")) {
                try {
                    saleRentType = ((TradeType) castExtra(startingIntent_.get("saleRentType")));
                } catch (ClassCastException e) {
                    Log.e("HouseMoveUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void openMoveStart(final long agentId) {
        // Posts to the main thread because checkHouseCount calls this from the background, and
        // starting an activity belongs on the UI thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                HouseMoveUI_.super.openMoveStart(agentId);
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                HouseMoveUI_.super.showMessage(message);
            }
        });
    }

    @Override
    public void checkHouseCount() {
        // The agent lookup runs off the main thread; its results come back through the two posted
        // methods above.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HouseMoveUI_.super.checkHouseCount();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent runs first, then only request code 102 is passed on; every other code is
        // ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                onMoveResult(resultCode, data);
                break;
            default: 
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903202);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 there is no automatic onBackPressed, so a first back key press calls
        // it here before normal key handling.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload rebinds, so views and listeners follow the content set
        // last.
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
        // Only the extra fields are refreshed; the views and title set earlier are not redone.
        loadExtras();
    }
}
