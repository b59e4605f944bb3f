/*
 * Extends TagStatisticsFragment. onCreate reads saleRentType and fetches the account and house
 * services before the superclass runs. onViewCreated binds the list, routes item clicks to
 * onItemClick and primes both services. loadStatistics, marked background in the superclass, is
 * sent to BackgroundExecutor, and updateList, marked for the UI thread, is posted to a Handler;
 * both reach the inherited code through runnables.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;

public final class TagFilterFragment
  extends TagStatisticsFragment
{
  private Handler handler = new Handler();
  private View rootView;
  
  /**
   * Ignores the saved-state bundle. The services must be the concrete types that initViews casts
   * them to.
   */
  private void initFromBundle(Bundle paramBundle)
  {
    readArguments();
    this.accountService = AccountServiceImpl.getInstance(getActivity());
    this.houseService = NotificationService.getInstance(getActivity());
  }
  
  public static TagFilterFragmentBuilder builder()
  {
    return new TagFilterFragmentBuilder();
  }
  
  /**
   * Loading does not start here; TagStatisticsFragment.onResume starts it.
   */
  private void initViews()
  {
    this.listView = ((ListView)findView(2131099743));
    AdapterView localAdapterView = (AdapterView)findView(2131099743);
    if (localAdapterView != null) {
      localAdapterView.setOnItemClickListener(new TagFilterItemClickListener(this));
    }
    ((AccountServiceImpl)this.accountService).afterViewsBound();
    ((NotificationService)this.houseService).refresh();
  }
  
  private void readArguments()
  {
    Bundle localBundle = getArguments();
    // Without arguments or without the key, saleRentType stays null.
    if ((localBundle != null) && (localBundle.containsKey("saleRentType"))) {
      try
      {
        this.saleRentType = ((TradeType)localBundle.getSerializable("saleRentType"));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("TagFilterFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
      }
    }
  }
  
  /**
   * Returns at once. The inherited loader runs on a BackgroundExecutor thread with the same sort
   * value and then calls updateList.
   */
  @Override
  public void loadStatistics(int paramInt)
  {
    BackgroundExecutor.execute(new TagFilterLoadRunnable(this, paramInt));
  }
  
  /**
   * Posting matters here because the inherited loader calls updateList from its background thread.
   * The adapter is then changed on the handler's thread rather than on that worker.
   */
  @Override
  public void updateList()
  {
    this.handler.post(new TagFilterRefreshRunnable(this));
  }
  
  public View findView(int paramInt)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    initFromBundle(paramBundle);
    super.onCreate(paramBundle);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Keeps the superclass view when it returns one; otherwise inflates this layout unattached.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(2130903335, paramViewGroup, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    initViews();
  }
  
  // Inherited implementations, run by the posted runnables instead of the overrides above.
  void superUpdateList()
  {
    super.updateList();
  }
  
  void superLoadStatistics(int paramInt)
  {
    super.loadStatistics(paramInt);
  }
}
