/*
 * Runs the chat screen for one message thread using AndroidAnnotations. After injection,
 * initThread settles on a thread in one of three ways: the Thread extra, a load by threadId, or a
 * lookup by the current user, the related user and a house or requirement id, with a new thread
 * built as the fallback. Its objectType then decides which broker records are loaded and sets
 * houseMode and showHomepage. setupViews builds the title, the house subtitle and the reply or
 * closed bar, then loads the last 20 messages through showMessages, which keeps the date cursors
 * used for paging. Text and photo sends put a SENDING message in the adapter and hand the network
 * work to an async task. onResume registers a new-message receiver and refreshes the list, and
 * onPause unregisters it.
 */
package com.cyratra.miju.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.SendStatus;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.base.CameraHelper;
import com.cyratra.miju.ui.base.MyListView;
import com.cyratra.miju.ui.base.SelectPictureBean;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.common.ThreeButtonDialog;
import com.cyratra.miju.ui.common.ChatMessageListAdapter;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.ui.house.HouseHomepageUI_;
import com.cyratra.miju.ui.house.MyHouseHomepageUI_;
import com.cyratra.miju.ui.house.HouseHomepageIntentBuilder;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.Preconditions;
import com.cyratra.miju.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;

@EActivity(R.layout.chat_activity)
public class ChattingUI extends BaseActivity
{
  /**
   * Assigned in initThread, so it holds the most recently injected chat screen.
   */
  public static ChattingUI activeInstance = null;
  @ViewById(R.id.messageList)
  MyListView messageList;
  @ViewById(R.id.input)
  EditText inputEdit;
  @ViewById(R.id.reply_bar)
  LinearLayout replyBar;
  @ViewById(R.id.closed_bar)
  LinearLayout closedBar;
  @ViewById(R.id.closed_text)
  TextView statusText;

  /**
   * May arrive null, in which case initThread fills it from threadId or from a lookup keyed on
   * relUserId.
   */
  @Extra
  public Thread thread;

  @Pref
  public MijuPreferences prefs;

  @Bean
  ChatMessageListAdapter messageAdapter;

  @ViewById
  TextView subtitleText;
  @ViewById(R.id.more_button)
  ImageButton moreButton;

  @Bean
  TopBar titleBar;

  @Extra
  Long threadId;
  /**
   * When both houseId and requirementId are positive, houseId wins in both the lookup and the
   * objectId assignment.
   */
  @Extra
  Long houseId;
  @Extra
  Long requirementId;
  @Extra
  Long relUserId;
  @Extra
  Integer objectType;
  @Extra
  HouseRequirement houseRequirement;
  @Extra
  Long clientId;

  @Bean
  ThreadService messageRepo;
  @Bean
  AccountService accountService;
  @Bean
  ContactsUploadService readStatus;
  @Bean
  ClientService brokerClientRepo;
  /**
   * Loaded only for objectType 203 and 202, matched on the current user and the thread's related
   * user.
   */
  BrokerClient brokerClient;

  /**
   * Set for objectType 202 and reloaded when request 1212 returns OK; it may stay null because its
   * lookup is not checked.
   */
  BrokerHouseRequirement brokerHouseRequirement;
  BrokerHousesending brokerHouseSending;
  @Bean
  BrokerHouseService brokerRequirementRepo;

  @Bean
  CameraHelper resultHandler;
  @Bean
  SelectPictureBean clientResultHandler;
  @Bean
  SyncManager syncService;
  /**
   * Paging cursors holding message creationDate values; 0 means no batch has been shown yet.
   */
  private long newestDate = 0;
  private long oldestDate = 0;
  BroadcastReceiver newMessageReceiver;
  /**
   * onBackPressed turns this into result code 1 when true and 0 otherwise; setupViews resets it to
   * false.
   */
  public boolean dataChanged = false;
  /**
   * Cleared for objectType 5 and 1 and when initThread fails; setupViews builds the house subtitle
   * and reply-bar logic only while it is true.
   */
  public boolean houseMode = true;
  /**
   * Cleared only for objectType 5, which skips the homepage button and the built title.
   */
  private boolean showHomepage = true;
  private User currentUser;

