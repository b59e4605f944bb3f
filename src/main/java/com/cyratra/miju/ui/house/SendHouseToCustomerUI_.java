/*
 * Fills in the SendHouseToCustomerUI screen. onCreate reads intent extras and fetches three
 * service singletons before the base onCreate runs; setting the content view then triggers
 * initViews, which binds views and click listeners, refreshes the services and calls setupViews.
 * onSendFinished and showMessage are not run in place but queued on a Handler, and
 * validateInBackground is handed to BackgroundExecutor; each queued task carries this activity and
 * its argument. setIntent re-reads the extras without rebuilding the views.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SendHouseToCustomerUI_
  extends SendHouseToCustomerUI
{
  /**
   * Created with the activity object, so it posts to the looper of the thread that constructed the
   * activity; onSendFinished and showMessage both go through it.
   */
  private Handler handler = new Handler();

  public static SendHouseToCustomerIntentBuilder createBuilder(Context context)
  {
    return new SendHouseToCustomerIntentBuilder(context);
  }

  private <T> T castExtra(Object paramObject)
  {
    return (T) paramObject;
  }

  private void initState(Bundle paramBundle)
  {
    // Runs before super.onCreate, so the extras and services are already in place when the base
    // class and setupViews use them.
    readExtras();
    this.accountService = AccountServiceImpl.getInstance(this);
    this.userService = ConfigService.getInstance(this);
    this.clientService = NotificationService.getInstance(this);
  }

  // Used by the posted tasks to run the superclass implementations.
  static void callSuperShowMessage(SendHouseToCustomerUI_ activity, String message)
  {
    activity.superShowMessage(message);
  }

  static void callSuperOnSendFinished(SendHouseToCustomerUI_ activity, boolean finished)
  {
    activity.superOnSendFinished(finished);
  }

  static void callSuperValidateInBackground(SendHouseToCustomerUI_ activity, String text)
  {
    activity.superValidateInBackground(text);
  }

  /**
   * Runs on every setContentView overload; any of the three clickable views may be absent from the
   * layout, in which case no listener is set for it.
   */
  private void initViews()
  {
    this.emptyView = ((LinearLayout)findViewById(R.id.null_clients));
    this.clientList = ((ListView)findViewById(R.id.simple_grid_content));
    this.titleView = ((TextView)findViewById(R.id.title_action_bar));
    this.hintView = ((TextView)findViewById(R.id.null_hint));
    View addOptionView = findViewById(R.id.option_add);
    if (addOptionView != null)
      addOptionView.setOnClickListener(new SendHouseFirstClickListener(this));
    View backView = findViewById(R.id.back);
    if (backView != null)
      backView.setOnClickListener(new SendHouseSecondClickListener(this));
    View addButton = findViewById(R.id.add_btn);
    if (addButton != null)
      addButton.setOnClickListener(new SendHouseThirdClickListener(this));
    ((AccountServiceImpl)this.accountService).refresh();
    ((ConfigService)this.userService).refresh();
    ((NotificationService)this.clientService).refresh();
    setupViews();
  }

  /**
   * A missing extras bundle leaves every field untouched; each key is read only if present, and a
   * wrongly typed value is logged and skipped while the other key is still read.
   */
  private void readExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null)
      return;
    if (localBundle.containsKey("house"))
    {
      try
      {
        this.house = ((House)castExtra(localBundle.get("house")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("SendHouseToCustomerUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
    if (localBundle.containsKey("houseId"))
    {
      try
      {
        // The value stored under the key houseId goes into customerId and must be a Long; an
        // Integer there throws, is logged, and leaves the field as it was.
        this.customerId = ((Long)localBundle.get("houseId"));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("SendHouseToCustomerUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Order matters: initState first, then super.onCreate, then setContentView, whose override
    // runs initViews and so setupViews.
    initState(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903308);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK level 5, a first, non-repeated press of key code 4 calls onBackPressed here; the
    // event still goes on to the base handler.
    if ((SdkVersionHelper.getSdkInt() < 5) && (4 == paramInt) && (0 == paramKeyEvent.getRepeatCount()))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    initViews();
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    initViews();
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    initViews();
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Only the extra-backed fields change; the views and list already set up are not rebuilt by
    // this call.
    readExtras();
  }

  @Override
  public void onSendFinished(boolean paramBoolean)
  {
    // The base onSendFinished is not called directly: a task holding this activity and the flag is
    // queued, so it runs later on the handler's thread rather than inside this call.
    SendHouseFlagTask localSendHouseFlagTask = new SendHouseFlagTask(this, paramBoolean);
    this.handler.post(localSendHouseFlagTask);
  }

  @Override
  public void showMessage(String paramString)
  {
    SendHouseStringTask localSendHouseStringTask = new SendHouseStringTask(this, paramString);
    this.handler.post(localSendHouseStringTask);
  }

  @Override
  public void validateInBackground(String paramString)
  {
    // Unlike the two overrides above, this one runs on BackgroundExecutor's threads instead of the
    // handler.
    SendHouseTextTask localSendHouseTextTask = new SendHouseTextTask(this, paramString);
    BackgroundExecutor.execute(localSendHouseTextTask);
  }

  /**
   * Static helpers cannot use super on another object, so these instance methods expose the base
   * versions to them.
   */
  void superShowMessage(String message)
  {
    super.showMessage(message);
  }

  void superOnSendFinished(boolean finished)
  {
    super.onSendFinished(finished);
  }

  void superValidateInBackground(String text)
  {
    super.validateInBackground(text);
  }
}
