/*
 * Subclass of BrokerHouseSendUI that fills in its dependencies, extras and view wiring before the
 * base class logic runs. onCreate reads the brokerHouse extra and obtains the account service,
 * then hands over to the base onCreate and sets the layout. Each setContentView variant then calls
 * bindViews, which looks up the title view, attaches seven click listeners, initializes the
 * account service and calls initTitle. Results for request code 1230 are passed to onSendResult,
 * and a replaced intent re-reads the extra.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class BrokerHouseSendUI_
  extends BrokerHouseSendUI
{
  public static BrokerHouseSendIntentBuilder builder(Context paramContext)
  {
    return new BrokerHouseSendIntentBuilder(paramContext);
  }

  /**
   * Unchecked generic cast. A wrong type surfaces as a ClassCastException where the caller casts
   * the result to the field type, and the caller catches it there.
   */
  private <T> T castExtra(Object paramObject)
  {
    return (T)paramObject;
  }

  private void initialize(Bundle paramBundle)
  {
    loadBrokerHouseExtra();
    this.accountService = AccountServiceImpl.getInstance(this);
  }

  private void bindViews()
  {
    this.titleView = ((TextView)findViewById(2131099779));
    // Each listener is attached only when its view exists in the current layout, so a layout
    // without one of these ids leaves that action unbound instead of throwing.
    View localView1 = findViewById(2131099781);
    if (localView1 != null)
    {
      localView1.setOnClickListener(new BrokerHouseSendSubmitClickListener(this));
    }
    View localView2 = findViewById(2131099784);
    if (localView2 != null)
    {
      localView2.setOnClickListener(new BrokerHouseSendActionClickListener(this));
    }
    View localView3 = findViewById(2131099783);
    if (localView3 != null)
    {
      localView3.setOnClickListener(new BrokerHouseSendPreviewClickListener(this));
    }
    View localView4 = findViewById(2131099780);
    if (localView4 != null)
    {
      localView4.setOnClickListener(new BrokerCancelClickListener(this));
    }
    View localView5 = findViewById(2131099785);
    if (localView5 != null)
    {
      localView5.setOnClickListener(new BrokerSubmitClickListener(this));
    }
    View localView6 = findViewById(2131099736);
    if (localView6 != null)
    {
      localView6.setOnClickListener(new BrokerConfirmClickListener(this));
    }
    View localView7 = findViewById(2131099782);
    if (localView7 != null)
    {
      localView7.setOnClickListener(new BrokerResetClickListener(this));
    }
    ((AccountServiceImpl)this.accountService).initServices();
    // initTitle runs only after the views and the account service have been set up above.
    initTitle();
  }

  private void loadBrokerHouseExtra()
  {
    Bundle localBundle = getIntent().getExtras();
    // Without extras or without the key, brokerHouse keeps whatever value it already holds. A
    // value of the wrong type is logged and the field is likewise left unchanged.
    if (localBundle != null) {
      if (localBundle.containsKey("brokerHouse")) {
        try
        {
          this.brokerHouse = ((BrokerHouse)castExtra(localBundle.get("brokerHouse")));
        }
        catch (ClassCastException localClassCastException) {
          Log.e("BrokerHouseSendUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
        }
      }
    }
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 1230 reaches onSendResult; every other code stops after the base handling.
    switch (paramInt1)
    {
    default:
      return;
    case 1230:
    }
    onSendResult(paramInt2, paramIntent);
  }

  public void onCreate(Bundle paramBundle)
  {
    // Extras and the service are set before super.onCreate so they are ready for anything the base
    // class does during creation. The setContentView call after it then triggers bindViews.
    initialize(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903076);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is the back key. On platform versions below 5 the framework does not route it to
    // onBackPressed, so the first press (repeat count 0) calls it here before normal key handling
    // continues.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    bindViews();
  }

  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    bindViews();
  }

  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    bindViews();
  }

  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Re-reads the extra so that a newly supplied intent updates brokerHouse.
    loadBrokerHouseExtra();
  }
}