  /**
   * Returns the related user's name, with a bracketed role list added when a broker-client record
   * exists for the user pair. For example, with isSeller and isTenant set, the name is followed by
   * the seller and tenant labels in brackets, joined by a comma. With no flags set, the name is
   * returned alone. A null thread shows a toast, goes back and returns null.
   */
  private String buildTitle()
  {
    String displayName = null;

    // The lookup below reads thread.user.id, so a missing user is replaced with the current user
    // first.
    if ((this.thread != null) && (this.thread.user == null)) {
      this.thread.user = this.currentUser;
    }

    if (this.thread == null) {
      showToast("消息主线不存在");
      onBackPressed();
    } else {
      BrokerClient brokerClient = this.brokerClientRepo.findBrokerClient(this.thread.user.id, this.thread.relUser.id);
      if (brokerClient == null) {
        displayName = this.thread.relUser.name;
      } else {
        String s = "";
        // Each role adds a comma only when s already holds a label, so the list never starts with
        // a separator.
        if (brokerClient.isSeller) {
          s = "业主";
        }
        if (brokerClient.isBuyer) {
          s = s + (s.length() > 0 ? "," : "") + "买客";
        }
        if (brokerClient.isLeasee) {
          s = s + (s.length() > 0 ? "," : "") + "房东";
        }
        if (brokerClient.isTenant) {
          s = s + (s.length() > 0 ? "," : "") + "租客";
        }
        displayName = this.thread.relUser.name + (s.length() > 0 ? "[" + s + "]" : "");
      }
    }
    return displayName;
  }

  /**
   * Works only for a saved thread (non-zero id): fetches the last 20 messages, replaces the list
   * (mode 0), then appends unread ones when the thread's statistics report any.
   */
  void loadRecentMessages()
  {
    if (this.thread.id != 0L) {
      List messages = this.messageRepo.getLastMessages(this.thread.id, 20L);
      // When the server returns no messages, the thread's cached lastMessage is shown instead, so
      // the list is left empty only when that entry is null.
      if ((messages == null) || (messages.size() == 0)) {
        messages = new ArrayList();
        if (this.thread.lastMessage != null) {
          messages.add(this.thread.lastMessage);
        }
      }

      showMessages(messages, 0);
      if ((this.thread.threadStatistics != null) && (this.thread.threadStatistics.unreadCount > 0L))
        loadUnreadMessages();
    }
  }

  /**
   * Called from onResume; it reloads the last 20 messages only when the remote thread's
   * lastMessageDate differs from the cached one, so an unchanged thread keeps its current list and
   * scroll position.
   */
  private void refreshMessages()
  {
    if (this.thread.id != 0L) {
      Thread remoteThread = this.messageRepo.getThread(Long.valueOf(this.thread.id));
      if ((remoteThread != null) && (remoteThread.lastMessageDate != this.thread.lastMessageDate)) {
        List messages = this.messageRepo.getLastMessages(this.thread.id, 20L);
        if ((messages == null) || (messages.size() == 0)) {
          messages = new ArrayList();
          messages.add(this.thread.lastMessage);
        }
        showMessages(messages, 0);
      }
    }
  }

  /**
   * Form fields for a send request. clientId is the related user's id, and objectId with
   * objectType tie the message to the thread's house or requirement. LinkedMultiValueMap keeps the
   * fields in insertion order.
   */
  MultiValueMap<String, String> buildSendParams(int mediaType, String content)
  {
    MultiValueMap params = new LinkedMultiValueMap();
    params.add("token", this.accountService.buildToken());
    params.add("clientId", String.valueOf(this.thread.relUser.id));
    if (this.thread != null) {
      params.add("threadId", String.valueOf(this.thread.id));
    }
    params.add("objectId", String.valueOf(this.thread.objectId));
    params.add("mediaType", String.valueOf(mediaType));
    params.add("content", content);
    params.add("objectType", String.valueOf(this.thread.objectType));
    return params;
  }

