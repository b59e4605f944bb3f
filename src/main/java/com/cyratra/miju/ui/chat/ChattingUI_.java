/*
 * Sets up ChattingUI before and after its layout exists. Extras and service beans are filled
 * before super.onCreate; then setContentView binds the views and clicks, refreshes the beans and
 * calls setupViews. scrollToPosition and showMessages are posted to the main thread, and
 * loadMoreMessages runs on the background executor. Each then reaches the ChattingUI
 * implementation through a static bridge and a private super call. Activity results are passed on
 * by request code, and a new intent re-reads the extras.
 */
package com.cyratra.miju.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.base.MyListView;
import com.cyratra.miju.ui.base.SelectPictureHelper;
import com.cyratra.miju.ui.base.TakePictureHelper;
import com.cyratra.miju.ui.common.ChatMessageListAdapterImpl;
import com.cyratra.miju.ui.common.TopBarImpl;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Subclass that injects the beans and extras, binds the chat views and clicks, and moves the
 * UI-thread and background methods to their threads; launch this class, not ChattingUI.
 */
public final class ChattingUI_
    extends ChattingUI
{

    /**
     * Made during construction on the main thread, so posted work runs on the UI thread whatever
     * thread posted it.
     */
    private Handler handler = new Handler();

    public static ChattingUIIntentBuilder builder(Context context) {
        return new ChattingUIIntentBuilder(context);
    }

    /**
     * Unchecked generic cast. Because of erasure it never fails by itself; the type is checked
     * when the result is assigned to the typed field, so any ClassCastException surfaces in the
     * caller.
     */
    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    /**
     * Extras and beans come before super.onCreate; initThread runs last because it resolves the
     * thread through the beans.
     */
    private void injectExtras(Bundle savedInstanceState) {
        prefs = new MijuPreferences(this);
        readIntentExtras();
        // The beans are only constructed here; their bindViews, refresh and checkActivity calls
        // wait for injectViews, once the layout exists.
        messageAdapter = ChatMessageListAdapterImpl.create(this);
        titleBar = TopBarImpl.build(this);
        messageRepo = MessageSyncService.create(this);
        accountService = AccountServiceImpl.getInstance(this);
        readStatus = ServiceHub.getInstance(this);
        brokerClientRepo = ConfigService.getInstance(this);
        brokerRequirementRepo = NotificationService.getInstance(this);
        resultHandler = TakePictureHelper.create(this);
        clientResultHandler = SelectPictureHelper.create(this);
        syncService = ServiceManager.getInstance(this);
        initThread();
    }

    @Override
    public void scrollToPosition(final int position) {
        // Returns at once; the scroll happens later on the main thread, after any work already
        // queued on this handler.
        handler.post(new ChattingUIIntRunnable(this, position));
    }

    @Override
    public void showMessages(final List<Message> messages, final int result) {
        // Posted like scrollToPosition, so the list is shown on the UI thread even when the
        // messages were loaded in the background.
        handler.post(new ChattingUIListRunnable(this, messages, result));
    }

    @Override
    public void loadMoreMessages(final boolean loadLatest) {
        // Runs on the background executor instead of the calling thread, so it does not block the
        // caller, and callers cannot rely on the load being done when this returns.
        BackgroundExecutor.execute(new ChattingUIBooleanRunnable(this, loadLatest));
    }

    /**
     * Static bridges let runnables in other classes reach the private super calls below.
     */
    static void callSuperScrollToPosition(ChattingUI_ ui, int position) {
        ui.superScrollToPosition(position);
    }

    static void callSuperShowMessages(ChattingUI_ ui, List<Message> messages, int result) {
        ui.superShowMessages(messages, result);
    }

    static void callSuperLoadMoreMessages(ChattingUI_ ui, boolean loadLatest) {
        ui.superLoadMoreMessages(loadLatest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first. Then the request code alone picks the handler, and the
        // result code and data are passed on unchecked, so each handler must test for RESULT_OK
        // itself. Codes not listed get only the super call.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                onPickerResult(resultCode, data);
                break;
            case 102:
                onImagePicked(resultCode, data);
                break;
            case 121:
                onHouseHomepageResult(resultCode, data);
                break;
            case 1212:
                onHouseReturn(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so extras and beans are in place for whatever the base
        // onCreate does; setContentView then triggers injectViews.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the system does not call onBackPressed, so a first, non-repeated Back
        // press is sent there here.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload binds again, so calling setContentView twice re-binds the views and runs
        // setupViews, and with it the message load, a second time.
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
        // Only the extras are read again; initThread and setupViews do not run here. A key missing
        // from the new intent leaves its field with the old intent's value.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * The views and beans must be in place before setupViews, which fills the title bar and loads
     * the messages.
     */
    private void injectViews() {
        // A missing id leaves the field null; a view of another type throws ClassCastException at
        // the cast.
        messageList = ((MyListView) findViewById(R.id.messageList));
        inputEdit = ((EditText) findViewById(R.id.input));
        replyBar = ((LinearLayout) findViewById(R.id.reply_bar));
        closedBar = ((LinearLayout) findViewById(R.id.closed_bar));
        statusText = ((TextView) findViewById(R.id.closed_text));
        subtitleText = ((TextView) findViewById(R.id.subtitleText));
        moreButton = ((ImageButton) findViewById(R.id.more_button));
        {
            // Each click target gets its listener only if the layout has it, so a layout without
            // one of these ids still loads.
            View view = findViewById(R.id.more_button);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIEClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.backButton);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIFClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.customer_button);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIGClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.house_button);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIHClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.send);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIIClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.onHouseInfoClicked);
            if (view!= null) {
                view.setOnClickListener(new ChattingUIJClickListener(this));
            }
        }
        ((TopBarImpl) titleBar).bindViews();
        ((ChatMessageListAdapterImpl) messageAdapter).refresh();
        ((MessageSyncService) messageRepo).refresh();
        ((AccountServiceImpl) accountService).afterSetContentView();
        ((ServiceHub) readStatus).refresh();
        ((ConfigService) brokerClientRepo).refresh();
        ((NotificationService) brokerRequirementRepo).refresh();
        ((TakePictureHelper) resultHandler).checkActivity();
        ((SelectPictureHelper) clientResultHandler).checkActivity();
        ((ServiceManager) syncService).upSync();
        setupViews();
    }

    /**
     * The builder writes msgType, brokerHouseId and houseRequirementId; they fill objectType,
     * houseId and requirementId.
     */
    private void readIntentExtras() {
        // getExtras returns null for an intent without extras, and then every field keeps its
        // value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("thread")) {
                try {
                    // Each key is copied only when present, and a value of the wrong type is
                    // logged and skipped instead of ending the activity.
                    thread = cast(extras_.get("thread"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("threadId")) {
                try {
                    threadId = cast(extras_.get("threadId"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("brokerHouseId")) {
                try {
                    houseId = cast(extras_.get("brokerHouseId"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseRequirementId")) {
                try {
                    requirementId = cast(extras_.get("houseRequirementId"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("relUserId")) {
                try {
                    relUserId = cast(extras_.get("relUserId"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("msgType")) {
                try {
                    objectType = cast(extras_.get("msgType"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseRequirement")) {
                try {
                    houseRequirement = cast(extras_.get("houseRequirement"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("clientId")) {
                try {
                    clientId = cast(extras_.get("clientId"));
                } catch (ClassCastException e) {
                    Log.e("ChattingUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Call ChattingUI's own methods directly; going through the overrides above would post or
     * queue the work again instead of doing it.
     */
    private void superScrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    private void superShowMessages(List<Message> messages, int result) {
        super.showMessages(messages, result);
    }

    private void superLoadMoreMessages(boolean loadLatest) {
        super.loadMoreMessages(loadLatest);
    }

}
