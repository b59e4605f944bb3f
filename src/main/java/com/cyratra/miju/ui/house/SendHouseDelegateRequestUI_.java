/*
 * Extends SendHouseDelegateRequestUI with its setup and threading. onCreate first reads the
 * customerId, houseId and houseType extras and assigns both services, then runs the superclass
 * onCreate and sets the layout. Each setContentView overload runs initViews, which binds five
 * views, wires the close and back buttons, refreshes both services and calls setupViews.
 * sendDelegateRequest moves onto BackgroundExecutor, while showMessage and onSendFinished are
 * posted to a Handler so UI work returns to the activity's thread. setIntent reloads the extras.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SendHouseDelegateRequestUI_ extends SendHouseDelegateRequestUI {
    /**
     * Bound to the thread that constructs the activity; both posted callbacks run there.
     */
    private Handler handler = new Handler();

    public static SendDelegateBuilder newBuilder(Context context) {
        return (new SendDelegateBuilder(context));
    }

    private void injectBeans(Bundle savedInstanceState) {
        // Extras come first, so houseId, customerId and houseType hold their intent values before
        // setupViews reads them.
        loadExtras();
        userService = ConfigService.getInstance(this);
        delegateService = NotificationService.getInstance(this);
    }

    /**
     * The superclass view fields stay null until this runs after a layout is set.
     */
    private void initViews() {
        listView = ((ListView) findViewById(R.id.list_view));
        priceInput = ((EditText) findViewById(R.id.price_input));
        titleView = ((TextView) findViewById(R.id.title_view));
        unitLabel = ((TextView) findViewById(R.id.unit_label));
        messageInput = ((EditText) findViewById(R.id.message_input));
        {
            // Missing buttons are skipped rather than failing.
            View view = findViewById(R.id.close_button);
            if (view != null) {
                view.setOnClickListener(new DelegateCloseClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.back_button);
            if (view != null) {
                view.setOnClickListener(new DelegateBackClickListener(this));
            }
        }
        ((ConfigService) userService).refresh();
        ((NotificationService) delegateService).refresh();
        // setupViews runs last because it reads the bound views and the refreshed services.
        setupViews();
    }

    private void loadExtras() {
        // With no extras bundle, all three fields keep their previous values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("customerId")) {
                try {
                    customerId = (Long) extras_.get("customerId");
                } catch (ClassCastException e) {
                    Log.e("SendHouseDelegateRequestUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseId")) {
                try {
                    houseId = (Long) extras_.get("houseId");
                } catch (ClassCastException e) {
                    Log.e("SendHouseDelegateRequestUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseType")) {
                try {
                    // houseType must arrive as an Integer and the ids as Longs. Any other type
                    // logs an error and leaves that field alone, while the other extras still
                    // load.
                    houseType = (Integer) extras_.get("houseType");
                } catch (ClassCastException e) {
                    Log.e("SendHouseDelegateRequestUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void sendDelegateRequest(final Double price, final String message) {
        // Returns at once. The request, its error handling and the final onSendFinished call run
        // on the executor, and the override below posts onSendFinished back to the UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SendHouseDelegateRequestUI_.super.sendDelegateRequest(price, message);
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SendHouseDelegateRequestUI_.super.showMessage(message);
            }
        });
    }

    @Override
    public void onSendFinished(final boolean result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SendHouseDelegateRequestUI_.super.onSendFinished(result);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and services must be set before super.onCreate and before setting the layout
        // triggers initViews.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_delegate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for API levels below 5
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Below API level 5 the back key calls onBackPressed here; the event is still passed
            // to the superclass.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent reloads only the keys it carries.
        loadExtras();
    }

}
