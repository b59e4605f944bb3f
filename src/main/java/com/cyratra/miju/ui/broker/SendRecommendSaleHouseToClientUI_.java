/*
 * Subclass of SendRecommendSaleHouseToClientUI that supplies the wiring its annotations describe.
 * Before the base onCreate runs, it reads the customerId and type extras and obtains the service
 * instances, taking houseService from NotificationService.getInstance. Each setContentView
 * overload then binds views and click listeners, refreshes and initialises the services and calls
 * setupViews. doSendHouses is queued on BackgroundExecutor, and onSendResult and showMessage are
 * posted to handler_ so they run on the UI thread. Each task reaches the base body through a
 * static callSuper method and a private superX bridge.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SendRecommendSaleHouseToClientUI_
    extends SendRecommendSaleHouseToClientUI
{

    /**
     * Created with the activity on the main thread, so the runnables posted to it run on the UI
     * thread.
     */
    private Handler handler_ = new Handler();

    public static SendRecommendIntentBuilder builder(Context context) {
        return new SendRecommendIntentBuilder(context);
    }

    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
        // Both services must exist before bindViews, which casts and initialises them before
        // setupViews loads houses.
        houseService = NotificationService.getInstance(this);
        accountService = AccountServiceImpl.getInstance(this);
    }

    // Entry points used by the posted runnables to reach the annotated base implementations
    static void callSuperShowMessage(SendRecommendSaleHouseToClientUI_ activity, String message) {
        activity.superShowMessage(message);
    }

    static void callSuperOnSendResult(SendRecommendSaleHouseToClientUI_ activity, boolean result) {
        activity.superOnSendResult(result);
    }

    static void callSuperDoSendHouses(SendRecommendSaleHouseToClientUI_ activity, String houseIds) {
        activity.superDoSendHouses(houseIds);
    }

    private void bindViews() {
        houseList = ((ListView) findViewById(2131099743));
        hintView = ((TextView) findViewById(2131100474));
        titleView = ((TextView) findViewById(2131099838));
        View view = findViewById(2131099736);
        if (view!= null) {
            view.setOnClickListener(new SendRecommendSubmitClickListener(this));
        }
        View view_ = findViewById(2131100248);
        if (view_!= null) {
            view_.setOnClickListener(new SendRecommendActionClickListener(this));
        }
        ((NotificationService) houseService).refresh();
        ((AccountServiceImpl) accountService).init();
        // Runs after refresh and init, because setupViews reads the current user and loads houses
        // at once.
        setupViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // customerId must be stored as a Long and type as an Integer. A missing key leaves the
            // field at 0, which for type means no title and no houses. A wrong type is logged, and
            // the field keeps its value.
            if (extras_.containsKey("customerId")) {
                try {
                    customerId = ((Long) extras_.get("customerId"));
                } catch (ClassCastException e) {
                    Log.e("SendRecommendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("type")) {
                try {
                    type = ((Integer) extras_.get("type"));
                } catch (ClassCastException e) {
                    Log.e("SendRecommendSaleHouseToClientUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void doSendHouses(final String houseIds) {
        // The base body runs on an executor thread; its finally block calls onSendResult, which
        // this class posts back to the UI thread.
        BackgroundExecutor.execute(new SendRecommendDataRunnable(this, houseIds));
    }

    /**
     * 发送推荐房源的返回情况
     */
    @Override
    public void onSendResult(final boolean result) {
        // Posting moves the dialog dismissal, toast and finish onto the UI thread, whichever
        // thread reports the result.
        handler_.post(new SendRecommendFlagRunnable(this, result));
    }

    @Override
    public void showMessage(final String message) {
        handler_.post(new SendRecommendInfoRunnable(this, message));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and services are set up before super.onCreate; setContentView then binds views
        // and loads the list.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_house);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed to onBackPressed by hand, and super still
        // receives it.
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
        super.setIntent(newIntent);
        // Only the extras are refreshed; the house list already loaded keeps the old type.
        injectExtras_();
    }

    /**
     * These private bridges let the static callSuper methods reach the base bodies, which the
     * overrides above hide.
     */
    private void superShowMessage(String message) {
        super.showMessage(message);
    }

    private void superOnSendResult(boolean result) {
        super.onSendResult(result);
    }

    private void superDoSendHouses(String houseIds) {
        super.doSendHouses(houseIds);
    }
}
