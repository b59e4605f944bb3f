/*
 * Subclass that fills in UseYearsUI: onCreate reads the year extra before super.onCreate, then
 * setContentView runs initViews, which binds the options layout, attaches confirm and close
 * listeners and calls setupViews. Every setContentView overload repeats this, and setIntent
 * re-reads only the extra.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class UseYearsUI_ extends UseYearsUI
{
  private void initState(Bundle paramBundle)
  {
    readExtras();
  }

  private void initViews()
  {
    this.yearsLayout = ((LinearLayout)findViewById(R.id.list_option));
    View setView = findViewById(R.id.set);
    // The set and close views are optional; without one, that action gets no listener.
    if (setView != null)
      setView.setOnClickListener(new UseYearsConfirmClickListener(this));
    View closeView = findViewById(R.id.close);
    if (closeView != null)
      closeView.setOnClickListener(new UseYearsCloseClickListener(this));
    setupViews();
  }

  private void readExtras()
  {
    // A missing bundle or key leaves year unchanged; a value that is not an Integer is logged and
    // skipped.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null)
      return;
    if (localBundle.containsKey("year"))
    {
      try
      {
        this.year = (Integer)localBundle.get("year");
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("UseYearsUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Reading extras before super.onCreate means year is set by the time setupViews runs from
    // setContentView.
    initState(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903340);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK level 5, a first press of key code 4 calls onBackPressed; the base handler still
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
    readExtras();
  }
}