  /**
   * Runs after injection and before setupViews, which relies on thread, houseMode and showHomepage
   * being settled here.
   */
  @AfterInject
  void initThread()
  {
    activeInstance = this;
    try {
      // Fetched first because both the thread lookup and a newly built thread need the current
      // user's id.
      this.currentUser = this.accountService.getCurrentUser();
      onMessage("currentUser:" + currentUser);

      // threadId is used only when no Thread object came in as an extra.
      if ((this.threadId != null) && (this.threadId.longValue() > 0L) && (this.thread == null)) {
        this.thread = this.messageRepo.getThread(this.threadId);
      }
      if (this.thread == null) {
        // If these checks or any later step throws, the catch at the end switches off house mode
        // and shows a toast.
        Preconditions.checkNotNull(this.relUserId);
        Preconditions.checkNotNull(this.objectType);
        if ((this.houseId != null) && (this.houseId.longValue() > 0L))
          this.thread = this.messageRepo.findThread(this.currentUser.id, this.relUserId, this.houseId);
        else if ((this.requirementId != null) && (this.requirementId.longValue() > 0L)) {
          this.thread = this.messageRepo.findThread(this.currentUser.id, this.relUserId, this.requirementId);
        }

        if (this.thread == null) {
          this.thread = new Thread();
        }
        // These assignments also overwrite relUser, objectType, objectId and user on a thread
        // found by findThread, not only on a new one.
        this.thread.relUser = this.accountService.getUser(this.relUserId);
        this.thread.objectType = this.objectType;
        if ((this.houseId != null) && (this.houseId.longValue() > 0L)) {
          this.thread.objectId = this.houseId.longValue();
        } else if ((this.requirementId != null) && (this.requirementId.longValue() > 0L)) {
          this.thread.objectId = this.requirementId.longValue();
        }
        this.thread.user = this.currentUser;
      }
      if (this.thread != null) {
        // Keeps threadId in step with the resolved thread.
        this.threadId = Long.valueOf(this.thread.id);
      }
      // Type 203 needs both a house-sending record and a broker client; type 202 requires only the
      // broker client.
      if (this.thread.objectType == 203) {
        this.brokerHouseSending = this.brokerRequirementRepo.getHouseSending(this.thread.objectId);
        Preconditions.checkNotNull(this.brokerHouseSending);
        this.brokerClient = this.brokerClientRepo.findBrokerClient(this.currentUser.id, this.thread.relUser.id);
        Preconditions.checkNotNull(this.brokerClient);
      } else if (this.thread.objectType == 202) {
        this.brokerHouseRequirement = this.brokerRequirementRepo.findRequirementByHouseRequirementId(this.thread.objectId);
        this.brokerClient = this.brokerClientRepo.findBrokerClient(this.currentUser.id, this.thread.relUser.id);
        Preconditions.checkNotNull(this.brokerClient);
      } else if (this.thread.objectType == 5) {
        this.houseMode = false;
        this.showHomepage = false;
      } else if (this.thread.objectType == 1) {
        this.houseMode = false;
        if (this.subtitleText != null) {
          this.subtitleText.setVisibility(View.GONE);
        }
      }
      if (this.thread.objectType == 3) {
        // this kind of thread is shown in the house list screen instead
        this.thread.objectType = 207;
        MsgHousesUI_.builder(getActivity()).putThread(this.thread).start();
        finish();
      }
    } catch (Exception ex) {
      this.houseMode = false;
      showToast("数据加载未完成");
    }
  }

  /**
   * A positive position selects row position - 1; zero or less selects the last row, or row 0 when
   * the list is empty. For example, position 5 selects row 4.
   */
  @UiThread
  protected void scrollToPosition(int position)
  {
    if (position > 0) {
      this.messageList.setSelection(position - 1);
    } else {
      int count = this.messageList.getCount();
      if (count > 0)
        this.messageList.setSelection(count - 1);
      else {
        this.messageList.setSelection(count);
      }
    }
  }

  /**
   * Request 102 hands the picked image to SelectPictureBean, which copies the URI into a file.
   */
  @OnActivityResult(102)
  void onImagePicked(int resultCode, Intent data)
  {
    this.clientResultHandler.copyUriToFile(resultCode, data);
  }

