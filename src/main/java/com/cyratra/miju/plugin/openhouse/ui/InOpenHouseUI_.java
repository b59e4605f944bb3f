/*
 * Extends InOpenHouseUI to fill its injected fields and to move its annotated methods across
 * threads. onCreate reads the "isSelect" and "brokerHouse" extras and creates the title bar and
 * both services before the base onCreate; setting the layout then runs bindViews, which assigns
 * views, attaches a click listener and the list's item listener, binds and refreshes the beans,
 * and calls populateViews. loadThreads and closeHouse are sent to BackgroundExecutor, while
 * showThreads and handleCloseResult are posted to a Handler. The super bridge methods let those
 * runnables run the base bodies, and onActivityResult sends request 12 to onTimeResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.InjectedTitleBar;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class InOpenHouseUI_
    extends InOpenHouseUI
{

    /**
     * Tied to the looper of the thread that constructs the activity; the UI-thread methods post
     * their work here.
     */
    private Handler handler = new Handler();

    /**
     * Returns a new InOpenHouseUIBuilder bound to the given context.
     */
    public static InOpenHouseUIBuilder createBuilder(Context context) {
        return new InOpenHouseUIBuilder(context);
    }

    /**
     * Extras are read first so brokerHouse and selectMode are set before the base onCreate. The
     * beans are only created here; their refresh waits for bindViews.
     */
    private void initBeans(Bundle savedInstanceState) {
        readExtras();
        titleBar = InjectedTitleBar.create(this);
        chatService = ConfigService.getInstance(this);
        openHouseService = com.cyratra.miju.service.NotificationService.getInstance(this);
    }

    /**
     * The cast is unchecked, so a wrong type fails at the caller's assignment, where readExtras
     * catches it.
     */
    private<T >T castExtra(Object value) {
        return ((T) value);
    }

    /**
     * populateViews runs last because it needs every view and bean assigned. The item listener is
     * attached to the same view id that threadList uses, and each listener is added only when its
     * view is present.
     */
    private void bindViews() {
        infoView = ((TextView) findViewById(2131100169));
        visitTimeView = ((TextView) findViewById(2131100276));
        titleView = ((TextView) findViewById(2131100064));
        houseImage = ((ImageView) findViewById(2131100065));
        threadList = ((ListView) findViewById(2131099743));
        listContainer = ((LinearLayout) findViewById(2131099774));
        priceView = ((TextView) findViewById(2131100066));
        {
            View view = findViewById(2131099732);
            if (view!= null) {
                view.setOnClickListener(new OpenHouseClickListener2(this));
            }
        }
        {
            AdapterView adapterView = ((AdapterView) findViewById(2131099743));
            if (adapterView!= null) {
                adapterView.setOnItemClickListener(new OpenHouseItemClickListener(this));
            }
        }
        ((InjectedTitleBar) titleBar).bindViews();
        ((ConfigService) chatService).refresh();
        ((NotificationService) openHouseService).refresh();
        populateViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // The extra key "isSelect" fills the selectMode field. The value is cast to Boolean
            // and then unboxed.
            if (extras_.containsKey("isSelect")) {
                try {
                    selectMode = ((Boolean) extras_.get("isSelect"));
                } catch (ClassCastException ex) {
                    Log.e("InOpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
            if (extras_.containsKey("brokerHouse")) {
                try {
                    brokerHouse = castExtra(extras_.get("brokerHouse"));
                } catch (ClassCastException ex) {
                    Log.e("InOpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
        }
    }

    @Override
    public void handleCloseResult(long id) {
        // Posting lets closeHouse's background thread hand its result to UI work safely.
        handler.post(new IdLoadRunnable(this, id));
    }

    @Override
    public void showThreads(List<Thread> threads) {
        // Lets loadThreads' background thread deliver the list for UI updates.
        handler.post(new ListLoadRunnable(this, threads));
    }

    @Override
    public void loadThreads() {
        // Returns at once; the query runs on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new LoadRunnable(this));
    }

    @Override
    public void closeHouse() {
        // Returns at once; the save runs on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new ReloadRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 is passed on; any other code is ignored here after super has handled it.
        switch (requestCode) {
            case 12:
                onTimeResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initBeans comes first so the extras and beans are in place when the base onCreate runs.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView((2130903213));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is turned into onBackPressed so the result and transition logic
        // still run. The key is then passed to super.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again so a replacement intent updates brokerHouse and selectMode.
        readExtras();
    }

    /**
     * Bridges let the posted runnables reach the base class's real method bodies instead of these
     * thread-hopping overrides.
     */
    void superLoadThreads() {
        super.loadThreads();
    }

    void superHandleCloseResult(long id) {
        super.handleCloseResult(id);
    }

    void superShowThreads(List threads) {
        super.showThreads(threads);
    }

    void superCloseHouse() {
        super.closeHouse();
    }

}
