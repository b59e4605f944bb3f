/*
 * Subclass of DelegateHouseUI that supplies its services, extras and views, and moves the
 * annotated methods onto the right threads. onCreate loads the type and thread extras and creates
 * the title bar and three services, then sets the layout. Each setContentView variant calls
 * bindViews, which looks up the list views, wires the close button, prepares the title bar and the
 * services, and finally calls init. loadData submits a runnable to BackgroundExecutor, while
 * showHouseList and showError post runnables to a handler on the main thread. Each runnable
 * returns through a static callSuper method to the base class body.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.api.result.DelegateHouseData;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.InjectedTitleBar;
import com.cyratra.miju.ui.common.PullToRefreshView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class DelegateHouseUI_
  extends DelegateHouseUI
{
  /**
   * Created while the activity is constructed on the main thread, so runnables posted to it run on
   * the UI thread.
   */
  private Handler mainHandler = new Handler();

  public static DelegateHouseIntentBuilder builder(Context paramContext)
  {
    return new DelegateHouseIntentBuilder(paramContext);
  }

  private <T> T castExtra(Object paramObject)
  {
    return (T)paramObject;
  }

  private void initBeans(Bundle paramBundle)
  {
    loadExtras();
    this.titleBar = InjectedTitleBar.create(this);
    this.accountService = AccountServiceImpl.getInstance(this);
    this.threadService = MessageSyncService.create(this);
    this.houseService = NotificationService.getInstance(this);
  }

  // Entry points for the posted runnables to reach the base implementations
  static void callSuperLoadData(DelegateHouseUI_ paramActivity)
  {
    paramActivity.superLoadData();
  }

  static void callSuperShowHouseList(DelegateHouseUI_ paramActivity, DelegateHouseData paramDelegateHouseData)
  {
    paramActivity.superShowHouseList(paramDelegateHouseData);
  }

  static void callSuperShowError(DelegateHouseUI_ paramActivity, String paramString)
  {
    paramActivity.superShowError(paramString);
  }

  private void bindViews()
  {
    // The list, empty view and refresh view must be bound before init runs, because init attaches
    // listeners to refreshView and the adapter to listView.
    this.emptyView = ((TextView)findViewById(2131099891));
    this.listView = ((ListView)findViewById(2131099890));
    this.refreshView = ((PullToRefreshView)findViewById(2131099828));
    View localView = findViewById(2131099728);
    if (localView != null)
    {
      localView.setOnClickListener(new DelegateHouseClickListener(this));
    }
    ((InjectedTitleBar)this.titleBar).bindViews();
    ((AccountServiceImpl)this.accountService).initServices();
    ((MessageSyncService)this.threadService).refresh();
    ((NotificationService)this.houseService).refresh();
    // init is called only here, once the views and beans are ready.
    init();
  }

  private void loadExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // The type extra must be an Integer. Any other type is logged and requirementType keeps its
      // default of 6.
      if (localBundle.containsKey("type")) {
        try
        {
          this.requirementType = ((Integer)localBundle.get("type")).intValue();
        }
        catch (ClassCastException localClassCastException1) {
          Log.e("DelegateHouseUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException1);
        }
      }
      if (localBundle.containsKey("thread")) {
        try
        {
          this.thread = ((com.cyratra.miju.domain.Thread)castExtra(localBundle.get("thread")));
        }
        catch (ClassCastException localClassCastException2) {
          Log.e("DelegateHouseUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException2);
        }
      }
    }
  }

  @Override
  public void showHouseList(DelegateHouseData paramDelegateHouseData)
  {
    // Calls from the background load are handed to the main thread, where the base showHouseList
    // updates the views.
    this.mainHandler.post(new DelegateHouseDataRunnable(this, paramDelegateHouseData));
  }

  @Override
  public void showError(String paramString)
  {
    this.mainHandler.post(new DelegateHouseStringRunnable(this, paramString));
  }

  @Override
  public void loadData()
  {
    // Returns at once; the base loadData, and so the service call, runs on a background thread.
    BackgroundExecutor.execute(new DelegateHouseVoidRunnable(this));
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 1414 is forwarded to onSaleResult.
    switch (paramInt1)
    {
      default: 
        return;
      case 1414:
    }
    onSaleResult(paramInt2, paramIntent);
  }

  public void onCreate(Bundle paramBundle)
  {
    // Beans and extras come first so that bindViews, triggered by the setContentView call, finds
    // them already set.
    initBeans(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903111);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is the back key. Below platform version 5 it is forwarded to onBackPressed on its
    // first press.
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
   * Gives the posted runnables direct access to the base class body. Calling loadData itself would
   * only submit another runnable.
   */
  private void superLoadData()
  {
    super.loadData();
  }

  private void superShowHouseList(DelegateHouseData paramDelegateHouseData)
  {
    super.showHouseList(paramDelegateHouseData);
  }

  private void superShowError(String paramString)
  {
    super.showError(paramString);
  }
}