  /**
   * Adds one message and scrolls to the bottom through scrollToPosition(0).
   */
  void appendMessage(Message msg)
  {
    this.messageAdapter.addItem(msg);
    this.messageAdapter.notifyDataSetChanged();
    scrollToPosition(0);
  }

  /**
   * Shows the photo right away, with its local file URI as the body and SENDING status. The
   * message is handed to SendPhotoTask, which does the upload and can update that entry.
   */
  void sendFile(File image)
  {
    String thumbUri = Uri.fromFile(image).toString();

    Message msg = new Message();
    msg.body = thumbUri;
    msg.direction = 1;
    // mediaType 2 marks a photo here, while onSendClicked uses 1 for text.
    msg.mediaType = 2;
    msg.msgStateType = SendStatus.SENDING;
    msg.user = this.currentUser;
    msg.relUser = this.thread.relUser;
    msg.thread = this.thread;
    msg.creationDate = System.currentTimeMillis();
    msg.modificationDate = System.currentTimeMillis();

    this.messageAdapter.addItem(msg);
    this.messageAdapter.notifyDataSetChanged();
    new SendPhotoTask(this, getActivity(), msg).execute(new File[] { image });
    scrollToPosition(0);
  }

  // result 1 (an older page) and 2 insert at the top, anything else replaces the list
  @UiThread
  public void showMessages(List<Message> messages, int result)
  {
    // Stays 1 when the batch is null or empty, so row 0 is selected.
    int position = 1;

    if ((result == 1) && (messages != null) && (messages.size() > 0)) {
      // Mode 1 puts the older page in front, so the newest message stays at the bottom.
      // Position becomes the new count, which scrollToPosition turns into count - 1.
      this.messageAdapter.getItems().addAll(0, messages);
      position = this.messageAdapter.getCount();
    } else if ((result == 2) && (messages != null) && (messages.size() > 0)) {
      // Mode 2 reads the count before inserting, so with 10 rows shown and 5 inserted, position is
      // 10 and row 9 is selected.
      position = this.messageAdapter.getCount();
      this.messageAdapter.getItems().addAll(0, messages);
    } else if ((messages != null) && (messages.size() > 0)) {
      // Mode 0 replaces the whole list and scrolls to the last row.
      this.messageAdapter.setItems(messages);
      position = 0;
    } else if ((messages != null) && (messages.size() != 0)) {
      position = 0;
    }
    // Time dividers are recomputed after every insert, and the adapter is re-set on the list
    // before notifying.
    this.messageAdapter.resetTimeDivider();
    this.messageList.setAdapter(this.messageAdapter);
    this.messageAdapter.notifyDataSetChanged();
    scrollToPosition(position);
    // The oldest and newest creationDates seen so far are the paging cursors. The first non-empty
    // batch always sets oldestDate, since it starts at 0.
    if ((messages != null) && (messages.size() > 0) && ((this.oldestDate == 0L) || (((Message)messages.get(0)).creationDate < this.oldestDate)))
      this.oldestDate = ((Message)messages.get(0)).creationDate;
    if ((messages != null) && (messages.size() > 0) && (((Message)messages.get(messages.size() - 1)).creationDate > this.newestDate))
      this.newestDate = ((Message)messages.get(messages.size() - 1)).creationDate;
  }

  @Background
  protected void loadMoreMessages(boolean loadLatest)
  {
    if (this.thread.id != 0L) {
      List messages = this.messageRepo.loadMessagePage(this.thread.id, loadLatest ? this.newestDate : this.oldestDate, 20L, loadLatest);
      showMessages(messages, loadLatest ? 2 : 1);
    }
  }

  /**
   * The field is replaced by whatever sendMessage returns, so later sends and loads use that
   * thread.
   */
  Thread updateThread(int msgType, String msg)
  {
    MultiValueMap param = buildSendParams(msgType, msg);
    this.thread = this.messageRepo.sendMessage(this.thread, param);
    return this.thread;
  }

