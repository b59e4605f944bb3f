/*
 * Subclass that fills in UsingRightPeriodUI: onCreate reads the type, produceTime and houseLifes
 * extras before super.onCreate, then setContentView runs initViews, which binds the title and list
 * views, hooks the close view and calls setupViews. setupViews reads all three extras, so they
 * must be in place before any setContentView call; each overload reruns initViews and therefore
 * setupViews.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class UsingRightPeriodUI_ extends UsingRightPeriodUI
{
  /**
   * Returns a UsingRightPeriodIntentBuilder for the given context.
   */
  public static UsingRightPeriodIntentBuilder createBuilder(Context paramContext)
  {
    return new UsingRightPeriodIntentBuilder(paramContext);
  }

  /**
   * The cast inside is unchecked; the String casts at the call sites are where a wrong type
   * throws, inside the try blocks.
   */
  private <T> T castExtra(Object paramObject)
  {
    return (T) paramObject;
  }

  private void initState(Bundle paramBundle)
  {
    readExtras();
  }

  private void initViews()
  {
    this.titleText = ((TextView)findViewById(R.id.title_action_bar));
    this.listView = ((ListView)findViewById(R.id.house_class));
    View closeView = findViewById(R.id.close);
    if (closeView != null)
      closeView.setOnClickListener(new UsingRightPeriodCloseClickListener(this));
    setupViews();
  }

  private void readExtras()
  {
    // Each key is optional and read on its own; without a bundle all three fields keep their
    // defaults, with type staying 0.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null)
      return;
    if (localBundle.containsKey("type"))
    {
      try
      {
        // The value must be an Integer to be unboxed into the int field; another type is logged
        // and type keeps its value.
        this.type = (Integer)localBundle.get("type");
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("UsingRightPeriodUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
    if (localBundle.containsKey("produceTime"))
    {
      try
      {
        this.produceTime = ((String)castExtra(localBundle.get("produceTime")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("UsingRightPeriodUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
    if (localBundle.containsKey("houseLifes"))
    {
      try
      {
        this.houseLifes = ((String)castExtra(localBundle.get("houseLifes")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("UsingRightPeriodUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Extras come first so that setupViews, reached through setContentView below, sees type and
    // the preselect values.
    initState(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903342);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK level 5, a first press of key code 4 calls onBackPressed before the base handler
    // runs.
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
    // Refreshes the three fields only; the list and title already built are not redone.
    readExtras();
  }
}
