/*
 * Completes EditReplyQuestionUI by filling its fields and moving its work onto the right threads.
 * onCreate reads the "model" extra into question and assigns the title bar and the three helper
 * objects before the base onCreate runs. setContentView then binds the views, hooks the submit
 * button, lets each helper finish its setup and calls initViews. doSendReply and submitReply hand
 * runnables to BackgroundExecutor, while showError and onReplySent post runnables to a Handler on
 * the main thread; those runnables reach the base bodies through the static bridges below.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditReplyQuestionUI_
    extends EditReplyQuestionUI
{

    /**
     * Built while the activity is constructed, which happens on the main thread, so every runnable
     * posted here runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * A missing bundle or a missing "model" key leaves question as it was; a value of the wrong
     * type is logged and question also keeps its old value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("model")) {
                try {
                    // castExtra's generic cast is unchecked, so a wrong type only fails at this
                    // explicit (Question) cast, inside the try.
                    question = ((Question) castExtra(extras_.get("model")));
                } catch (ClassCastException e) {
                    Log.e("EditReplyQuestionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Must run before super.onCreate so that base code run from onCreate already sees question and
     * the helper objects.
     */
    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // init2_ casts these fields back to the concrete types built here, so a change of type
        // here needs the matching cast there.
        titleBar = TopBarImpl.build(this);
        accountService = ConfigService.getInstance(this);
        questionService = ClientQuestionManager.getInstance(this);
        replyService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Unchecked cast that never throws by itself; the caller's explicit cast is where a mismatch
     * shows up.
     */
    private <T > T castExtra(Object value) {
        return ((T) value);
    }

    public static EditReplyIntentBuilder builder(Context context) {
        return new EditReplyIntentBuilder(context);
    }

    @Override
    public void doSendReply(long questionId, boolean f) {
        // Returns at once without sending; callers cannot assume the reply has gone out when this
        // returns.
        BackgroundExecutor.execute(new EditReplyTimestampRunnable(this, questionId,f));
    }

    @Override
    public void showError(String error) {
        // Posted rather than run, so the error shows only after the current main-thread message
        // ends, even when called from the main thread.
        handler.post(new EditReplyMessageRunnable(this, error));
    }

    @Override
    public void onReplySent(boolean r) {
        handler.post(new EditReplyBooleanRunnable(this, r));
    }

    /**
     * Runs after every setContentView overload, so views are looked up only once a layout exists.
     */
    private void init2_() {
        replyEdit = ((EditText) findViewById(R.id.reply_question));
        questionView = ((TextView) findViewById(R.id.client_question));
        countView = ((TextView) findViewById(R.id.count_view));
        clientNameView = ((TextView) findViewById(R.id.client_name));
        // findViewById returns null when the layout has no such button, and then no submit
        // listener is attached.
        View view = findViewById(R.id.btn_submit);
        if (view!= null) {
            view.setOnClickListener(new EditReplySubmitClickListener(this));
        }
        ((TopBarImpl) titleBar).bindViews();
        ((ConfigService) accountService).afterSetContentView();
        ((ClientQuestionManager) questionService).afterSetContentView();
        ((AccountServiceImpl) replyService).afterSetContentView();
        // Called last, so initViews sees bound views and helpers that have finished setup.
        initViews();
    }

    @Override
    public void submitReply() {
        BackgroundExecutor.execute(new EditReplyRefreshRunnable(this));
    }

    /**
     * Bridges for the posted runnables: they reach the base class bodies, not these overrides.
     */
    static void superOnReplySent(EditReplyQuestionUI_ ui, boolean flag) {
        ui.callSuperOnReplySent(flag);
    }

    static void superShowError(EditReplyQuestionUI_ ui, String error) {
        ui.callSuperShowError(error);
    }

    static void superDoSendReply(EditReplyQuestionUI_ ui, long clientId, boolean addBlackList) {
        ui.callSuperDoSendReply(clientId, addBlackList);
    }

    static void superSubmitReply(EditReplyQuestionUI_ ui) {
        ui.callSuperSubmitReply();
    }

    /**
     * super.x() can only be called from inside this class, so these private methods give the
     * static bridges a way to run the base bodies.
     */
    private void callSuperOnReplySent(boolean flag) {
        super.onReplySent(flag);
    }

    private void callSuperShowError(String error) {
        super.showError(error);
    }

    private void callSuperDoSendReply(long clientId, boolean addBlackList) {
        super.doSendReply(clientId, addBlackList);
    }

    private void callSuperSubmitReply() {
        super.submitReply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and helpers first, then the base onCreate, then the layout, whose setContentView
        // triggers init2_.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reply_editable_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not call onBackPressed itself, so a first, non-repeated
        // press of key code 4 (KEYCODE_BACK) calls it here.
        if (SdkVersionHelper.getSdkInt()<5) {
            switch (keyCode) {
                case  4: {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                }
            }
        }
        // The event still goes to the base class, so default key handling also runs on old SDKs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calling setContentView again binds the new views and runs initViews a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init2_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init2_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        init2_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so question follows the new intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
