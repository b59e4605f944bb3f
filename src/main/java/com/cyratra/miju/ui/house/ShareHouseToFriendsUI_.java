/*
 * Subclass that fills in ShareHouseToFriendsUI's extras, account bean and views. onCreate reads
 * the photo and houseInfo extras and gets the account service before super.onCreate;
 * setContentView then runs initViews, which binds the image and text views, hooks the share and
 * back views, refreshes the bean and calls setupViews. Every setContentView overload repeats
 * initViews, so setupViews runs once per call.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class ShareHouseToFriendsUI_ extends ShareHouseToFriendsUI
{
  /**
   * Entry point for callers: returns a ShareHouseIntentBuilder bound to the given context.
   */
  public static ShareHouseIntentBuilder createBuilder(Context paramContext)
  {
    return new ShareHouseIntentBuilder(paramContext);
  }

  /**
   * Unchecked: the real type check happens at the caller's String cast, which is why those casts
   * sit inside the try blocks.
   */
  private <T> T castExtra(Object paramObject)
  {
    return (T) paramObject;
  }

  private void initState(Bundle paramBundle)
  {
    // Extras are read first so that setupViews later sees photo and houseInfo.
    readExtras();
    this.userBean = AccountServiceImpl.getInstance(this);
  }

  private void initViews()
  {
    this.photoView = ((ImageView)findViewById(R.id.house_img));
    this.infoText = ((TextView)findViewById(R.id.house_info));
    View shareView = findViewById(R.id.share);
    // Views missing from the layout are skipped, leaving no click handling for them.
    if (shareView != null)
      shareView.setOnClickListener(new ShareFriendsFirstClickListener(this));
    View backView = findViewById(R.id.back);
    if (backView != null)
      backView.setOnClickListener(new ShareFriendsSecondClickListener(this));
    ((AccountServiceImpl)this.userBean).refresh();
    setupViews();
  }

  /**
   * With no bundle both fields stay null; a wrongly typed value is logged and that field is left
   * as it was, while the other key is still read.
   */
  private void readExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null)
      return;
    if (localBundle.containsKey("photo"))
    {
      try
      {
        this.photo = ((String)castExtra(localBundle.get("photo")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("ShareHouseToFriendsUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
    if (localBundle.containsKey("houseInfo"))
    {
      try
      {
        this.houseInfo = ((String)castExtra(localBundle.get("houseInfo")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("ShareHouseToFriendsUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    initState(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903316);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK level 5, a first press of key code 4 calls onBackPressed, and the event is still
    // passed to the base handler.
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
    // Updates the fields only; the text and image already shown are not refreshed.
    readExtras();
  }
}
