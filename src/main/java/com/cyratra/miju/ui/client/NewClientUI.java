/*
 * Lists the new clients for the current account and lets the user open a client's homepage or
 * clear the whole list. After the views are bound, setupViews shows a progress dialog, reads the
 * current user and account, adds a clear item to the top bar once, and starts loadMessages.
 * loadMessages fetches in the background and hands the list to showMessages on the UI thread.
 * Clearing goes through a confirmation dialog to clearMessages in the background, then to
 * showClearResult. Because NewClientUI_ reroutes the @Background and @UiThread methods, messages,
 * listData, adapter and progressDialog are shared between the background and UI threads.
 */
package com.cyratra.miju.ui.client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.NewClientListData;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.SyncHelper;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.client_list)
public class NewClientUI
  extends BaseActivity
{
  /**
   * Replaced by showMessages whenever a non-empty list arrives; it stays null until then, which
   * onHomepageResult checks for.
   */
  ClientListAdapter adapter;
  @Bean
  TopBar actionBar;
  @ViewById(R.id.client_list)
  ListView clientList;
  @Bean
  ClientService clientService;
  @Bean
  public ContactsUploadService contactService;
  User currentUser;
  @ViewById
  TextView emptyView;
  /**
   * Starts true, so setupViews adds the clear item only on its first run even if it is called
   * again.
   */
  boolean firstLoad = true;
  long clientId;
  ProgressDialog progressDialog;
  /**
   * Points at listData.messageList after each load, so it is the same list object. showClearResult
   * empties it, and AddClientTaskForNewClient edits its entries by selectedIndex.
   */
  List<Message> messages;
  @Bean
  AccountService userSession;
  Account account;
  NewClientListData listData;
  AddClientTaskForNewClient addTask;
  @Bean
  ThreadService threadService;
  /**
   * Passed as they are to getNewClients, and nothing in this class changes them, so every load
   * asks for page 0 with size -1.
   */
  int pageIndex = 0;
  int pageSize = -1;
  @Bean
  SyncHelper syncHelper;
  /**
   * Row index in messages that AddClientTaskForNewClient updates; it starts at -1 and this class
   * never changes it.
   */
  int selectedIndex = -1;

  @ItemClick({R.id.client_list})
  void openClientHomepage(int position)
  {
    Message message = (Message)this.adapter.getItem(position);
    ClientHomepageIntentBuilder builder = ClientHomepageUI_.intent(this);
    builder.withCustomerId(message.relUserId);
    // Opens the tapped message's client homepage with relUserId as the customer id, under request
    // code 10001, which onHomepageResult handles.
    builder.startForResult(10001);
  }

  @OnActivityResult(10001)
  void onHomepageResult(int resultCode, Intent data)
  {
    // A resultCode of -1 is Activity.RESULT_OK, and only then is the list reloaded. The notify
    // call runs at once on the old adapter because loadMessages only queues the fetch;
    // showMessages later replaces the adapter.
    if (resultCode == -1)
    {
      loadMessages();
      if (this.adapter != null)
        this.adapter.notifyDataSetChanged();
    }
  }

  @AfterViews
  void setupViews()
  {
    // The dialog stays up until loadMessages or showError dismisses it.
    this.progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在查询数据...");
    this.currentUser = this.userSession.getCurrentUser();
    this.account = this.userSession.getCurrentAccount();

    this.actionBar.setTitle("新的客户");


    if (this.firstLoad) {
        this.actionBar.addTextItem("清空", new ClearListClickListener(this));
    }

    loadMessages();
    this.firstLoad = false;
  }

  @UiThread
  void showError(String errorText)
  {
    CommonUtils.dismissDialog(this.progressDialog);
    showToast(errorText);
  }

  @UiThread
  void showMessages(List<Message> messageList)
  {
    // A null or empty list shows emptyView and hides the list instead of installing an adapter. In
    // that case loadMessages has already dismissed the progress dialog.
    if ((messageList != null) && (messageList.size() > 0))
    {
      this.adapter = new ClientListAdapter(this, getActivity(), messageList);
      this.clientList.setAdapter(this.adapter);
      CommonUtils.dismissDialog(this.progressDialog);

      // Asks the home screen to refresh, if its static instance exists, after new data is shown.
      if(HomeFragment.instance!=null){
          HomeFragment.instance.refreshData();

      }
    }
    else {
      emptyView.setVisibility(View.VISIBLE);
      clientList.setVisibility(View.GONE);
    }
  }

  @UiThread
  void showClearResult(boolean success) {
      CommonUtils.dismissDialog(this.progressDialog);
      // On success the list gets an empty adapter and is hidden, and messages is emptied so that
      // ClearConfirmListener finds nothing left to clear. Because messages is
      // listData.messageList, that list is emptied too. emptyView is not made visible here.
      if(success) {
          clientList.setAdapter(new ClientListAdapter(this, getActivity(), new ArrayList<Message>()));
          clientList.setVisibility(View.GONE);
          showToast("清除新客户列表成功");
          messages.clear();
      }
      else{
          showToast("清除新客户列表失败");
      }
  }


  @Background
  void loadMessages()
  {
    try
    {
      // The third argument is passed as -1. Any exception, including one from a null result when
      // reading messageList, is sent to showError.
      listData = this.clientService.getNewClients(pageIndex, pageSize, -1);
      CommonUtils.dismissDialog(this.progressDialog);
      this.messages = listData.messageList;
      showMessages(this.messages);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      showError(e.getMessage());
    }
  }

  @Background
  void clearMessages(List<Message> items)
  {
    try
    {
        // Only the first item's threadId is sent to clearNewClients. An empty list makes get(0)
        // throw, and the catch reports that as a failed clear.
        Message item = items.get(0);
        showClearResult(this.clientService.clearNewClients(item.threadId));
    }
    catch (Exception e)
    {
        e.printStackTrace();
        showClearResult(false);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

}
