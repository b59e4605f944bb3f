/*
 * Concrete activity that wires SendSaleHouseToClientUI together. onCreate reads the intent extras
 * and obtains the two services before super.onCreate. setContentView then binds the views,
 * attaches click listeners, prepares the services and calls setupView. The background and
 * UI-thread methods are overridden to hand work to BackgroundExecutor or to a main-thread Handler
 * through runnables. builder gives callers an intent builder for launching this activity.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SendSaleHouseToClientUI_
    extends SendSaleHouseToClientUI
{

    /**
     * Handler() binds to the creating thread's Looper, which for an activity is the main thread,
     * so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler();

    public static SendSaleHouseIntentBuilder builder(Context context) {
        return new SendSaleHouseIntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * Must run before setContentView: injectViews casts both service fields and setupView reads
     * the extras.
     */
    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        // The BrokerHouseService field is filled from NotificationService.
        houseService = NotificationService.getInstance(this);
        accountService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Binds every view before calling setupView, which depends on them. Because each
     * setContentView overload calls this, any later setContentView rebinds the views and reruns
     * setupView.
     */
    private void injectViews() {
        {
            View view = findViewById(R.id.titleView);
            headerView = ((TextView) findViewById(R.id.headerView));
            sendButton = ((Button) findViewById(R.id.sendButton));
            emptyLayout = ((LinearLayout) findViewById(R.id.emptyLayout));
            titleView = ((TextView) view);
            listView = ((ListView) findViewById(R.id.list));
            frameLayout = ((FrameLayout) findViewById(R.id.frameLayout));
            // Listeners are attached only when the view exists in the layout.
            view = findViewById(R.id.actionbar_home);
            if (view!= null) {
                view.setOnClickListener(new SendSaleSubmitClickListener(this));
            }
            view = findViewById(R.id.sendButton);
            if (view!= null) {
                view.setOnClickListener(new SendSaleActionClickListener(this));
            }
        }
        ((NotificationService) houseService).refresh();
        ((AccountServiceImpl) accountService).init();
        setupView();
    }

    /**
     * Without extras, every field keeps its default: customerId 0, type 0, both requirements null.
     * Each key is read separately, so a badly typed value loses only its own field.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("customerId")) {
            try {
                customerId = ((Long) extras_.get("customerId"));
            } catch (ClassCastException e) {
                Log.e("SendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if (extras_.containsKey("type")) {
            try {
                type = ((Integer) extras_.get("type"));
            } catch (ClassCastException e) {
                Log.e("SendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        // The extra keys differ from the field names: "brokerClientRequirement" fills
        // brokerRequirement, and "clientRequirement" fills saleRequirement.
        if (extras_.containsKey("brokerClientRequirement")) {
            try {
                brokerRequirement = castExtra(extras_.get("brokerClientRequirement"));
            } catch (ClassCastException e) {
                Log.e("SendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if (extras_.containsKey("clientRequirement")) {
            try {
                saleRequirement = castExtra(extras_.get("clientRequirement"));
            } catch (ClassCastException e) {
                Log.e("SendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void sendHouses(final String houseIds) {
        // Returns at once; the send runs on BackgroundExecutor's threads.
        BackgroundExecutor.execute(new SendSaleTextRunnable(this, houseIds));
    }

    @Override
    public void showSendResult(final boolean flag) {
        handler_.post(new SendSaleFlagRunnable(this , flag));
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new SendSaleInfoRunnable(this , message));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_house);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below SDK 5 do not dispatch onBackPressed themselves, so the first back press
        // is routed to it here.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    // Entry points used by the posted runnables to reach the annotated base implementations
    static void callSuperSendHouses(SendSaleHouseToClientUI_ activity, String houseIds) {
        activity.superSendHouses(houseIds);
    }

    static void callSuperShowSendResult(SendSaleHouseToClientUI_ activity, boolean flag) {
        activity.superShowSendResult(flag);
    }

    static void callSuperShowMessage(SendSaleHouseToClientUI_ activity, String message) {
        activity.superShowMessage(message);
    }

    /**
     * Calls the base body directly, bypassing the override, which would otherwise queue the work
     * again.
     */
    private void superSendHouses(String houseIds) {
        super.sendHouses(houseIds);
    }

    private void superShowSendResult(boolean flag) {
        super.showSendResult(flag);
    }

    private void superShowMessage(String message) {
        super.showMessage(message);
    }

}
