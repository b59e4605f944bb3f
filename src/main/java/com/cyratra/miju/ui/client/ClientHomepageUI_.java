/*
 * Wraps the client homepage screen so that its fields are filled from intent extras and shared
 * services, its views and click listeners are bound, and its asynchronous methods run on the right
 * thread. onCreate first runs init_, which reads the extras and gets the services, then calls
 * super.onCreate, then sets the layout, which triggers view binding and the service refreshes.
 * Overridden work methods either hand a runnable to the androidannotations BackgroundExecutor or
 * post one to a Handler. Private super* methods, reached through static callSuper* helpers, let
 * those runnables run the parent's own code for each method.
 */
package com.cyratra.miju.ui.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Overrides the parent's lifecycle and asynchronous hooks but keeps its logic, which stays
 * reachable through the super* bridge methods below.
 */
public final class ClientHomepageUI_
  extends ClientHomepageUI
{
  /**
   * Created when the instance is built, so the no-argument Handler binds to the constructing
   * thread's looper; every show* and on*Updated call posts there, which for an activity is the
   * main thread.
   */
  private Handler handler_ = new Handler();

  /**
   * Gives callers a builder for the intent that opens this screen, tied to the given context.
   */
  public static ClientHomepageIntentBuilder intent(Context paramContext)
  {
    return new ClientHomepageIntentBuilder(paramContext);
  }

  /**
   * Runs before super.onCreate, so the extras and the four service fields are set before the
   * parent's onCreate and before any view is bound; the bundle argument is not read here.
   */
  private void init_(Bundle paramBundle)
  {
    loadExtras_();
    this.blacklistService = MessageSyncService.create(this);
    this.clientDataService = ConfigService.getInstance(this);
    this.clientService = AccountServiceImpl.getInstance(this);
    this.questionService = ClientQuestionManager.getInstance(this);
  }

  // Binds the views and listeners once the layout has been set.
  private void afterSetContentView_()
  {
    // The view ids are layout resource constants; a cast throws ClassCastException if the layout
    // holds a different widget type under an id.
    this.blacklistIcon = ((ImageView)findViewById(2131099877));
    this.moreButton = ((TextView)findViewById(2131099885));
    this.clientNameView = ((TextView)findViewById(2131099739));
    this.questionView = ((TextView)findViewById(2131099881));
    this.houseIcon = ((ImageView)findViewById(2131099880));
    this.unfollowIcon = ((ImageView)findViewById(2131099884));
    this.starIcon = ((ImageView)findViewById(2131099875));
    this.tagView = ((TextView)findViewById(2131099876));
    this.followButton = ((TextView)findViewById(2131099883));
    this.houseCountView = ((TextView)findViewById(2131099879));
    this.questionIcon = ((ImageView)findViewById(2131099882));
    this.actionLayout = ((LinearLayout)findViewById(2131099744));
    this.viewPager = ((ViewPager)findViewById(2131099751));
    // Each listener is attached only when the view exists, so a layout lacking one of these ids
    // skips that listener rather than throwing a NullPointerException.
    View localView1 = findViewById(2131099881);
    if (localView1 != null)
      localView1.setOnClickListener(new HomepageRefreshClickListener2(this));
    View localView2 = findViewById(2131099883);
    if (localView2 != null)
      localView2.setOnClickListener(new HomepageAddClickListener(this));
    View localView3 = findViewById(2131099736);
    if (localView3 != null)
      localView3.setOnClickListener(new HomepageEditClickListener2(this));
    View localView4 = findViewById(2131099879);
    if (localView4 != null)
      localView4.setOnClickListener(new HomepageDeleteClickListener(this));
    View localView5 = findViewById(2131099885);
    if (localView5 != null)
      localView5.setOnClickListener(new HomepageShareClickListener2(this));
    ((MessageSyncService)this.blacklistService).refresh();
    ((ConfigService)this.clientDataService).refresh();
    ((AccountServiceImpl)this.clientService).initServices();
    ((ClientQuestionManager)this.questionService).refresh();
    // Called last, after every view field, listener and service refresh is in place, so the parent
    // can rely on all of them.
    onViewsReady();
  }

  /**
   * Reads the screen's arguments from the current intent; a missing bundle or missing key leaves
   * the field unchanged, so on a fresh instance it keeps its default.
   */
  private void loadExtras_()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("bool"))
      {
        try
        {
          // An extra stored under "bool" with another type, such as a String, throws
          // ClassCastException here, which is caught and logged below.
          this.openedFromChat = (Boolean)localBundle.get("bool");
        }
        catch (ClassCastException localClassCastException1)
        {
          Log.e("ClientHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException1);
        }
      }
      // The same pattern reads the client id; an extra put as an int rather than a long fails the
      // Long cast and is only logged.
      if (localBundle.containsKey("customerId"))
      {
        try
        {
          this.clientId = (Long)localBundle.get("customerId");
        }
        catch (ClassCastException localClassCastException2)
        {
          Log.e("ClientHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException2);
        }
      }
    }
  }

  @Override
  public void loadClientInBackground(long paramLong)
  {
    // Moves the client load off the calling thread; the runnable gets this instance and the id so
    // it can run the parent's loading code later.
    BackgroundExecutor.execute(new HomepageIdRunnable(this, paramLong));
  }

  @Override
  public void setBlacklistInBackground(long paramLong, boolean paramBoolean)
  {
    BackgroundExecutor.execute(new HomepageLongFlagRunnable(this, paramLong, paramBoolean));
  }

  @Override
  public void setStarInBackground(long paramLong, boolean paramBoolean, View paramView)
  {
    BackgroundExecutor.execute(new HomepageIdFlagViewRunnable(this, paramLong, paramBoolean, paramView));
  }

  @Override
  public void showQuestionCount(ClientQuestionData paramClientQuestionData)
  {
    // Posts the UI update to the handler's thread, so worker code may call this safely while the
    // parent's method still touches views on that thread.
    this.handler_.post(new HomepageQuestionRunnable2(this, paramClientQuestionData));
  }

  @Override
  public void showHouseCount(ThreadMessageData paramThreadMessageData)
  {
    this.handler_.post(new HomepageThreadMessageRunnable(this, paramThreadMessageData));
  }

  @Override
  public void showClientDetails(SelectCustomByPhoneVo.Client paramClient)
  {
    this.handler_.post(new HomepageClientRunnable(this, paramClient));
  }

  @Override
  public void showToast(String paramString)
  {
    this.handler_.post(new HomepageStringRunnable(this, paramString));
  }

  @Override
  public void onBlacklistUpdated(boolean paramBoolean1, boolean paramBoolean2)
  {
    this.handler_.post(new HomepageFlagsRunnable(this, paramBoolean1, paramBoolean2));
  }

  @Override
  public void onStarUpdated(boolean paramBoolean1, boolean paramBoolean2, View paramView)
  {
    this.handler_.post(new HomepageViewFlagsRunnable(this, paramBoolean1, paramBoolean2, paramView));
  }

  @Override
  public void onDeleteFinished(boolean paramBoolean)
  {
    this.handler_.post(new HomepageFlagRunnable2(this, paramBoolean));
  }

  @Override
  public void loadQuestionsInBackground()
  {
    BackgroundExecutor.execute(new HomepageReloadRunnable2(this));
  }

  @Override
  public void loadHousesInBackground()
  {
    BackgroundExecutor.execute(new HomepageLoadRunnable(this));
  }

  @Override
  public void showClientTabs()
  {
    this.handler_.post(new HomepageRefreshAllRunnable(this));
  }

  @Override
  public void deleteClientInBackground()
  {
    BackgroundExecutor.execute(new HomepageUpdateRunnable(this));
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request codes 101 and 1532 are routed to the parent's handlers, with the result code
    // and data; any other code is ignored after the super call.
    switch (paramInt1)
    {
    case 101:
      onResultReceived(paramInt2, paramIntent);
      break;
    case 1532:
      onRemarkResult(paramInt2, paramIntent);
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Must stay before super.onCreate and setContentView, because view binding refreshes the
    // services that init_ assigns and would otherwise hit null fields.
    init_(paramBundle);
    super.onCreate(paramBundle);
    setContentView(2130903093);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // On platform levels below 5, key code 4 (KeyEvent.KEYCODE_BACK) with no repeat calls
    // onBackPressed by hand; the event still goes to super, and on newer levels the platform
    // handles back itself.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * All three setContentView overloads bind afterwards, so each new content view triggers a full
   * rebind, new listeners and another round of service refreshes.
   */
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    afterSetContentView_();
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    afterSetContentView_();
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    afterSetContentView_();
  }

  /**
   * Re-reads the extras whenever a new intent is set, so keys in the new intent overwrite the
   * fields while absent keys keep their earlier values.
   */
  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    loadExtras_();
  }

  // Static entry points used by the posted runnables to run the superclass implementations.
  static void callSuperLoadClientInBackground(ClientHomepageUI_ ui_, long clientId) {
    // These helpers are static and package-visible so that other classes in this package can call
    // the private super* methods, which they could not reach directly.
    ui_.superLoadClientInBackground(clientId);
  }

  static void callSuperSetBlacklistInBackground(ClientHomepageUI_ ui_, long userId, boolean needCancel) {
    ui_.superSetBlacklistInBackground(userId, needCancel);
  }

  static void callSuperSetStarInBackground(ClientHomepageUI_ ui_, long clientId, boolean hasChecked, View view) {
    ui_.superSetStarInBackground(clientId, hasChecked, view);
  }

  static void callSuperShowQuestionCount(ClientHomepageUI_ ui_, ClientQuestionData result) {
    ui_.superShowQuestionCount(result);
  }

  static void callSuperShowHouseCount(ClientHomepageUI_ ui_, ThreadMessageData result) {
    ui_.superShowHouseCount(result);
  }

  static void callSuperShowClientDetails(ClientHomepageUI_ ui_, SelectCustomByPhoneVo.Client client) {
    ui_.superShowClientDetails(client);
  }

  static void callSuperShowToast(ClientHomepageUI_ ui_, String text) {
    ui_.superShowToast(text);
  }

  static void callSuperOnBlacklistUpdated(ClientHomepageUI_ ui_, boolean needCancel, boolean finished) {
    ui_.superOnBlacklistUpdated(needCancel, finished);
  }

  static void callSuperOnStarUpdated(ClientHomepageUI_ ui_, boolean finished, boolean hasChecked, View view) {
    ui_.superOnStarUpdated(finished, hasChecked, view);
  }

  static void callSuperOnDeleteFinished(ClientHomepageUI_ ui_, boolean finished) {
    ui_.superOnDeleteFinished(finished);
  }

  static void callSuperLoadQuestionsInBackground(ClientHomepageUI_ ui_) {
    ui_.superLoadQuestionsInBackground();
  }

  static void callSuperLoadHousesInBackground(ClientHomepageUI_ ui_) {
    ui_.superLoadHousesInBackground();
  }

  static void callSuperShowClientTabs(ClientHomepageUI_ ui_) {
    ui_.superShowClientTabs();
  }

  static void callSuperDeleteClientInBackground(ClientHomepageUI_ ui_) {
    ui_.superDeleteClientInBackground();
  }

  /**
   * A super call can only be made from inside the subclass, so each bridge like this one runs the
   * parent's version and skips the override above, which only re-dispatches the work.
   */
  private void superLoadClientInBackground(long clientId) {
    super.loadClientInBackground(clientId);
  }

  private void superSetBlacklistInBackground(long userId, boolean needCancel) {
    super.setBlacklistInBackground(userId, needCancel);
  }

  private void superSetStarInBackground(long clientId, boolean hasChecked, View view) {
    super.setStarInBackground(clientId, hasChecked, view);
  }

  private void superShowQuestionCount(ClientQuestionData result) {
    super.showQuestionCount(result);
  }

  private void superShowHouseCount(ThreadMessageData result) {
    super.showHouseCount(result);
  }

  private void superShowClientDetails(SelectCustomByPhoneVo.Client client) {
    super.showClientDetails(client);
  }

  private void superShowToast(String text) {
    super.showToast(text);
  }

  private void superOnBlacklistUpdated(boolean needCancel, boolean finished) {
    super.onBlacklistUpdated(needCancel, finished);
  }

  private void superOnStarUpdated(boolean finished, boolean hasChecked, View view) {
    super.onStarUpdated(finished, hasChecked, view);
  }

  private void superOnDeleteFinished(boolean finished) {
    super.onDeleteFinished(finished);
  }

  private void superLoadQuestionsInBackground() {
    super.loadQuestionsInBackground();
  }

  private void superLoadHousesInBackground() {
    super.loadHousesInBackground();
  }

  private void superShowClientTabs() {
    super.showClientTabs();
  }

  private void superDeleteClientInBackground() {
    super.deleteClientInBackground();
  }
}
