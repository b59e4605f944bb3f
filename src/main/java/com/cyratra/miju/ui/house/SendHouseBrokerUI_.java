/*
 * Extends SendHouseBrokerUI with its setup and threading. onCreate first reads the houseId extra
 * and assigns both services. It then runs the superclass onCreate and sets the layout, which
 * triggers view lookup, click wiring, a refresh of both services and initViews. lookupBroker and
 * sendHouse run on BackgroundExecutor, while onBrokerFound, onSendResult and showError are posted
 * to a Handler so they run on the activity's thread. A later setIntent reloads houseId from the
 * new intent.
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

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.BrokerVo;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SendHouseBrokerUI_ extends SendHouseBrokerUI {
    /**
     * Created along with the activity, so posted work runs on the looper of the thread that
     * constructs it, normally the main thread.
     */
    private Handler handler = new Handler();

    public static SendHouseBrokerUIBuilder newBuilder(Context context) {
        return (new SendHouseBrokerUIBuilder(context));
    }

    private void injectBeans(Bundle savedInstanceState) {
        // Extras are read first so houseId holds its intent value before any later lifecycle step
        // runs.
        loadExtras();
        brokerService = AccountServiceImpl.getInstance(this);
        workmateService = NotificationService.getInstance(this);
    }

    /**
     * Runs after every setContentView overload, so the lookups below find views in the layout just
     * set; the view fields stay null until then.
     */
    private void afterSetContentView_() {
        phoneInput = ((EditText) findViewById(R.id.phone_input));
        brokerListView = ((ListView) findViewById(R.id.list_view));
        {
            // A layout without this button simply gets no listener instead of failing.
            View view = findViewById(R.id.back_button);
            if (view != null) {
                view.setOnClickListener(new BrokerBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.send_button);
            if (view != null) {
                view.setOnClickListener(new BrokerSendClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.close_button);
            if (view != null) {
                view.setOnClickListener(new BrokerCloseClickListener(this));
            }
        }
        ((AccountServiceImpl) brokerService).refresh();
        ((NotificationService) workmateService).refresh();
        // Runs last, once the views, listeners and refreshed services are all in place.
        initViews();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("houseId")) {
                try {
                    // If the extra holds another type, the cast fails, the error is logged and
                    // houseId keeps its previous value.
                    houseId = (Long) extras_.get("houseId");
                } catch (ClassCastException e) {
                    Log.e("SendHouseBrokerUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onBrokerFound(final BrokerVo x) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SendHouseBrokerUI_.super.onBrokerFound(x);
            }
        });
    }

    @Override
    public void lookupBroker(final String x) {
        // The superclass lookup runs on the background executor and the caller returns at once.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SendHouseBrokerUI_.super.lookupBroker(x);
            }
        });
    }

    @Override
    public void onSendResult(final boolean x) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SendHouseBrokerUI_.super.onSendResult(x);
            }
        });
    }

    @Override
    public void sendHouse(final String userIds) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SendHouseBrokerUI_.super.sendHouse(userIds);
            }
        });
    }

    @Override
    public void showError(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SendHouseBrokerUI_.super.showError(message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services and houseId must be in place before super.onCreate and before the layout is
        // set, because setting it runs afterSetContentView_, which calls refresh on both services.
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_broker);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for API levels below 5
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only below API level 5 does the back key call onBackPressed here; the event is still
            // passed to the superclass.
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
        super.setIntent(newIntent);
        // A replacement intent reloads houseId; if it lacks that key, the old value stays.
        loadExtras();
    }

}
