/*
 * Supplies the wiring behind HouseMoveStartUI's annotations: it reads intent extras into fields,
 * creates the services and title bar, binds views and click listeners, and sends the
 * thread-annotated methods to the right thread. onCreate runs initInjections before
 * super.onCreate. It then calls setContentView, and each override of that calls bindViews, which
 * ends with refreshView. As a result, the extras, services and counters are all set before the
 * screen picks its path. showMessage is posted to the main thread and loadHouses to
 * BackgroundExecutor, and each then runs the parent's body. setIntent reloads the extras but does
 * not rebind the views.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.PropertyManager;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class HouseMoveStartUI_ extends HouseMoveStartUI {

    /**
     * Created with the activity, so it posts to the looper of the thread that builds the activity.
     */
    private Handler handler_ = new Handler();

    public static HouseMoveStartUIIntentBuilder intentBuilder(Context context) {
        return new HouseMoveStartUIIntentBuilder(context);
    }

    /**
     * Unchecked cast. A wrong type surfaces as a ClassCastException at the caller's explicit cast,
     * where loadExtras catches it.
     */
    private <T> T castExtra(Object originalValue) {
        return ((T) originalValue);
    }

    /**
     * Runs before super.onCreate, so the extras and beans already exist when the parent's onCreate
     * and refreshView use them.
     */
    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        // Each bean comes from a getInstance or build factory bound to this activity.
        cacheService = PropertyManager.getInstance(this);
        houseService = NotificationService.getInstance(this);
        tracker = TopBarImpl.build(this);
        userService = ServiceManager.getInstance(this);
    }

    private void bindViews() {
        moveButton = ((Button) findViewById(2131100262));
        titleText = ((TextView) findViewById(2131100166));
        bottomLayout = ((LinearLayout) findViewById(2131100164));
        progressBar = ((ProgressBar) findViewById(16908301));
        summaryText = ((TextView) findViewById(2131100265));
        emptyText = ((TextView) findViewById(2131100263));
        moveLayout = ((LinearLayout) findViewById(2131100264));
        // Looked up again for the listener; the null check lets a layout without this view bind no
        // handler.
        View view2131100262 = findViewById(2131100262);
        if (view2131100262 != null) {
            view2131100262.setOnClickListener(new HouseMoveStartBackClickListener(this));
        }
        View view2131100090 = findViewById(2131100090);
        if (view2131100090 != null) {
            view2131100090.setOnClickListener(new HouseMoveStartStartClickListener(this));
        }
        ((PropertyManager) cacheService).bindViews();
        ((NotificationService) houseService).bindViews();
        ((TopBarImpl) tracker).bindViews();
        ((ServiceManager) userService).upSync();
        // Called last, so every view and bean that refreshView touches is already bound.
        refreshView();
    }

    private void loadExtras() {
        // With no extras, every field keeps its default: taskState 1, finished false, and agentId
        // and saleRentType null.
        Bundle startingIntent_ = getIntent().getExtras();
        if (startingIntent_ != null) {
            if (startingIntent_.containsKey("saleRentType")) {
                try {
                    saleRentType = ((TradeType) castExtra(startingIntent_.get("saleRentType")));
                } catch (ClassCastException e) {
                    // A type mismatch is logged and the field keeps its previous value, not an
                    // error.
                    Log.e("HouseMoveStartUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (startingIntent_.containsKey("taskState")) {
                try {
                    taskState = ((Integer) startingIntent_.get("taskState"));
                } catch (ClassCastException e) {
                    Log.e("HouseMoveStartUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (startingIntent_.containsKey("agentId")) {
                try {
                    agentId = ((String) castExtra(startingIntent_.get("agentId")));
                } catch (ClassCastException e) {
                    Log.e("HouseMoveStartUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (startingIntent_.containsKey("type")) {
                try {
                    // finished is filled from the extra named "type", not "finished".
                    finished = ((Boolean) startingIntent_.get("type"));
                } catch (ClassCastException e) {
                    Log.e("HouseMoveStartUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void showMessage(final String message) {
        // Runs the parent body on the handler's thread, so callers on a background thread can show
        // a toast.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                HouseMoveStartUI_.super.showMessage(message);
            }
        });
    }

    @Override
    public void loadHouses(final boolean enableSchedule, final boolean root) {
        // The parent's schedule save runs on BackgroundExecutor and returns to the caller at once.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HouseMoveStartUI_.super.loadHouses(enableSchedule, root);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903203);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not call onBackPressed, so a first, non-repeated
        // back key press calls it here; super.onKeyDown still runs afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload rebinds, so views and listeners follow whichever content
        // was set last.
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
        // Only the extra fields refresh; the views and the path refreshView chose stay as they
        // are.
        loadExtras();
    }
}