  /**
   * Uses the id of the last shown message as the cursor for fetching newer ones. An empty list
   * fetches nothing but still scrolls, and a null list does neither.
   */
  void loadUnreadMessages()
  {
    List origMessages = this.messageAdapter.getItems();
    if (origMessages != null) {
      int len = origMessages.size();
      if (len > 0) {
        long lastId = ((Message)origMessages.get(len - 1)).id;
        long threadId = this.thread.id;
        List unreadMessages = this.messageRepo.getMessagesAfter(lastId, threadId);
        this.messageAdapter.addItems(unreadMessages);
        this.messageAdapter.notifyDataSetChanged();
      }
      scrollToPosition(0);
    }
  }

  /**
   * Request 100 is handed to CameraHelper.
   */
  @OnActivityResult(100)
  void onPickerResult(int resultCode, Intent data)
  {
    this.resultHandler.handleResult(resultCode, data);
  }

  /**
   * Runs after initThread. The pull-to-refresh listener is attached first, then the title,
   * subtitle and reply bar, and the messages are loaded last.
   */
  @AfterViews
  void setupViews()
  {
    this.messageList.setonRefreshListener(new ChattingBackListener(this));

    this.dataChanged = false;
    if (this.showHomepage) {
      this.titleBar.addTextItem("主页", new ClientHomepageClickListener(this));

      this.titleBar.setTitle(buildTitle());
    }
    // If thread is null here, buildTitle has already called onBackPressed whenever showHomepage
    // was true.
    if (this.thread == null) {
      return;
    }
    if (this.houseMode) {
      House house = getHouse();
      String houseInfo;
      if (house == null) {
        // The subtitle is hidden, but the failure text and objectId are still set on it.
        this.subtitleText.setVisibility(View.GONE);
        this.subtitleText.setText("网络信息加载失败，请尝试同步后再试." + this.thread.objectId);
      } else {
        houseInfo = "";
        // The name comes from the first available source: propertyName, then the embedded
        // property's name, then a Property fetched by its id.
        if ((house.propertyName != null) && (!house.propertyName.equals("")))
          houseInfo = house.propertyName;
        else if ((house.property != null) && (house.property.name != null) && (!house.property.name.equals("")))
          houseInfo = house.property.name;
        else if ((house.property != null) && (house.property.id > 0L)) {
          Property property = this.accountService.getProperty(house.property.id);
          if (property != null) {
            houseInfo = property.name;
          }

        }

        String myPrice = "";
        // Rent takes precedence when both isRent and isSale are set; rent uses the per-month unit
        // and sale uses the 万 unit.
        if ((house.isRent) && (house.rentTotalPrice > 0)) {
          myPrice = ", " + StringUtils2.format(house.rentTotalPrice) + "元/月";
        } else if ((house.isSale) && (house.saleTotalPrice > 0.0D)) {
          myPrice = ", " + StringUtils2.format(house.saleTotalPrice) + "万";
        }
        String bedroom = "";
        if (house.bedroom > 0) {
          bedroom = ", " + house.bedroom + "房" + house.liveroom + "厅";
        }
        String area = "";
        if (house.constructionArea > 0.0D) {
          area = ", " + StringUtils2.format(house.constructionArea) + "平米";
        }
        // Order is name, rooms, area, price, and each part after the name starts with ", ". An
        // empty name therefore makes the subtitle begin with a comma.
        houseInfo = houseInfo + bedroom + area + myPrice;

        this.subtitleText.setText(houseInfo);
      }

      // The reply bar is swapped for the closed bar when the related user's status is 1, the
      // thread is readonly, or the client deleted any of the three linked records. The status text
      // prefers readonly, then deletion, then status 1.
      if ((this.thread.relUser.status == 1) || (this.thread.readonly) || ((this.brokerHouseRequirement != null) && (this.brokerHouseRequirement.clientDelete)) || ((this.brokerHouseSending != null) && (this.brokerHouseSending.clientDelete)) || ((this.houseRequirement != null) && (this.houseRequirement.clientDelete))) {
        this.replyBar.setVisibility(View.GONE);
        this.closedBar.setVisibility(View.VISIBLE);
        if (this.thread.readonly)
          this.statusText.setText("该会话不能回复");
        else if (((this.brokerHouseRequirement != null) && (this.brokerHouseRequirement.clientDelete)) || ((this.brokerHouseSending != null) && (this.brokerHouseSending.clientDelete)) || ((this.houseRequirement != null) && (this.houseRequirement.clientDelete)))
          this.statusText.setText("客户已删除该房源会话");
        else
          this.statusText.setText("客户已经注销");
      }
      else {
        this.replyBar.setVisibility(View.VISIBLE);
        this.closedBar.setVisibility(View.GONE);
      }
    } else if (this.thread.objectType == 5) {
      this.titleBar.setTitle("示例团队");
      this.subtitleText.setVisibility(View.GONE);
    } else if (this.thread.objectType == 1) {
      if (this.moreButton != null)
        this.moreButton.setVisibility(View.GONE);
      if (this.subtitleText != null) {
        this.subtitleText.setVisibility(View.GONE);
      }
    }
    // Read status is uploaded only for saved threads (positive id).
    loadRecentMessages();
    if ((this.thread != null) && (this.thread.id > 0L))
      this.readStatus.uploadUserInfo(this.thread.id);
  }

