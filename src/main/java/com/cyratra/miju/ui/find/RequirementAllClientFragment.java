/*
 * Concrete all-clients fragment that wires itself by hand. It creates its services in onCreate,
 * inflates its root in onCreateView and binds views in onViewCreated. loadClients is queued on the
 * background executor, while showClients and showMessage are posted to a handler. Each runnable
 * calls a static helper that reaches a private method invoking the base implementation. The base
 * load calls showClients and showMessage through these overrides, so its results reach the base
 * methods only when the handler runs them.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.common.PullToRefreshView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class RequirementAllClientFragment extends AllClientFragment {
  private View rootView;
  
  /**
   * Created with the fragment, so it posts to the looper of the thread that constructs the
   * fragment.
   */
  private Handler handler = new Handler();
  
  /**
   * Returns a builder that creates this fragment with the builder's arguments.
   */
  public static AllClientFragmentBuilder newBuilder() {
    return new AllClientFragmentBuilder();
  }
  
  /**
   * Assigns the service and preference fields directly. This must happen before any load, since
   * the load uses clientApi and getCacheDuration reads preferences.
   */
  private void initServices(Bundle savedInstanceState) {
    preferences = new MijuPreferences(getActivity());
    clientApi = ConfigService.getInstance(getActivity());
    apiHelper = AccountServiceImpl.getInstance(getActivity());
    dataService = ApiManager.getInstance(getActivity());
  }
  
  // Let the posted runnables reach the base implementations
  static void callSuperLoadClients(RequirementAllClientFragment fragment, long cacheDuration, int sortType) {
    fragment.superLoadClients(cacheDuration, sortType);
  }
  
  static void callSuperShowMessage(RequirementAllClientFragment fragment, String message) {
    fragment.superShowMessage(message);
  }
  
  static void callSuperShowClients(RequirementAllClientFragment fragment, List clients) {
    fragment.superShowClients(clients);
  }
  
  private void initViews() {
    listView = (ListView) findView(R.id.listView1);
    refreshView = (PullToRefreshView) findView(R.id.mPullToRefreshView);
    emptyView = (TextView) findView(R.id.tvNotData);
    {
      // Item clicks are attached by hand here, and the listener sends the row position to
      // openClient.
      AdapterView<android.widget.Adapter> _inject_view = (AdapterView<android.widget.Adapter>) findView(R.id.listView1);
      if (_inject_view != null) {
        _inject_view.setOnItemClickListener(new AllClientItemClickListener(this));
      }
    }
    ((ConfigService)clientApi).refresh();
    ((AccountServiceImpl)apiHelper).initServices();
    ((ApiManager)dataService).refresh();
    // Runs last, once refreshView is bound, because it registers this fragment for header and
    // footer pulls.
    initListeners();
  }
  
  public View findView(int id) {
    // Returns null until onCreateView has set rootView.
    return (rootView == null?null:rootView.findViewById(id));
  }
  
  @Override
  public void loadClients(final long cacheDuration, final int sortType) {
    // Returns at once; the base load body runs later on the executor.
    BackgroundExecutor.execute(new AllClientLoadRunnable(this, cacheDuration, sortType));
  }
  
  @Override
  public void showMessage(final String message) {
    // The base body runs when the handler reaches it, so callers on the background thread may use
    // this.
    handler.post(new AllClientMessageRunnable(this, message));
  }
  
  @Override
  public void showClients(final List<SelectCustomByPhoneVo.Client> clients) {
    handler.post(new AllClientListRunnable(this, clients));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Services are created before the base onCreate, so they exist for every later lifecycle step.
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When the base supplies no view, the list layout is inflated here. The result is kept for
    // findView.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.client_list_fragment, container, false);
    }
    return rootView;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views are bound only after rootView has been set by onCreateView.
    initViews();
  }
  
  private void superLoadClients(long cacheDuration, int sortType) {
    // Reaches ClientListFragment's load body. The runnables cannot call super on another object,
    // so they come through this method.
    super.loadClients(cacheDuration, sortType);
  }
  
  private void superShowMessage(String message) {
    super.showMessage(message);
  }
  
  private void superShowClients(List clients) {
    super.showClients(clients);
  }
}
