/*
 * Adds set-up and threading to the inherited client list. onCreate fills the four service fields
 * before the superclass runs, onCreateView keeps or inflates the root view, and onViewCreated
 * binds the list, empty text and refresh views. Loads go to a background executor and display
 * calls are posted to a Handler. Each queued runnable then calls the inherited method through a
 * static bridge.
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

import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.common.PullToRefreshView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class ClientListFragment2 extends ClientFragmentType1 {

  /**
   * Built with no Looper argument, so it posts to the thread that created the fragment.
   */
  private Handler handler = new Handler();

  private View rootView;

  public static ClientListFragmentBuilder builder() {
    return new ClientListFragmentBuilder();
  }

  /**
   * Runs before super.onCreate so the superclass finds every service field set; the bundle is not
   * read.
   */
  private void injectBeans(Bundle bundle) {
    this.preferences = new MijuPreferences(getActivity());
    this.dataService = ApiManager.getInstance(getActivity());
    this.apiHelper = AccountServiceImpl.getInstance(getActivity());
    this.clientApi = ConfigService.getInstance(getActivity());
  }

  // Let the runnables reach the superclass implementations.
  static void invokeSuperLoadClients(ClientListFragment2 fragment, long distance, int pageIndex) {
    // Runnables call this rather than loadClients, because the override only queues another
    // runnable and would never reach the superclass code.
    fragment.superLoadClients(distance, pageIndex);
  }

  static void invokeSuperShowMessage(ClientListFragment2 fragment, String message) {
    fragment.superShowMessage(message);
  }

  static void invokeSuperShowClients(ClientListFragment2 fragment, List list) {
    fragment.superShowClients(list);
  }

  /**
   * Needs rootView from onCreateView, otherwise every lookup yields null; the same id is fetched
   * once as the ListView and again to attach the click listener.
   */
  private void bindViews() {
    this.emptyView = (TextView) findView(2131099741);
    this.listView = (ListView) findView(2131099743);
    this.refreshView  = (PullToRefreshView) findView(2131099828);
    AdapterView adapterView = (AdapterView) findView(2131099743);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new ClientItemClickListener(this));
    }
    ((ApiManager) this.dataService).refresh();
    ((AccountServiceImpl) this.apiHelper).refresh();
    ((ConfigService) this.clientApi).refresh();
    // Runs last, once the view fields are bound and the services refreshed.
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
    BackgroundExecutor.execute(new ClientLoadRunnable(this, distance, pageIndex));
  }

  @Override
  public void showMessage(String str) {
    // Returns at once; the superclass method runs later on the Handler's thread.
    this.handler.post(new ClientMessageRunnable(this, str));
  }

  @Override
  public void showClients(List<SelectCustomByPhoneVo.Client> list) {
    this.handler.post(new ClientListRunnable(this, list));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    injectBeans(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    // A null from the superclass falls back to inflating this fragment's own layout.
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
