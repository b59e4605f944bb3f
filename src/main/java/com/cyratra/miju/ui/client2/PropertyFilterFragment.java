/*
 * Extends HouseListFragment. onCreate reads the saleRentType argument into query and fetches the
 * account, property and house services before the superclass runs. onViewCreated binds the map and
 * sort buttons and the list, routes item clicks back to onItemClick, primes the services and calls
 * init. loadProperties runs the inherited loader on BackgroundExecutor, and refreshAdapter posts
 * the inherited refresh to a Handler.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.PropertyManager;

import org.androidannotations.api.BackgroundExecutor;

public final class PropertyFilterFragment
  extends HouseListFragment
{
  private Handler handler = new Handler();
  private View rootView;
  
  /**
   * Ignores the saved-state bundle. The concrete types assigned here are the ones initViews later
   * casts to, so changing them breaks those casts.
   */
  private void initFromBundle(Bundle paramBundle)
  {
    readArguments();
    this.accountService = AccountServiceImpl.getInstance(getActivity());
    this.propertyService = PropertyManager.getInstance(getActivity());
    this.houseService = NotificationService.getInstance(getActivity());
  }
  
  public static PropertyFilterFragmentBuilder builder()
  {
    return new PropertyFilterFragmentBuilder();
  }
  
  private void initViews()
  {
    this.mapButton = ((ImageButton)findView(2131100274));
    this.sortButton = ((ImageButton)findView(2131099791));
    this.listView = ((ListView)findView(2131099743));
    // Looks up the same id as listView again. The null check keeps a layout without the list from
    // throwing.
    AdapterView localAdapterView = (AdapterView)findView(2131099743);
    if (localAdapterView != null) {
      localAdapterView.setOnItemClickListener(new PropertyFilterItemClickListener(this));
    }
    ((AccountServiceImpl)this.accountService).afterViewsBound();
    ((PropertyManager)this.propertyService).afterViewsBound();
    ((NotificationService)this.houseService).refresh();
    // init runs last, after the views and the service setup above.
    init();
  }
  
  private void readArguments()
  {
    Bundle localBundle = getArguments();
    // Without arguments or without the key, query keeps its default.
    if ((localBundle != null) && (localBundle.containsKey("saleRentType"))) {
      try
      {
        // getSerializable returns Object, so a value of another type fails this cast and is logged
        // rather than thrown.
        this.query = ((TradeType)localBundle.getSerializable("saleRentType"));
      }
      catch (ClassCastException localClassCastException)
      {
        Log.e("PropertyFilterFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
      }
    }
  }
  
  /**
   * Returns at once. PropertyFilterLoadRunnable calls the inherited loader with the same int on a
   * background thread.
   */
  @Override
  public void loadProperties(int paramInt)
  {
    BackgroundExecutor.execute(new PropertyFilterLoadRunnable(this, paramInt));
  }
  
  public View findView(int paramInt)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  /**
   * Queues the inherited refresh on the handler's thread, which is the thread that built the
   * fragment.
   */
  @Override
  public void refreshAdapter()
  {
    this.handler.post(new PropertyFilterRefreshRunnable(this));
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
    // Keeps the superclass view when there is one; otherwise inflates this fragment's layout
    // unattached.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(2130903273, paramViewGroup, false);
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
  void superRefreshAdapter()
  {
    super.refreshAdapter();
  }
  
  void superLoadProperties(int paramInt)
  {
    super.loadProperties(paramInt);
  }
}
