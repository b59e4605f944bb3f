/*
 * Completes ReplyQuestionUI by filling its fields, binding views and moving its work onto the
 * right threads. onCreate reads the "model" extra into question and assigns the service and top
 * bar before the base onCreate. setContentView then binds the three text views, attaches the
 * button listener, lets the helpers finish setup and calls afterViews. loadReply hands a runnable
 * to BackgroundExecutor, showReply posts one to a main-thread Handler, and both reach the base
 * bodies through the static bridges below. onActivityResult sends request code 2 to onReplyResult.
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
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.BrokerReplyData;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ReplyQuestionUI_
    extends ReplyQuestionUI
{

    /**
     * Created with the activity on the main thread, so the posted showReply runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * A missing bundle or key leaves question unchanged; a value of the wrong type is logged and
     * question keeps its old value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("model")) {
                try {
                    // The generic cast in castExtra is unchecked, so a type mismatch only throws
                    // at this explicit cast, inside the try.
                    question = ((Question) castExtra(extras_.get("model")));
                } catch (ClassCastException e) {
                    Log.e("ReplyQuestionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate so the base code already has question, the service and the
        // top bar.
        injectExtras_();
        questionService = ClientQuestionManager.getInstance(this);
        // init2_ casts these fields back to these concrete types, so they must change together.
        replyBean = TopBarImpl.build(this);
    }

    private <T > T castExtra(Object value) {
        return ((T) value);
    }

    public static ReplyQuestionIntentBuilder builder(Context context) {
        return new ReplyQuestionIntentBuilder(context);
    }

    @Override
    public void showReply(BrokerReplyData reply) {
        // Posted, so the reply appears only after the current main-thread message ends.
        handler.post(new ReplyDataRunnable(this, reply));
    }

    @Override
    public void loadReply() {
        // Returns before the reply is fetched; the result arrives only through showReply.
        BackgroundExecutor.execute(new ReplyRefreshRunnable(this));
    }

    private void init2_() {
        replyView = ((TextView) findViewById(R.id.reply_question));
        questionView = ((TextView) findViewById(R.id.client_question));
        clientNameView = ((TextView) findViewById(R.id.client_name));
        // With no such button in the layout, no listener is attached.
        View view = findViewById(R.id.btn_submit);
        if (view!= null) {
            view.setOnClickListener(new ReplyRetryClickListener(this));
        }
        ((ClientQuestionManager) questionService).afterSetContentView();
        ((TopBarImpl) replyBean).bindViews();
        // Runs last so afterViews sees bound views; calling setContentView again loads the reply
        // again.
        afterViews();
    }

    /**
     * Bridges for the posted runnables: they reach the base class bodies, not these overrides.
     */
    static void superShowReply(ReplyQuestionUI_ ui, BrokerReplyData reply) {
        ui.callSuperShowReply(reply);
    }

    static void superLoadReply(ReplyQuestionUI_ ui) {
        ui.callSuperLoadReply();
    }

    /**
     * Only this class can call super.x(), so these private methods let the static bridges reach
     * the base bodies.
     */
    private void callSuperShowReply(BrokerReplyData reply) {
        super.showReply(reply);
    }

    private void callSuperLoadReply() {
        super.loadReply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reply_ui);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first; only request code 2 goes on to onReplyResult,
        // and other codes get no further handling here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  2: {
                onReplyResult(resultCode, data);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not call onBackPressed itself, so a first, non-repeated
        // key code 4 (KEYCODE_BACK) press calls it; the event is still passed on.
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
        return super.onKeyDown(keyCode, event);
    }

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
