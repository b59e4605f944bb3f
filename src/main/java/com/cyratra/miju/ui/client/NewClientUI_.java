/*
 * Concrete subclass of NewClientUI that supplies its beans, binds its views, and moves the
 * annotated methods onto their threads. onCreate creates the beans before the superclass onCreate,
 * and setContentView then binds views, initializes each bean and calls setupViews. The @UiThread
 * methods post a runnable to a Handler, and the @Background methods hand one to
 * BackgroundExecutor, each built from this activity and the call's arguments. Activity results
 * with request code 10001 go to onHomepageResult.
 */
package com.cyratra.miju.ui.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.ui.common.SyncHelperFactory;
import com.cyratra.miju.ui.common.TopBarImpl;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class NewClientUI_ extends NewClientUI {

    /**
     * A no-arg Handler binds to the Looper of the constructing thread, which for an activity is
     * the main thread, so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler();

    public static NewClientIntentBuilder builder(Context context) {
        return new NewClientIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so every bean field is set before any view binding or setupViews
     * call uses it.
     */
    private void initBeans(Bundle savedInstanceState) {
        userSession = AccountServiceImpl.getInstance(this);
        actionBar = TopBarImpl.build(this);
        contactService = ServiceHub.getInstance(this);
        threadService = MessageSyncService.create(this);
        clientService = ConfigService.getInstance(this);
        syncHelper = SyncHelperFactory.create(this);
    }

    // Static entry points used by the posted runnables to run the superclass implementations.
    static void callSuperLoadMessages(NewClientUI_ ui_) {
        ui_.superLoadMessages();
    }

    static void callSuperShowError(NewClientUI_ ui_, String errorText) {
        ui_.superShowError(errorText);
    }

    static void callSuperShowMessages(NewClientUI_ ui_, List messageList) {
        ui_.superShowMessages(messageList);
    }

    static void callSuperShowClearResult(NewClientUI_ ui_, boolean success) {
        ui_.superShowClearResult(success);
    }

    static void callSuperClearMessages(NewClientUI_ ui_, List items) {
        ui_.superClearMessages(items);
    }

    /**
     * Runs after each setContentView. Besides finding views, it initializes each bean through a
     * cast to its concrete class and calls setupViews last, so setupViews sees bound views and
     * ready beans. A second setContentView repeats the whole sequence; firstLoad is false by then,
     * so the clear item is not added twice, but another load starts.
     */
    private void bindViews() {
        emptyView = ((TextView) findViewById(R.id.empty));
        clientList = ((ListView) findViewById(R.id.client_list));
        {
            // The item click listener is attached only if the list view exists in the current
            // layout.
            AdapterView view = ((AdapterView) findViewById(R.id.client_list));
            if (view!= null) {
                view.setOnItemClickListener(new NewClientItemClickListener(this));
            }
        }
        ((AccountServiceImpl) userSession).initServices();
        ((TopBarImpl) actionBar).bindViews();
        ((ServiceHub) contactService).refresh();
        ((MessageSyncService) threadService).refresh();
        ((ConfigService) clientService).refresh();
        ((SyncHelperFactory) syncHelper).init();
        setupViews();
    }

    /**
     * Returns at once after posting to handler_, so background callers such as loadMessages never
     * touch views themselves.
     */
    @Override
    public void showError(final String errorText) {
        handler_.post(new NewClientStringRunnable(this, errorText));
    }

    @Override
    public void showMessages(final List<Message> messageList) {
        handler_.post(new NewClientMessageListRunnable(this,messageList));
    }

    @Override
    public void showClearResult(final boolean success) {
        handler_.post(new NewClientFlagRunnable(this,success));
    }

    /**
     * Queues the fetch on BackgroundExecutor and returns immediately, which is why
     * onHomepageResult's notify call runs before any new data arrives.
     */
    @Override
    public void loadMessages() {
        BackgroundExecutor.execute(new NewClientRefreshRunnable(this));
    }

    @Override
    public void clearMessages(final List<Message> items) {
        BackgroundExecutor.execute(new NewClientUpdateListRunnable(this,items));
    }

    /**
     * Calls super first, then routes request 10001 to onHomepageResult; other request codes are
     * ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                onHomepageResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same pre-API-5 back-key handling as MyClientUI_: the first key-down calls onBackPressed,
        // and the event still reaches the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event) ;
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

    /**
     * These private wrappers run NewClientUI's own bodies and bypass the thread-switching
     * overrides above. Without them, a call from a static helper to loadMessages would only queue
     * another runnable and never do the fetch.
     */
    private void superLoadMessages() {
        super.loadMessages();
    }

    private void superShowError(String errorText) {
        super.showError(errorText);
    }

    private void superShowMessages(List messageList) {
        super.showMessages(messageList);
    }

    private void superShowClearResult(boolean success) {
        super.showClearResult(success);
    }

    private void superClearMessages(List items) {
        super.clearMessages(items);
    }
}
