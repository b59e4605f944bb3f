/*
 * Builds an Intent aimed at BrokerHouseSendUI_: construct it with a Context, optionally chain
 * putBrokerHouse to attach the house under the key brokerHouse, then call startForResult to launch
 * the screen.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;

public class BrokerHouseSendIntentBuilder
{
  private Context context;
  private final Intent intent;

  public BrokerHouseSendIntentBuilder(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, BrokerHouseSendUI_.class);
  }

  public BrokerHouseSendIntentBuilder putBrokerHouse(BrokerHouse paramBrokerHouse)
  {
    this.intent.putExtra("brokerHouse", paramBrokerHouse);
    return this;
  }

  public void startForResult(int paramInt)
  {
    // Only an Activity can receive a result, so any other Context starts the screen plainly and
    // the request code is dropped.
    if ((this.context instanceof Activity))
    {
      ((Activity)this.context).startActivityForResult(this.intent, paramInt);
      return;
    }
    this.context.startActivity(this.intent);
  }
}
