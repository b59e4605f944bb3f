/*
 * Wires up the client question screen. onCreate injects services, preferences and the customerId
 * extra before the superclass runs, and each setContentView override then binds views, refreshes
 * services and calls afterViews. showQuestions and showError post the superclass work to a
 * Handler, and loadQuestions hands it to BackgroundExecutor. Failures in all three are logged, not
 * thrown.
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
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.cache.AppRepository;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SomeClientQuestionUI_ extends SomeClientQuestionUI {
   /**
    * Created without a Looper argument, so it binds to the thread that constructs the activity,
    * and posted work runs there.
    */
   private Handler handler = new Handler();

   public static SomeClientQuestionIntentBuilder createIntentBuilder(Context context) {
      return new SomeClientQuestionIntentBuilder(context);
   }

   /**
    * Must run before super.onCreate so the superclass already sees its services and customer id.
    * The saved state is not read.
    */
   private void initFromBundle(Bundle savedInstanceState) {
      this.prefs = new MijuPreferences(this);
      injectExtras();
      this.chatRepository = AppRepository.getInstance(this);
      this.questionService = ClientQuestionManager.getInstance(this);
      this.contactsUploadService = ServiceHub.getInstance(this);
      this.accountService = AccountServiceImpl.getInstance(this);
      this.brokerHouseService = NotificationService.getInstance(this);
      this.clientService = ConfigService.getInstance(this);
      this.clientBean = TopBarImpl.build(this);
      this.threadService = MessageSyncService.create(this);
   }

   /**
    * Runs after every setContentView overload, once per content change. The refresh button is
    * optional in the layout and gets its listener only when found.
    */
   private void bindViews() {
      this.refreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
      this.listView = (ListView) findViewById(R.id.data_listview);
      View tempView = findViewById(R.id.btn_refresh);
      if (tempView != null) {
         tempView.setOnClickListener(new RefreshClickListener(this));
      }
      ((AppRepository) this.chatRepository).verifyNotActivity();
      ((ClientQuestionManager) this.questionService).refresh();
      ((ServiceHub) this.contactsUploadService).refresh();
      ((AccountServiceImpl) this.accountService).initServices();
      ((NotificationService) this.brokerHouseService).refresh();
      ((ConfigService) this.clientService).refresh();
      ((TopBarImpl) this.clientBean).bindViews();
      ((MessageSyncService) this.threadService).refresh();
      // Runs last, after views are found and each injected service has been refreshed, so
      // afterViews can rely on both.
      afterViews();
   }

   /**
    * Called from initFromBundle and setIntent. A missing bundle or key leaves clientId at its
    * current value.
    */
   private void injectExtras() {
      Bundle extras_ = getIntent().getExtras();
      if (extras_!= null) {
         if (extras_.containsKey("customerId")) {
            try {
               // Expects a boxed Long as setCustomerId stores it. Another type, such as an
               // Integer, throws ClassCastException, which is logged and leaves clientId
               // unchanged.
               this.clientId = (Long) extras_.get("customerId");
            } catch (ClassCastException e) {
               Log.e("SomeClientQuestionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
         }
      }
   }

   // Delivers the result to the superclass on the UI thread.
   @Override
   public void showQuestions(final ClientQuestionData data) {
      // Returns before the superclass shows anything. The posted runnable makes the call later and
      // logs a RuntimeException instead of rethrowing it.
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            try {
               SomeClientQuestionUI_.super.showQuestions(data);
            } catch (RuntimeException e) {
               Log.e("SomeClientQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
            }
         }
      });
   }

   @Override
   public void showError(final String message) {
      // Uses the same Handler as showQuestions, so posted calls run in posting order on that
      // thread.
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            try {
               SomeClientQuestionUI_.super.showError(message);
            } catch (RuntimeException e) {
               Log.e("SomeClientQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
            }
         }
      });
   }

   // Runs the superclass loading on a background thread.
   @Override
   public void loadQuestions() {
      // Returns at once. A RuntimeException from the superclass load is logged on the worker
      // thread instead of reaching the caller.
      BackgroundExecutor.execute(new Runnable() {
         @Override
         public void run() {
            try {
               SomeClientQuestionUI_.super.loadQuestions();
            } catch (RuntimeException e) {
               Log.e("SomeClientQuestionUI_", "A runtime exception was thrown while executing code in a runnable", e);
            }
         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The superclass sees every result first. Code 2 goes to onRefreshResult, 910 goes to
      // onCloseResult, and other codes get nothing more.
      switch (requestCode) {
         case 2:
            onRefreshResult(resultCode, data);
            break;
         case 910:
            onCloseResult(resultCode, data);
            break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      initFromBundle(savedInstanceState);
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_client_question);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Key code 4 is the back key. Below SDK 5 a first press, with repeat count 0, calls
      // onBackPressed, and the event still reaches the superclass.
      if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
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

   /**
    * Re-reads customerId from the new intent's extras. Services are not re-injected and questions
    * are not reloaded here.
    */
   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      injectExtras();
   }
}
