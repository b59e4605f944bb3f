/*
 * Adds set-up and threading to the inherited house list. onCreate fills the service fields before
 * the superclass runs, onCreateView keeps the superclass view or inflates one, and onViewCreated
 * binds the views and a row click listener. Loading is moved to a background executor, while
 * message and list display are posted to a Handler. Each runnable reaches the inherited method
 * through a static bridge.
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

public final class HouseListFragment extends HouseListFragmentMode3 {

  /**
   * No-argument Handler, so posts land on the thread that constructed the fragment.
   */
  private Handler handler = new Handler();

  private View rootView;

  public static HouseListFragmentBuilder builder() {
    return new HouseListFragmentBuilder();
  }

  /**
   * Must precede super.onCreate so the inherited code sees the preferences and the three services;
   * the bundle goes unused.
   */
  private void injectBeans(Bundle bundle) {
    this.preferences = new MijuPreferences(getActivity());
    this.apiHelper = AccountServiceImpl.getInstance(getActivity());
    this.dataService = ApiManager.getInstance(getActivity());
    this.clientApi = ConfigService.getInstance(getActivity());
  }

  // Let the runnables reach the superclass implementations.
  static void invokeSuperLoadClients(HouseListFragment fragment, long distance, int pageIndex) {
    // HouseLoadRunnable calls this and not loadClients, since the override would only schedule
    // another runnable instead of running the superclass load.
    fragment.superLoadClients(distance, pageIndex);
  }

  static void invokeSuperShowMessage(HouseListFragment fragment, String message) {
    fragment.superShowMessage(message);
  }

  static void invokeSuperShowClients(HouseListFragment fragment, List list) {
    fragment.superShowClients(list);
  }

  /**
   * Depends on rootView being set in onCreateView; until then findView returns null for every id.
   * The list id is looked up twice, once for the field and once for the click listener.
   */
  private void bindViews() {
    this.listView = (ListView) findView(2131099743);
    this.refreshView = ( PullToRefreshView) findView(R.id.mPullToRefreshView);
    this.emptyView = (TextView) findView(R.id.tvNotData);
    AdapterView adapterView = (AdapterView) findView(2131099743);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new HouseItemClickListener(this));
    }
    ((AccountServiceImpl) this.apiHelper).refresh();
    ((ApiManager) this.dataService).refresh();
    ((ConfigService) this.clientApi).refresh();
    // Called after the view fields and the service refreshes.
    initListeners();
  }

  public View findView(int i) {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(i);
  }

  @Override
  public void loadClients(long distance, int pageIndex) {
    // The superclass load runs on the executor's thread, not the caller's.
    BackgroundExecutor.execute(new HouseLoadRunnable(this, distance, pageIndex));
  }

  @Override
  public void showMessage(String str) {
    // Queued rather than run directly, so the call returns before the message is shown.
    this.handler.post(new HouseMessageRunnable(this, str));
  }

  @Override
  public void showClients(List<SelectCustomByPhoneVo.Client> list) {
    this.handler.post(new HouseListRunnable(this, list));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    injectBeans(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating its own layout when the superclass supplies no view.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(2130903085, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }

  private void superLoadClients(long distance, int pageIndex) {
    super.loadClients(distance, pageIndex);
  }

  private void superShowMessage(String message) {
    super.showMessage(message);
  }

  private void superShowClients(List list) {
    super.showClients(list);
  }
}
