/*
 * Shows per-tag house counts for the current user and trade type. onResume adds a footer once,
 * installs a new adapter, reads the current user and calls loadStatistics with sortIndex. The load
 * fetches the statistics, recounts each tag from its house list and hands the result to
 * updateList. Tapping a row opens a house query by that tag, and sortAndRefresh reorders the
 * loaded list in place.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.ListView;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.house.HouseByQueryUI_;
import com.cyratra.miju.ui.house.QueryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(2130903335)
public class TagStatisticsFragment
  extends BaseFragment
{
  TagStatisticsAdapter adapter;
  @Bean
  AccountService accountService;
  @Bean
  BrokerHouseService houseService;
  @ViewById(2131099743)
  ListView listView;
  @FragmentArg
  TradeType saleRentType;
  List<UserHouseTagStatistics> tagStatistics;
  /**
   * Passed unchanged to loadStatistics on every resume.
   */
  public int sortIndex = -1;
  User user;
  View footerView;
  
  /**
   * Sorts the given list in place and returns that same list.
   */
  private List<UserHouseTagStatistics> sortStatistics(List<UserHouseTagStatistics> paramList)
  {
    Collections.sort(paramList, new TagStatisticsComparator(this));
    return paramList;
  }
  
  public TradeType getSaleRentType() {
    return this.saleRentType;
  }
  
  /**
   * Each returned statistic has its count for the current trade type overwritten by the size of
   * getHousesByTag, or by 0 when that returns null. For example, with RENT and a tag whose list
   * holds 7 houses, rentHouseCount becomes 7. A null or empty fetch leaves tagStatistics as a new
   * empty list. user is read in onResume just before this call.
   */
  @Background
  public void loadStatistics(int paramInt)
  {
    this.tagStatistics = this.houseService.getHouseTagStatistics(this.user.id, getSaleRentType(), paramInt);
    List<UserHouseTagStatistics> localList = new ArrayList<UserHouseTagStatistics>();
    if ((this.tagStatistics != null) && (this.tagStatistics.size() > 0))
    {
      for (UserHouseTagStatistics localUserHouseTagStatistics : this.tagStatistics)
      {
        List<BrokerHouse> localHouses = this.houseService.getHousesByTag(this.user.id, localUserHouseTagStatistics.tag, getSaleRentType(), SortType.LAST_UPDATE);
        if (localHouses != null)
        {
          if (getSaleRentType() == TradeType.RENT) {
            localUserHouseTagStatistics.rentHouseCount = localHouses.size();
          } else {
            localUserHouseTagStatistics.saleHouseCount = localHouses.size();
          }
        }
        else if (getSaleRentType() == TradeType.RENT) {
          localUserHouseTagStatistics.rentHouseCount = 0;
        } else {
          localUserHouseTagStatistics.saleHouseCount = 0;
        }
        localList.add(localUserHouseTagStatistics);
      }
    }
    this.tagStatistics = localList;
    updateList();
  }
  
  /**
   * Needs the adapter that onResume creates.
   */
  @UiThread
  void updateList()
  {
    this.adapter.setItems(this.tagStatistics);
    this.adapter.notifyDataSetChanged();
  }
  
  @ItemClick(2131099743)
  void onItemClick(int paramInt)
  {
    // The size check drops clicks past the loaded items, such as the footer. With 3 items the
    // footer sits at position 3, and 3 > 3 is false.
    if (this.tagStatistics.size() > paramInt)
    {
      UserHouseTagStatistics localUserHouseTagStatistics = this.adapter.getItem(paramInt);
      HouseByQueryUI_.newIntentBuilder(getActivity()).withQueryType(QueryType.TAG).withSaleRentType(getSaleRentType()).withTag(localUserHouseTagStatistics.tag).start();
    }
  }
  
  /**
   * Sorts tagStatistics in place, highest count first for the trade type, and redisplays it on the
   * calling thread.
   */
  public void sortAndRefresh()
  {
    this.tagStatistics = sortStatistics(this.tagStatistics);
    this.adapter.setItems(this.tagStatistics);
    this.adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The footer is added only once, because footerView persists across resumes. The adapter, by
    // contrast, is rebuilt on every resume.
    if (this.footerView == null)
    {
      this.footerView = getActivity().getLayoutInflater().inflate(2130903336, null);
      this.listView.addFooterView(this.footerView);
    }
    this.adapter = new TagStatisticsAdapter(this, getActivity());
    this.listView.setAdapter(this.adapter);
    this.user = this.accountService.getCurrentUser();
    loadStatistics(this.sortIndex);
  }
}