  /**
   * 1212 is the request code used by onHouseInfoClicked; -1 is RESULT_OK, which reloads the
   * requirement so its state matches the homepage's changes.
   */
  @OnActivityResult(1212)
  void onHouseReturn(int resultCode, Intent data)
  {
    if (resultCode == -1)
    {
      this.brokerHouseRequirement = this.brokerRequirementRepo.findRequirementByHouseRequirementId(this.thread.objectId);
    }
  }

  /**
   * Type 203 takes the house from the house sending. Type 202 prefers the broker requirement's
   * house and falls back to the houseRequirement extra. Every other type returns null.
   */
  House getHouse()
  {
    House house = null;
    if (this.thread.objectType == 203) {
      house = this.brokerHouseSending.houseSending.house;
    } else if (this.thread.objectType == 202) {
      if ((this.brokerHouseRequirement != null) && (this.brokerHouseRequirement.houseRequirement != null) && (this.brokerHouseRequirement.houseRequirement.houseInfo != null)) {
        house = this.brokerHouseRequirement.houseRequirement.houseInfo;
      }
      else {
        if ((this.houseRequirement != null) && (this.houseRequirement.houseInfo != null)) {
          house = this.houseRequirement.houseInfo;
        }
      }

    }

    return house;
  }

  /**
   * Request 121 comes from opening the sent house; an OK result is passed up unchanged and the
   * chat closes.
   */
  @OnActivityResult(121)
  void onHouseHomepageResult(int resultCode, Intent data)
  {
    if (resultCode == -1) {
      setResult(resultCode, data);
      finish();
    }
  }

  @Click({R.id.more_button})
  void showMoreMenu()
  {
    // The photo menu opens only when the network is available and the thread is not objectType 1.
    if ((NetworkUtils.isNetworkAvailable(this, true)) && ((this.thread == null) || (this.thread.objectType != 1))) {
      ThreeButtonDialog dialog = new ThreeButtonDialog(this);
      dialog.setListener(new PhotoPickerCallback(this, dialog));
      dialog.show();
    }
  }

  @Click({R.id.backButton})
  void onBackClicked()
  {
    onBackPressed();
  }

  @Click({R.id.customer_button})
  void onCustomerClicked()
  {
    onMessage("To customer main page.");
    ClientHomepageUI_.intent(getActivity()).withCustomerId(this.thread.relUser.id).start();
  }

  @Click({R.id.house_button})
  void onHouseClicked()
  {
    onMessage("到房源主页");
    // With a positive objectId, the houseId extra opens the broker house homepage and the
    // requirementId extra goes back. When neither is set, nothing happens.
    if (this.thread.objectId <= 0L) {
      showToast("房源ID缺失");
    } else if ((this.houseId != null) && (this.houseId.longValue() > 0L))
    {
      MyHouseHomepageUI_.builder(this).setBrokerHouseId(this.thread.objectId).start();
    } else if ((this.requirementId != null) && (this.requirementId.longValue() > 0L))
    {
      onBackPressed();
    }
  }

