/*
 * Subclass that fills in StructureUI: onCreate reads the structure extra before super.onCreate,
 * then setContentView runs initViews, which binds the seven option views, hooks the back view and
 * calls setupViews. setupViews needs structure set and all seven views bound, so readExtras has to
 * run before any setContentView call. setIntent re-reads the extra but does not reselect a view.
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

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class StructureUI_ extends StructureUI
{
  /**
   * Returns a StructureIntentBuilder for the given context; callers start this screen through it.
   */
  public static StructureIntentBuilder createBuilder(Context paramContext)
  {
    return new StructureIntentBuilder(paramContext);
  }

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
    // Each of the seven ids must exist in the layout, since setupViews adds these fields to its
    // list and sets listeners on them without a null check.
    this.townhouseView = ((TextView)findViewById(R.id.townhouse));
    this.detachedView = ((TextView)findViewById(R.id.detached));
    this.leapView = ((TextView)findViewById(R.id.leap));
    this.splitLevelView = ((TextView)findViewById(R.id.split_level));
    this.semiDetachedView = ((TextView)findViewById(R.id.semi_detached));
    this.flatView = ((TextView)findViewById(R.id.flat));
    this.duplexView = ((TextView)findViewById(R.id.duplex));
    View backView = findViewById(R.id.back);
    // Only the back view is optional here.
    if (backView != null)
      backView.setOnClickListener(new StructureBackClickListener(this));
    setupViews();
  }

  /**
   * No bundle or no structure key leaves structure null, which setupViews cannot turn into an
   * index.
   */
  private void readExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null)
      return;
    if (localBundle.containsKey("structure"))
    {
      try
      {
        this.structure = ((Integer)castExtra(localBundle.get("structure")));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("StructureUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    initState(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903328);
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
    // Each overload reruns initViews and therefore setupViews, which builds a fresh option list
    // and selects again.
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
