/*
 * Entry screen for moving listings. It shows an empty-state message for the trade type, and
 * onBackClick looks up the agent id in the background and opens HouseMoveStartUI with request code
 * 102. If that screen returns RESULT_OK, this one closes, first opening the house editor in add
 * mode when sourceType is 1.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903202)
public class HouseMoveUI extends BaseActivity
{
  @Bean
  TitleBar tracker;
  @Extra
  TradeType saleRentType;
  @ViewById
  TextView emptyText;
  @Extra
  int sourceType;
  @Bean
  BrokerHouseService houseService;

  @Click
  void onBackClick()
  {
    this.checkHouseCount();
  }
  
  /**
   * Only RESULT_OK acts; any other result leaves this screen open.
   */
  @OnActivityResult(102)
  void onMoveResult(int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      if (sourceType == 1)
      {
        HouseEditUI_.createIntentBuilder(this.getActivity()).withSaleRentType(saleRentType)
          .withState(HouseEditState.ADD).start();
      }
      onBackPressed();
    }
  }
  
  @UiThread
  void openMoveStart(long agentId)
  {
    // A positive id is passed as text with type true; zero or a negative id starts the screen with
    // type false and no agent id.
    if (agentId > 0) {
      HouseMoveStartUI_.intentBuilder(this.getActivity()).setType(true).setSaleRentType(saleRentType).setAgentId(agentId + "")
      .start(102);
    } else {
      HouseMoveStartUI_.intentBuilder(this.getActivity()).setType(false).setSaleRentType(saleRentType).start(102);
    }
  }
  @UiThread
  void showMessage(String message)
  {
    this.showToast(message);
  }
  
  @Background
  void checkHouseCount()
  {
    try
    {
      // Fetched off the main thread; an exception skips opening the next screen and shows its
      // message as a toast.
      long agentId = houseService.getSofangUserId();
      openMoveStart(agentId);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      showMessage(e.getMessage());
    }
  }
  
  @AfterViews
  void initViews()
  {
    tracker.setTitle("房源搬家");
    if (TradeType.SALE == saleRentType) {
      emptyText.setText("你还没有二手房哦");
    } else {
      emptyText.setText("你还没有出租房哦");
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // The menu is shown before every close, including the close that follows a successful move.
    MainUI.instance.showMenu();
    super.onBackPressed();
  }
}