  @Click({R.id.send})
  void onSendClicked()
  {
    onMessage("发送信息");
    // Text is trimmed before both the blank check and the send, so whitespace-only input shows a
    // toast instead of sending.
    String msg = this.inputEdit.getText().toString().trim();
    if (!StringUtils.hasText(msg)) {
      showToast("发送内容不能空");
    } else {
      Message item = new Message();
      item.body = msg;
      item.direction = 1;
      item.mediaType = 1;
      item.msgStateType = SendStatus.SENDING;
      item.user = this.currentUser;
      item.relUser = this.thread.relUser;
      item.thread = this.thread;
      item.creationDate = System.currentTimeMillis();
      item.modificationDate = System.currentTimeMillis();
      // The message is shown and the input cleared before SendMessageTask runs, and that task
      // receives the same item so it can update its status.
      this.messageAdapter.addItem(item);
      this.messageAdapter.notifyDataSetChanged();
      this.inputEdit.setText("");
      MultiValueMap params = buildSendParams(1, msg);
      SendMessageTask task = new SendMessageTask(this, getActivity(), item);
      task.execute(new MultiValueMap[] { params });
      scrollToPosition(0);
    }
  }

  @Click
  void onHouseInfoClicked()
  {
    // A requirement opens the house homepage for result 1212, and a house sending opens the broker
    // homepage by originalHouseId for result 121. Otherwise the screen goes back.
    if ((this.thread != null) && (this.thread.objectId > 0L)) {
      if (this.brokerHouseRequirement != null)
      {
        HouseHomepageIntentBuilder builder = HouseHomepageUI_.createIntentBuilder(this);
        builder.withHouse(this.brokerHouseRequirement.houseRequirement.houseInfo);
        builder.withHouseRequirement(this.brokerHouseRequirement.houseRequirement);
        builder.withIsChatting(true);
        builder.withBrokerClient(this.brokerClient);
        builder.withIsReq(false);
        builder.withIsSave(this.brokerHouseRequirement.isReceived);
        builder.withReqId(this.brokerHouseRequirement.houseRequirement.id);
        builder.startForResult(1212);
      } else if (this.brokerHouseSending != null)
      {
        MyHouseHomepageUI_.builder(getActivity()).setBrokerHouseId(this.brokerHouseSending.houseSending.originalHouseId).startForResult(121);

      }
      else
        onBackPressed();
    }
    else
    {
      showToast("房源ID缺失");
    }
  }

  @Override
  public void onBackPressed()
  {
    // Result codes are 1 or 0 here, not RESULT_OK.
    setResult(this.dataChanged ? 1 : 0, new Intent());
    if ((this.thread != null) && (this.thread.id > 0L))
    {
      // Uploads read status again and refreshes the home list if it is alive, so its unread state
      // can catch up.
      this.readStatus.uploadUserInfo(this.thread.id);

      if (HomeFragment.instance != null) {
        HomeFragment.instance.refreshData();
      }
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // When the application's firstRun flag is false, the launcher is relaunched right after
    // creation.
    if (!MBApplication.getInstance().firstRun)
      MBApplication.getInstance().relaunchLauncher();
  }

  @Override
  protected void onPause()
  {
    // Balances the registration in onResume; the receiver object is kept and reused on the next
    // resume.
    if (this.newMessageReceiver != null) {
      unregisterReceiver(this.newMessageReceiver);
    }
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.cyratra.miju.message.ACTION_NEW_MESSAGE_UPDATE");
    // Sets the filter's priority for ordered delivery of the new-message broadcast.
    filter.setPriority(AppConstants.maxItems);
    if (this.newMessageReceiver == null) {
      this.newMessageReceiver = new ChattingReceiver(this);
    }
    registerReceiver(this.newMessageReceiver, filter);
    // Runs on each resume, so messages that arrive while the screen is paused show up when it
    // returns.
    refreshMessages();
  }
}
