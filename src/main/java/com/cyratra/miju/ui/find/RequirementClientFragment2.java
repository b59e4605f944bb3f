/*
 * Concrete sort-type-2 fragment that wires itself by hand. onCreate builds its services,
 * onCreateView keeps the root view and onViewCreated binds views and listeners. loadClients is
 * queued on the background executor, and showClients and showMessage go through a handler. Each
 * runnable reaches the base implementation through a static helper and a private super-calling
 * method. The base load calls the display methods virtually, so its results travel through these
 * overrides before the base versions run on the handler.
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

public final class RequirementClientFragment2 extends ClientFragmentType2 {
  private View rootView;
  
  /**
   * Built with the fragment, so it is tied to the looper of the thread creating the fragment.
   */
  private Handler handler = new Handler();
  
  /**
   * Returns a builder that creates this fragment with the builder's arguments.
   */
  public static ClientFragment2Builder newBuilder() {
    return new ClientFragment2Builder();
  }
  
  /**
   * Fills the service and preference fields directly. A load needs clientApi and the preferences,
   * so this must run before one starts.
   */
  private void initServices(Bundle savedInstanceState) {
    preferences = new MijuPreferences(getActivity());
    clientApi = ConfigService.getInstance(getActivity());
    apiHelper = AccountServiceImpl.getInstance(getActivity());
    dataService = ApiManager.getInstance(getActivity());
  }
  
  // Let the posted runnables reach the base implementations
  static void callSuperLoadClients(RequirementClientFragment2 fragment, long cacheDuration, int sortType) {
    fragment.superLoadClients(cacheDuration, sortType);
  }
  
  static void callSuperShowMessage(RequirementClientFragment2 fragment, String message) {
    fragment.superShowMessage(message);
  }
  
  static void callSuperShowClients(RequirementClientFragment2 fragment, List clients) {
    fragment.superShowClients(clients);
  }
  
  private void initViews() {
    emptyView = (TextView) findView(R.id.tvNotData);
    listView = (ListView) findView(R.id.listView1);
    refreshView = (PullToRefreshView) findView(R.id.mPullToRefreshView);
    {
      // The click listener is attached by hand and forwards the row position to openClient.
      AdapterView<android.widget.Adapter> _inject_view = (AdapterView<android.widget.Adapter>) findView(R.id.listView1);
      if (_inject_view != null) {
        _inject_view.setOnItemClickListener(new ClientFragment2ItemClickListener(this));
      }
    }
    ((ConfigService)clientApi).refresh();
    ((AccountServiceImpl)apiHelper).initServices();
    ((ApiManager)dataService).refresh();
    // Called last, after refreshView is bound, since it registers the pull listeners on it.
    initListeners();
  }
  
  public View findView(int id) {
    // Returns null while rootView is not yet set.
    return (rootView == null?null:rootView.findViewById(id));
  }
  
  @Override
  public void loadClients(final long cacheDuration, final int sortType) {
    // The fetch runs later on the executor, so this returns without waiting.
    BackgroundExecutor.execute(new ClientFragment2LoadRunnable(this, cacheDuration, sortType));
  }
  
  @Override
  public void showMessage(final String message) {
    // Posted, so the base showMessage runs on the handler's thread whatever thread calls this.
    handler.post(new ClientFragment2MessageRunnable(this, message));
  }
  
  @Override
  public void showClients(final List<SelectCustomByPhoneVo.Client> clients) {
    handler.post(new ClientFragment2ListRunnable(this, clients));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Services are set up before the base onCreate runs.
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // If the base returns no view, the list layout is inflated and kept for findView.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.client_list_fragment, container, false);
    }
    return rootView;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding happens after onCreateView has stored rootView.
    initViews();
  }
  
  private void superLoadClients(long cacheDuration, int sortType) {
    // Gives the load runnable a path to the base load body, which it cannot reach with super from
    // outside.
    super.loadClients(cacheDuration, sortType);
  }
  
  private void superShowMessage(String message) {
    super.showMessage(message);
  }
  
  private void superShowClients(List clients) {
    super.showClients(clients);
  }
}
