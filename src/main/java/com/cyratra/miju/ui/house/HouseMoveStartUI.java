/*
 * Lets an agent start, or resume, moving their house listings for one trade type (sale or rent).
 * When the views are ready, refreshView takes one of three paths. If finished is false and
 * taskState is not 2, it shows the empty text and saves a schedule in the background. If taskState
 * is 1, it builds a listing URL from agentId and runs a search task. Otherwise it reads the stored
 * counts and moved records and offers to continue. The move button starts the download task and a
 * schedule save, and going back sets RESULT_OK unless finished is true.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.PropertyService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TopBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903203)
public class HouseMoveStartUI extends BaseActivity
{
  public static final String className = HouseMoveStartUI.class.getName();

  @Bean
  TopBar tracker;

  @ViewById
  TextView emptyText;
  @ViewById
  LinearLayout moveLayout;
  @ViewById
  TextView summaryText;
  @ViewById
  LinearLayout bottomLayout;
  @ViewById
  TextView titleText;
  @ViewById
  Button moveButton;
  @ViewById
  ProgressBar progressBar;

  @Extra
  String agentId;
  @Extra
  TradeType saleRentType;
  @Bean
  BrokerHouseService houseService;
  @Bean
  SyncManager userService;
  @Bean
  PropertyService cacheService;

  /**
   * Set only on the fresh-task path, and passed as the search task's single argument.
   */
  public String listUrl;
  /**
   * Number of listings available to move; onMoveClick refuses to start when it is zero or less.
   * Here it is assigned only on the resume path, from the stored sale or rent count.
   */
  public int houseCount;
  @Extra
  boolean finished = false;
  /**
   * The branches treat 1 as a fresh task that clears old move records and 2 as a resumed one that
   * shows a "continue" prompt.
   */
  @Extra
  int taskState = 1;
  /**
   * Assigned in onCreate, which runs before refreshView reads the stored counts through it.
   */
  MijuPreferences counters;
  boolean isFirstLoad = true;
  int retryCount = 0;
  User user;
  public long movedCount = 0;

  @Click
  void onBackClick()
  {
    this.onBackPressed();
  }

  @UiThread
  void showMessage(String message)
  {
    this.showToast(message);
  }

  @Background
  void loadHouses(boolean enableSchedule, boolean root)
  {
    try
    {
      // Failures are only printed, so a failed save leaves the screen as it was.
      houseService.saveSchedule(saleRentType.value, enableSchedule, root);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Click
  void onMoveClick()
  {
    if (taskState == 1)
    {
      // A fresh task first drops earlier move records for this user and trade type, so the next
      // moved count starts from zero.
      houseService.deleteMoveRecords(user.id, saleRentType.value);
    }
    if (houseCount > 0)
    {
      // The download task and the background save both start here; this save passes root false,
      // unlike the empty-state call in refreshView.
      new HouseMoveDownloadTask(this, this.getActivity()).execute(new String[]{""});
      loadHouses(true, false);
    }
    else
    {
      // The toast says there are no listings to move.
      this.showToast("暂无房源可搬");
    }
  }

  @AfterViews
  void refreshView()
  {
    // Fetched first because both onMoveClick and countMoveRecords use user.id.
    user = userService.getCurrentUser();
    tracker.setTitle("房源搬家");
    if (finished || taskState == 2)
    {
      emptyText.setVisibility(View.GONE);
      moveLayout.setVisibility(View.VISIBLE);
      int sale = counters.soufangSaleCount().get();
      int rent = counters.soufangRentCount().get();
      // Inside this outer branch, taskState 1 can only occur when finished is true.
      if (taskState == 1)
      {
        HouseMoveSearchTask task = new HouseMoveSearchTask(this, this.getActivity());
        if (TradeType.SALE == saleRentType)
        {
          // The list page differs by trade type, and agentId is appended unchanged; a null agentId
          // would appear as the text "null".
          listUrl = "http://esf.sz.soufun.com/agent/Agentnew/AloneesfHList.aspx?&agentid=" + agentId
                  + "&housetype=second";

        }
        else
        {
          listUrl = "http://esf.sz.soufun.com/agent/Agentnew/AlonerentHList.aspx?&agentid=" + agentId
                  + "&housetype=rent";
        }
        task.execute(listUrl);
      }
      else
      {
        // Resume path: for example, 20 stored sale listings with 8 move records of status 1 give a
        // prompt saying 20 second-hand houses in total, 8 already moved, and asking whether to
        // continue.
        moveButton.setText("继续");

        if (TradeType.SALE == saleRentType)
        {
          houseCount = sale;
          movedCount = houseService.countMoveRecords(user.id, saleRentType.value, 1);
          summaryText.setText("你总共有" + sale + "套二手房，上次已搬" + movedCount + "套，是否继续搬剩余房源?");
        }
        else
        {
          houseCount = rent;
          movedCount = houseService.countMoveRecords(user.id, saleRentType.value, 1);
          summaryText.setText("你总共有" + rent + "套出租房，上次已搬" + movedCount + "套，是否继续搬剩余房源?");
        }

      }

    }
    else
    {
      emptyText.setVisibility(View.VISIBLE);
      moveLayout.setVisibility(View.GONE);
      loadHouses(true, true);
    }
  }

  @Override
  public void onBackPressed()
  {
    // The menu is shown before the activity finishes; RESULT_OK is what HouseMoveUI checks to
    // close itself.
    if (taskState == 2)
    {
      MainUI.instance.showMenu();
    }
    if (!finished)
    {
      this.setResult(Activity.RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Taken from the application instance here rather than injected, so it is ready before the
    // views are bound.
    counters = MBApplication.getInstance().prefs;
  }

}
