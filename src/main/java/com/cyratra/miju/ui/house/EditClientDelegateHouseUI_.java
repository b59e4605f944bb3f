/*
 * Subclass of EditClientDelegateHouseUI that injects the brokerHouse extra and the house service,
 * binds the views and routes the annotated methods to their threads. onCreate loads the extra and
 * obtains the service before the base onCreate. Setting the layout then triggers bindViews, which
 * binds four views and four click listeners, refreshes the service and calls populateFields.
 * saveHouse is submitted to BackgroundExecutor, while onSaveResult and showSaveError are posted to
 * the main-thread handler. The runnables reach the base bodies through the static callSuper
 * methods.
 */
package com.cyratra.miju.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditClientDelegateHouseUI_
  extends EditClientDelegateHouseUI
{
  /**
   * Constructed with the activity on the main thread, so posted runnables run on the UI thread.
   */
  private Handler mainHandler = new Handler();

  private <T> T castExtra(Object paramObject)
  {
    return (T)paramObject;
  }

  private void initBeans(Bundle paramBundle)
  {
    loadExtras();
    this.houseService = NotificationService.getInstance(this);
  }

  // Entry points for the posted runnables to reach the base implementations
  static void callSuperShowSaveError(EditClientDelegateHouseUI_ paramActivity, String paramString)
  {
    paramActivity.superShowSaveError(paramString);
  }

  static void callSuperSaveHouse(EditClientDelegateHouseUI_ paramActivity, String paramString1, String paramString2, int paramInt)
  {
    paramActivity.superSaveHouse(paramString1, paramString2, paramInt);
  }

  static void callSuperOnSaveResult(EditClientDelegateHouseUI_ paramActivity, boolean paramBoolean)
  {
    paramActivity.superOnSaveResult(paramBoolean);
  }

  private void bindViews()
  {
    this.priceLabel = ((TextView)findViewById(2131099739));
    this.titleView = ((TextView)findViewById(2131100024));
    this.descriptionView = ((TextView)findViewById(2131100026));
    this.priceInput = ((EditText)findViewById(2131100025));
    View localView1 = findViewById(2131100023);
    if (localView1 != null)
    {
      localView1.setOnClickListener(new EditClientDelegateHouseOkListener(this));
    }
    View localView2 = findViewById(2131099736);
    if (localView2 != null)
    {
      localView2.setOnClickListener(new EditClientDelegateHouseCancelListener(this));
    }
    View localView3 = findViewById(2131099734);
    if (localView3 != null)
    {
      localView3.setOnClickListener(new EditClientDelegateHouseDeleteListener(this));
    }
    View localView4 = findViewById(2131099725);
    if (localView4 != null)
    {
      localView4.setOnClickListener(new EditClientDelegateHouseSwitchListener(this));
    }
    ((NotificationService)this.houseService).refresh();
    // Must follow the bindings above, since it writes into titleView, descriptionView, priceLabel
    // and priceInput.
    populateFields();
  }

  private void loadExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null) {
      // Without the key, or with a value of another type (which is logged), brokerHouse keeps its
      // current value.
      if (localBundle.containsKey("brokerHouse")) {
        try
        {
          this.brokerHouse = ((BrokerHouse)castExtra(localBundle.get("brokerHouse")));
        }
        catch (ClassCastException localClassCastException) {
          Log.e("EditClientDelegateHouseUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException);
        }
      }
    }
  }

  @Override
  public void saveHouse(String paramString1, String paramString2, int paramInt)
  {
    // Returns immediately; the base saveHouse runs on a background thread with the same arguments.
    BackgroundExecutor.execute(new EditClientDelegateHouseFieldsRunnable(this, paramString1, paramString2, paramInt));
  }

  @Override
  public void onSaveResult(boolean paramBoolean)
  {
    // Called from the background save, so the result is handed to the main thread before the base
    // method touches views.
    this.mainHandler.post(new EditClientDelegateHouseFlagRunnable(this, paramBoolean));
  }

  @Override
  public void showSaveError(String paramString)
  {
    this.mainHandler.post(new EditClientDelegateHouseTextRunnable(this, paramString));
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Code 12 goes to onTitleResult and code 13 to onDescriptionResult; other codes get only the
    // base handling.
    switch (paramInt1)
    {
    default: 
      return;
    case 12: 
      onTitleResult(paramInt2, paramIntent);
      return;
    case 13:
    }
    onDescriptionResult(paramInt2, paramIntent);
  }

  public void onCreate(Bundle paramBundle)
  {
    // Runs before super.onCreate so the extra and the service exist when the layout is set and
    // bound.
    initBeans(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903116);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // The back key (code 4) on platforms below version 5 is sent to onBackPressed on its first
    // press.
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
    loadExtras();
  }

  /**
   * Private bridges that run the base body directly. Calling the public override instead would
   * only queue the work again.
   */
  private void superShowSaveError(String paramString)
  {
    super.showSaveError(paramString);
  }

  private void superSaveHouse(String paramString1, String paramString2, int paramInt)
  {
    super.saveHouse(paramString1, paramString2, paramInt);
  }

  private void superOnSaveResult(boolean paramBoolean)
  {
    super.onSaveResult(paramBoolean);
  }
}
